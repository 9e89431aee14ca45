/*
 * Notifier carrying one LocationResult: a casts the listener to yh.u_2 and passes the result to
 * that listener's b, while its own b does nothing.
 */
package location.internal;

import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier
  implements com.google.android.gms.common.api.internal.f_2.b_2
{
  public final LocationResult locationResult;
  
  public LocationResultNotifier(LocationCallbackAdapter2 adapter, LocationResult result)
  {
    locationResult = result;
  }
  
  @Override
  public final void b() {}
  
  @Override
  public final void a(Object listener)
  {
    ((yh.u_2)listener).b(locationResult);
  }
}
