/*
 * Base for calls bound to LocationApi.API whose result is a Status: k returns the Status it
 * receives unchanged, so that Status becomes the call's result.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

public abstract class BaseLocationCall
  extends com.google.android.gms.common.api.internal.b_2.a_2
{
  public BaseLocationCall(com.google.android.gms.common.api.c_2 client)
  {
    super(LocationApi.API, client);
  }
  
  @Override
  @rg.a_2
  public final void a(Object result)
  {
    // The cast requires the result to be an sg.n_2; any other type throws ClassCastException here.
    super.a((sg.n_2)result);
  }
  
  @Override
  public final sg.n_2 k(Status status)
  {
    return status;
  }
}
