/*
 * Call that asks the LocationAvailabilityClient to remove geofences by the stored PendingIntent.
 * It passes a task source from createResultTask built on this call, so the outcome is linked back
 * to the call.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class RemoveUpdatesIntentCall
  extends BaseLocationCall
{
  public final PendingIntent pendingIntent;
  
  public RemoveUpdatesIntentCall(GeofencingApiImpl geofencingApi, com.google.android.gms.common.api.c_2 client, PendingIntent intent)
  {
    super(client);
    pendingIntent = intent;
  }
  
  @Override
  public final void w(com.google.android.gms.common.api.a_2.b_2 apiClient)
    throws RemoteException
  {
    ((LocationAvailabilityClient)apiClient).removeGeofencesByIntent(pendingIntent, GeofencingApiImpl.createResultTask(this));
  }
}
