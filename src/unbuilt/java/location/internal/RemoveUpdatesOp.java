/*
 * Task operation that wraps the given task source in a TaskResultHolder. It then passes the stored
 * intent, together with a callback around that holder, to the service's flushLocations.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class RemoveUpdatesOp
  implements tg.m_2
{
  public final PendingIntent pendingIntent;
  
  public RemoveUpdatesOp(PendingIntent intent)
  {
    pendingIntent = intent;
  }
  
  @Override
  public final void c(Object client, Object taskSource)
    throws RemoteException
  {
    PendingIntent intent = pendingIntent;
    wg.e_2 gmsClient = (FusedLocationProviderClient)client;
    mi.l_2 source = (mi.l_2)taskSource;
    com.google.android.gms.common.api.a_2 api = ActivityRecognitionServices.API;
    // Unlike ActivityRecognitionOp, only the holder is passed with a message to wg.z_2.s here; the
    // intent is not.
    TaskResultHolder resultHolder = new TaskResultHolder(source);
    wg.z_2.s(resultHolder, "ResultHolder not provided.");
    com.google.android.gms.common.api.internal.j_2 callback = new com.google.android.gms.common.api.internal.j_2(resultHolder);
    ((ILocationManagerService)gmsClient.M()).flushLocations(intent, callback);
  }
}
