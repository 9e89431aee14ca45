package location.internal;

/**
 * Interface through which LocationCallbackAdapter2 gets its listener holder, registers a new one,
 * and calls release on flush.
 */
public abstract interface LocationCallbackHolder
{
  public abstract com.google.android.gms.common.api.internal.f_2 getListenerHolder();
  
  public abstract void register(com.google.android.gms.common.api.internal.f_2 listenerHolder);
  
  public abstract void release();
}
