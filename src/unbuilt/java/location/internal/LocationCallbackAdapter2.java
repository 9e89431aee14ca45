/*
 * Adapter that turns incoming flush, availability and result events into notifier objects. It
 * hands each notifier to the listener holder from its LocationCallbackHolder, through that
 * holder's d. withListener passes a holder to register and returns this for chaining. getHolder
 * exposes the holder to FlushNotifier.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackAdapter2
  extends yh.l1_2
{
  public final LocationCallbackHolder holder;
  
  public LocationCallbackAdapter2(LocationCallbackHolder callbackHolder)
  {
    holder = callbackHolder;
  }
  
  public static LocationCallbackHolder getHolder(LocationCallbackAdapter2 adapter)
  {
    return adapter.holder;
  }
  
  @Override
  public final void e()
  {
    // When the flush notifier runs, it calls release on this adapter's holder.
    holder.getListenerHolder().d(new FlushNotifier(this));
  }
  
  @Override
  public final void X5(LocationAvailability availability)
    throws RemoteException
  {
    holder.getListenerHolder().d(new LocationAvailabilityNotifier(this, availability));
  }
  
  @Override
  public final void ea(LocationResult result)
    throws RemoteException
  {
    holder.getListenerHolder().d(new LocationResultNotifier(this, result));
  }
  
  public final void removeAllUpdates()
  {
    holder.getListenerHolder().a();
  }
  
  public final LocationCallbackAdapter2 withListener(com.google.android.gms.common.api.internal.f_2 listenerHolder)
  {
    holder.register(listenerHolder);
    return this;
  }
}
