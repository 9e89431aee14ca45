/*
 * Result stub that forwards each delivered yh.z_2 result unchanged to the holder it was built
 * with, through that holder's a.
 */
package location.internal;

public final class ListenerResultDelegate
  extends ResultCallbackStub
{
  public final com.google.android.gms.common.api.internal.b_2.b_3 listener;
  
  public ListenerResultDelegate(com.google.android.gms.common.api.internal.b_2.b_3 resultHolder)
  {
    listener = resultHolder;
  }
  
  @Override
  public final void deliverResult(yh.z_2 result)
  {
    listener.a(result);
  }
}
