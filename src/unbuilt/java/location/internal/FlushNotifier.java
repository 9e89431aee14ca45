/*
 * Notifier whose a ignores the listener it is given and calls release on the owning adapter's
 * holder; b does nothing.
 */
package location.internal;

public final class FlushNotifier
  implements com.google.android.gms.common.api.internal.f_2.b_2
{
  public final LocationCallbackAdapter2 owner;
  
  public FlushNotifier(LocationCallbackAdapter2 adapter)
  {
    owner = adapter;
  }
  
  @Override
  public final void b() {}
  
  @Override
  public final void a(Object listener)
  {
    yh.u_2 callback = (yh.u_2)listener;
    // The holder is read through LocationCallbackAdapter2.getHolder, so this is the same holder
    // the adapter dispatches events through.
    LocationCallbackAdapter2.getHolder(owner).release();
  }
}
