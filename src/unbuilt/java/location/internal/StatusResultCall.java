/*
 * Base for calls bound to LocationApi.API whose result is a Status: k returns the Status it
 * receives unchanged, and a casts each result to sg.n_2 before forwarding it.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultCall
  extends com.google.android.gms.common.api.internal.b_2.a_2
{
  public StatusResultCall(com.google.android.gms.common.api.c_2 client)
  {
    super(LocationApi.API, client);
  }
  
  @Override
  @rg.a_2
  public final void a(Object result)
  {
    super.a((sg.n_2)result);
  }
  
  @Override
  public final sg.n_2 k(Status status)
  {
    return status;
  }
}
