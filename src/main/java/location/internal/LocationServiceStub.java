package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that checks the interface token and dispatches transactions.
 */
public class LocationServiceStub extends Binder implements IInterface {

    /**
     * Codes above this value are offered to {@link Binder#onTransact} first.
     */
    public static final int MAX_TRANSACTION_NUM_DISPATCH = 0xffffff;


    public LocationServiceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    /**
     * Returns this binder.
     */
    @Override
    public final IBinder asBinder() {
      return this;
    }

    /**
     * Lets Binder handle its own codes or checks the interface token, then dispatches.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

      // Codes above the limit go to Binder first; if it declines, they still reach
      // dispatchTransaction without a token check.
      if (code > MAX_TRANSACTION_NUM_DISPATCH) {
        if (super.onTransact(code, data, reply, flags)) {
          return true;
        }
      } else {
        // Throws SecurityException when the caller's token does not match this descriptor.
        data.enforceInterface(this.getInterfaceDescriptor());
      }
      return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Handles a transaction; subclasses override this.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      throw null;
    }
}
