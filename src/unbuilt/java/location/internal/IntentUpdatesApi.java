/*
 * PendingIntent update calls: a wraps the intent in a PendingIntentCall, and b also carries the
 * interval in an IntervalPendingIntentCall. Each call is handed to client.m and whatever it
 * returns is passed back.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class IntentUpdatesApi
  implements yh.b_2
{
  public IntentUpdatesApi() {}
  
  @Override
  public final sg.i_2<Status> a(com.google.android.gms.common.api.c_2 client, PendingIntent intent)
  {
    return client.m(new PendingIntentCall(this, client, intent));
  }
  
  @Override
  public final sg.i_2<Status> b(com.google.android.gms.common.api.c_2 client, long interval, PendingIntent intent)
  {
    return client.m(new IntervalPendingIntentCall(this, client, interval, intent));
  }
  
  public IntentUpdatesApi(int i) {}
}
