/*
 * Proxy for the location callback interface over a remote binder: the constructor hands the binder
 * and the interface descriptor to the base proxy class, and the three callback methods implement
 * LocationCallbackListener.
 */
package app.location2;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.internal.LocationServiceProxy;

public final class LocationCallbackProxy
  extends LocationServiceProxy
  implements LocationCallbackListener
{
  public LocationCallbackProxy(IBinder binder)
  {
    // The descriptor string names the remote interface that calls through this binder are
    // addressed to.
    super(binder, "com.google.android.gms.location.ILocationCallback");
  }
  
  @Override
  public final void onLocationAvailability(LocationAvailability availability) throws RemoteException {
    throw null;
  }
  
  @Override
  public final void onLocationCallbackEnded() throws RemoteException
  {
    throw null;
  }
  
  @Override
  public final void onLocationResult(LocationResult result) throws RemoteException
  {
    throw null;
  }
}
