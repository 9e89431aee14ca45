/*
 * Notifier carrying one LocationAvailability: a casts the listener to yh.u_2 and passes the
 * availability to that listener's a, and b does nothing.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityNotifier
  implements com.google.android.gms.common.api.internal.f_2.b_2
{
  public final LocationAvailability availability;
  
  public LocationAvailabilityNotifier(LocationCallbackAdapter2 adapter, LocationAvailability locationAvailability)
  {
    availability = locationAvailability;
  }
  
  @Override
  public final void b() {}
  
  @Override
  public final void a(Object listener)
  {
    ((yh.u_2)listener).a(availability);
  }
}
