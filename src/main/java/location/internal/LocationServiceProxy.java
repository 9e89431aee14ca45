/*
 * Wraps a remote IBinder so callers can make synchronous binder calls. A caller first gets a
 * request parcel from obtainRequestParcel, writes its arguments, then hands it to one of the
 * transact methods. Each transact method recycles the request parcel, so it must not be reused
 * afterwards.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that sends parcels to a remote binder.
 */
public class LocationServiceProxy implements IInterface {

  public final IBinder binder;
  /**
   * Written at the head of every request so the receiving stub's enforceInterface check can match
   * it.
   */
  public final String interfaceDescriptor;

  public LocationServiceProxy(IBinder remote, String descriptor) {
    this.binder = remote;
    this.interfaceDescriptor = descriptor;
  }

  /**
   * The interface token must come before any arguments, so callers write their data only after
   * this returns.
   */
  public final Parcel obtainRequestParcel() {
    Parcel requestParcel = Parcel.obtain();
    requestParcel.writeInterfaceToken(this.interfaceDescriptor);
    return requestParcel;
  }

  /**
   * Returns the response parcel positioned after the exception header; the caller owns it and must
   * recycle it.
   */
  public final Parcel transactAndReadException(int transactionCode, Parcel requestParcel) throws RemoteException {

    Parcel responseParcel = Parcel.obtain();
    Parcel parcel = null;

    try {
      // Flags 0 makes this a two-way call that blocks until the remote side replies.
      binder.transact(transactionCode, requestParcel, responseParcel, 0);
      // Rethrows any exception the remote side wrote into the reply, so a returned parcel always
      // holds a successful result.
      responseParcel.readException();
      parcel = responseParcel;
      // Clearing the local variable hands ownership to the return value, so the catch block can't
      // recycle a parcel the caller will still read.
      responseParcel = null;
    } catch (RuntimeException e) {
      if (responseParcel != null) {
        responseParcel.recycle();
      }
      throw e;
    } finally {
      requestParcel.recycle();
    }

    return parcel;

  }

  /**
   * Same call as transactAndReadException but for methods with no result, so both parcels are
   * recycled here.
   */
  public final void transactAndReadVoid(int transactionCode, Parcel requestParcel) throws RemoteException {
    Parcel responseParcel = Parcel.obtain();
    try {
      binder.transact(transactionCode, requestParcel, responseParcel, 0);
      responseParcel.readException();
    } finally {
      requestParcel.recycle();
      responseParcel.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

}
