/*
 * Task operation that registers a PendingIntent for activity updates. c takes the client and the
 * task source and wraps the source in a TaskResultHolder. It then passes the request, the intent
 * and a callback around that holder to the service's requestActivityUpdates.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class ActivityRecognitionOp
  implements tg.m_2
{
  public final PendingIntent pendingIntent;
  public final yh.w0_2 request;
  
  public ActivityRecognitionOp(yh.w0_2 request, PendingIntent intent)
  {
    this.request = request;
    pendingIntent = intent;
  }
  
  @Override
  public final void c(Object client, Object taskSource)
    throws RemoteException
  {
    yh.w0_2 activityRequest = request;
    PendingIntent intent = pendingIntent;
    wg.e_2 gmsClient = (FusedLocationProviderClient)client;
    mi.l_2 source = (mi.l_2)taskSource;
    com.google.android.gms.common.api.a_2 api = ActivityRecognitionServices.API;
    // The holder is built from the task source given to c, so the callback handed to the service
    // is tied to that same source.
    TaskResultHolder resultHolder = new TaskResultHolder(source);
    wg.z_2.s(activityRequest, "ActivityRecognitionRequest can't be null.");
    wg.z_2.s(intent, "PendingIntent must be specified.");
    wg.z_2.s(resultHolder, "ResultHolder not provided.");
    com.google.android.gms.common.api.internal.j_2 callback = new com.google.android.gms.common.api.internal.j_2(resultHolder);
    ((ILocationManagerService)gmsClient.M()).requestActivityUpdates(activityRequest, intent, callback);
  }
}
