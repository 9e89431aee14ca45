/*
 * Geofencing entry points. Each method wraps its arguments in a call object (AddGeofencesCall,
 * RemoveUpdatesIntentCall or RemoveGeofencesByIdsCall) and returns what client.m gives back for
 * it. createResultTask supplies those calls with a task source linked to them.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class GeofencingApiImpl
  implements yh.n_2
{
  public GeofencingApiImpl() {}
  
  /**
   * Creates a task source and attaches a ResultHolderListener built on the given holder, so the
   * call object passed in is linked to the task's outcome.
   */
  public static mi.l_2 createResultTask(com.google.android.gms.common.api.internal.b_2.b_3 resultHolder)
  {
    mi.l_2 taskSource = new mi.l_2<>();
    taskSource.a.f(new ResultHolderListener(resultHolder));
    return taskSource;
  }
  
  @Override
  @Deprecated
  public final sg.i_2<Status> a(com.google.android.gms.common.api.c_2 client, List<yh.l_2> geofences, PendingIntent intent)
  {
    // Builds a yh.q_2 request from the list plus the fixed value 5 passed to d, then proceeds
    // exactly as c does.
    yh.q_2.a_2 builder = new yh.q_2.a_2();
    builder.b(geofences);
    builder.d(5);
    yh.q_2 request = builder.c();
    return client.m(new AddGeofencesCall(this, client, request, intent));
  }
  
  @Override
  public final sg.i_2<Status> c(com.google.android.gms.common.api.c_2 client, yh.q_2 request, PendingIntent intent)
  {
    return client.m(new AddGeofencesCall(this, client, request, intent));
  }
  
  @Override
  public final sg.i_2<Status> b(com.google.android.gms.common.api.c_2 client, PendingIntent intent)
  {
    return client.m(new RemoveUpdatesIntentCall(this, client, intent));
  }
  
  @Override
  public final sg.i_2<Status> d(com.google.android.gms.common.api.c_2 client, List<String> ids)
  {
    return client.m(new RemoveGeofencesByIdsCall(this, client, ids));
  }
  
  public GeofencingApiImpl(int i) {}
}
