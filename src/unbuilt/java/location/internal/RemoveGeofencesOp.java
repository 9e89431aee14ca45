/*
 * Task operation that passes its stored ID list and the given task source straight to the
 * LocationAvailabilityClient's removeGeofencesByIds.
 */
package location.internal;

import android.os.RemoteException;

import java.util.List;

public final class RemoveGeofencesOp
  implements tg.m_2
{
  public final List list;
  
  public RemoveGeofencesOp(List list)
  {
    this.list = list;
  }
  
  @Override
  public final void c(Object client, Object taskSource)
    throws RemoteException
  {
    ((LocationAvailabilityClient)client).removeGeofencesByIds(list, (mi.l_2)taskSource);
  }
}
