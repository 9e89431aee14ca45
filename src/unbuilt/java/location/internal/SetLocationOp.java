/*
 * Task operation that passes its stored Location and the given task source to the
 * LocationAvailabilityClient's setMockLocation.
 */
package location.internal;

import android.location.Location;
import android.os.RemoteException;

public final class SetLocationOp
  implements tg.m_2
{
  public final Location location;
  
  public SetLocationOp(Location location)
  {
    this.location = location;
  }
  
  @Override
  public final void c(Object client, Object taskSource)
    throws RemoteException
  {
    Location mockLocation = location;
    LocationAvailabilityClient locationClient = (LocationAvailabilityClient)client;
    mi.l_2 source = (mi.l_2)taskSource;
    com.google.android.gms.common.api.a_2 api = LocationApi.API;
    locationClient.setMockLocation(mockLocation, source);
  }
}
