/*
 * Task operation that passes its yh.q_2 request, its intent and the given task source to the
 * LocationAvailabilityClient's addGeofences.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class SetActivityUpdatesOp
  implements tg.m_2
{
  public final PendingIntent pendingIntent;
  public final yh.q_2 request;
  
  public SetActivityUpdatesOp(yh.q_2 request, PendingIntent intent)
  {
    this.request = request;
    pendingIntent = intent;
  }
  
  @Override
  public final void c(Object client, Object taskSource)
    throws RemoteException
  {
    ((LocationAvailabilityClient)client).addGeofences(request, pendingIntent, (mi.l_2)taskSource);
  }
}
