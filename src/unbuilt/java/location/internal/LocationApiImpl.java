/*
 * Location API entry points built on a client. Most methods wrap their arguments in a call object
 * and return what client.m gives back. i and l instead read directly from the
 * LocationAvailabilityClient stored under LocationApi.CLIENT_KEY. Listener and callback
 * registrations first combine the listener and a Looper into a holder through g_2.a. i turns the
 * asynchronous last-location task into a blocking call by waiting on a latch for up to thirty
 * seconds.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class LocationApiImpl
  implements yh.j_2
{
  public LocationApiImpl() {}
  
  /**
   * Creates a task source and attaches a ParcelValues listener built on the holder, linking the
   * task's outcome to the given call.
   */
  public static mi.l_2 createTaskForListener(com.google.android.gms.common.api.internal.b_2.b_3 resultHolder)
  {
    mi.l_2 taskSource = new mi.l_2<>();
    taskSource.a.f(new ParcelValues(resultHolder));
    return taskSource;
  }
  
  @Override
  @l.a1_2(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  public final sg.i_2<Status> a(com.google.android.gms.common.api.c_2 client, LocationRequest request, PendingIntent intent)
  {
    return client.m(new PendingIntentRequestOp(this, client, intent, request));
  }
  
  @Override
  public final sg.i_2<Status> b(com.google.android.gms.common.api.c_2 client, PendingIntent intent)
  {
    return client.m(new RemoveIntentUpdatesCall(this, client, intent));
  }
  
  @Override
  @l.a1_2(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  public final sg.i_2<Status> c(com.google.android.gms.common.api.c_2 client, LocationRequest request, yh.v_2 listener, Looper looper)
  {
    // A null looper falls back to the calling thread's looper; Looper.myLooper returns null on
    // threads without one, and that value is then passed to wg.z_2.s with a message.
    if (looper == null)
    {
      looper = Looper.myLooper();
      wg.z_2.s(looper, "invalid null looper");
    }
    // The listener, the looper and the simple name of yh.v_2 are combined into the holder carried
    // by the call.
    com.google.android.gms.common.api.internal.f_2 listenerHolder = com.google.android.gms.common.api.internal.g_2.a(listener, looper, yh.v_2.class.getSimpleName());
    return client.m(new LocationListenerRequestOp(this, client, listenerHolder, request));
  }
  
  @Override
  public final sg.i_2<Status> d(com.google.android.gms.common.api.c_2 client, boolean enabled)
  {
    return client.m(new SetMockModeCall(this, client, enabled));
  }
  
  @Override
  public final sg.i_2<Status> e(com.google.android.gms.common.api.c_2 client, Location location)
  {
    return client.m(new SerializerUtils(this, client, location));
  }
  
  @Override
  public final sg.i_2<Status> f(com.google.android.gms.common.api.c_2 client)
  {
    return client.m(new GetScoreOverParUseCase(client));
  }
  
  @Override
  @l.a1_2(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  public final sg.i_2<Status> g(com.google.android.gms.common.api.c_2 client, LocationRequest request, yh.u_2 callback, Looper looper)
  {
    // Same looper fallback as in c, applied here to a yh.u_2 callback.
    if (looper == null)
    {
      looper = Looper.myLooper();
      wg.z_2.s(looper, "invalid null looper");
    }
    com.google.android.gms.common.api.internal.f_2 listenerHolder = com.google.android.gms.common.api.internal.g_2.a(callback, looper, yh.u_2.class.getSimpleName());
    return client.m(new RemoveListenerRequestOp(this, client, listenerHolder, request));
  }
  
  @Override
  @l.a1_2(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  public final sg.i_2<Status> h(com.google.android.gms.common.api.c_2 client, LocationRequest request, yh.v_2 listener)
  {
    // There is no looper parameter: this always uses the calling thread's looper, which is null on
    // threads without one.
    Looper looper = Looper.myLooper();
    wg.z_2.s(looper, "invalid null looper");
    com.google.android.gms.common.api.internal.f_2 listenerHolder = com.google.android.gms.common.api.internal.g_2.a(listener, looper, yh.v_2.class.getSimpleName());
    return client.m(new LocationListenerRequestOp(this, client, listenerHolder, request));
  }
  
  @Override
  @l.a1_2(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  public final Location i(com.google.android.gms.common.api.c_2 client)
  {
    // The steps run in order: look up the client, start getLastLocation with a freshly built
    // yh.s_2 request and a new task source, attach LastLocationListener, then block on the latch.
    wg.z_2.b(client != null, "GoogleApiClient parameter is required.");
    LocationAvailabilityClient locationClient = (LocationAvailabilityClient)client.o(LocationApi.CLIENT_KEY);
    AtomicReference reference = new AtomicReference<>();
    CountDownLatch latch = new CountDownLatch(1);
    mi.l_2 taskSource = new mi.l_2<>();
    try
    {
      // Any exception while starting the request yields null, before a listener is attached or any
      // wait begins.
      locationClient.getLastLocation(new yh.s_2.a_2().a(), taskSource);
    }
    catch (Exception e)
    {
      return null;
    }
    // LastLocationListener receives the reference and the latch; the wait below ends once the
    // latch's single count reaches zero.
    taskSource.a.f(new LastLocationListener(reference, latch));
    // Wait up to 30 seconds even if interrupted, restoring the interrupt flag afterwards
    boolean interrupted = false;
    boolean completed;
    try
    {
      // Thirty seconds is 30,000,000,000 ns; the deadline is fixed here so that later waits use
      // only the time that remains.
      long remainingNanos = TimeUnit.SECONDS.toNanos(30L);
      long deadline = System.nanoTime() + remainingNanos;
      while (true)
      {
        try
        {
          completed = latch.await(remainingNanos, TimeUnit.NANOSECONDS);
          break;
        }
        catch (InterruptedException e)
        {
          interrupted = true;
          // Recomputing from the fixed deadline keeps the total near thirty seconds: an interrupt
          // after 10 s leaves about 20 s. A non-positive remainder makes await return at once with
          // the latch's current state.
          remainingNanos = deadline - System.nanoTime();
        }
      }
    }
    finally
    {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
    // A timeout returns null; completion returns the referenced value, which is still null if
    // nothing was stored in it.
    if (completed) {
      return (Location)reference.get();
    }
    return null;
  }
  
  @Override
  public final sg.i_2<Status> j(com.google.android.gms.common.api.c_2 client, yh.u_2 callback)
  {
    return client.m(new RemoveCallbackUpdatesCall(this, client, callback));
  }
  
  @Override
  public final sg.i_2<Status> k(com.google.android.gms.common.api.c_2 client, yh.v_2 listener)
  {
    return client.m(new RemoveListenerUpdatesCall(this, client, listener));
  }
  
  @Override
  @l.a1_2(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  public final LocationAvailability l(com.google.android.gms.common.api.c_2 client)
  {
    wg.z_2.b(client != null, "GoogleApiClient parameter is required.");
    LocationAvailabilityClient locationClient = (LocationAvailabilityClient)client.o(LocationApi.CLIENT_KEY);
    try
    {
      // Availability is read straight from the client without a task; a RemoteException gives
      // null.
      return locationClient.getLocationAvailability();
    }
    catch (RemoteException e)
    {
      return null;
    }
  }
  
  public LocationApiImpl(int i) {}
}
