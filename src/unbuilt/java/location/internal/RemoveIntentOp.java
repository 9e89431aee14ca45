/*
 * Task operation that calls removeActivityUpdates with its intent on the
 * FusedLocationProviderClient and then calls c(null) on the given task source.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class RemoveIntentOp
  implements tg.m_2
{
  public final PendingIntent pendingIntent;
  
  public RemoveIntentOp(PendingIntent intent)
  {
    pendingIntent = intent;
  }
  
  @Override
  public final void c(Object client, Object taskSource)
    throws RemoteException
  {
    PendingIntent intent = pendingIntent;
    FusedLocationProviderClient locationClient = (FusedLocationProviderClient)client;
    mi.l_2 source = (mi.l_2)taskSource;
    com.google.android.gms.common.api.a_2 api = ActivityRecognitionServices.API;
    locationClient.removeActivityUpdates(intent);
    // Reached only when removeActivityUpdates returns without throwing.
    source.c(null);
  }
}
