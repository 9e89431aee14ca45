/*
 * Call that asks the LocationAvailabilityClient to remove geofences by the stored ID list. It
 * passes a task source from createResultTask built on this call, so the task's outcome is linked
 * back to it.
 */
package location.internal;

import android.os.RemoteException;

import java.util.List;

public final class RemoveGeofencesByIdsCall
  extends BaseLocationCall
{
  public final List ids;
  
  public RemoveGeofencesByIdsCall(GeofencingApiImpl geofencingApi, com.google.android.gms.common.api.c_2 client, List list)
  {
    super(client);
    ids = list;
  }
  
  @Override
  public final void w(com.google.android.gms.common.api.a_2.b_2 apiClient)
    throws RemoteException
  {
    ((LocationAvailabilityClient)apiClient).removeGeofencesByIds(ids, GeofencingApiImpl.createResultTask(this));
  }
}
