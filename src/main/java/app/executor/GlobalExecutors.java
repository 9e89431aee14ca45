/*
 * Hands out thread pools and one-off threads through a process-wide ExecutorFactory. Callers read
 * GlobalExecutors.factory, which starts as DefaultExecutorFactory and can be replaced through
 * setFactory. Fixed and single-thread pools share one ThreadPoolExecutor setup, scheduled and
 * cached pools come straight from Executors, and every pool returned is wrapped so callers cannot
 * cast it back to reconfigure it. The single-thread and default-factory methods call this
 * instance's own methods, not the global factory.
 */
package app.executor;

import android.annotation.SuppressLint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;

public class GlobalExecutors {

  public static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
  /**
   * Volatile, so a factory installed on one thread is seen by readers on other threads without
   * locking.
   */
  public static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    /** 获取全局的ExecutorFactory */
    public static ExecutorFactory getFactory() {
        return factory;
    }

    /**
   * 设置全局获取线程池的方式,
   *
   * @param factory the new factory to be set globally
   * @throws IllegalStateException if you try to overwrite setFactory
   */
  public static void setFactory(ExecutorFactory factory) {
    // Installation succeeds only while the current value is still DEFAULT_FACTORY, so a second
    // install throws; passing DEFAULT_FACTORY itself leaves installation open.
    if (GlobalExecutors.factory != DEFAULT_FACTORY) {
      throw new IllegalStateException(
              "Trying to install an ExecutorFactory twice!");
    }

    GlobalExecutors.factory = factory;
  }

  public static class DefaultExecutorFactory implements ExecutorFactory {

    public static final long KEEP_ALIVE_SECONDS = 60L;

    @Override
    @NonNull
    public ExecutorService newSingleThreadExecutor(ThreadFactory factory, ExecutorMode mode) {
      return newFixedThreadPool(1, factory, mode);
    }

    @Override
    @SuppressLint("ThreadPoolCreation")
    @NonNull
    public Future<?> submitOnThread(
        String parentName,
        String runnableName,
        ExecutorMode mode,
        Runnable runnable) {
      // Each call starts a new, unpooled thread named runnableName; with a null result, get()
      // returns null on success or wraps the runnable's exception in ExecutionException.
      FutureTask<?> task = new FutureTask<>(runnable, null);
      new Thread(task, runnableName).start();

      return task;
    }

    @Override
    @SuppressLint("ThreadPoolCreation")
    @NonNull
    public ExecutorService newFixedThreadPool(int poolSize, ThreadFactory fac, ExecutorMode mode) {
      int corePoolSize = poolSize;
      int maximumPoolSize = poolSize;
      // Core and maximum sizes are equal and the queue is unbounded, so at most poolSize threads
      // run and extra tasks wait instead of being rejected; a poolSize below 1 makes the
      // constructor throw IllegalArgumentException.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
              KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
              fac);
      // Even core threads exit after KEEP_ALIVE_SECONDS idle, so an unused pool falls to zero
      // threads and starts new ones on the next task.
      executor.allowCoreThreadTimeOut(true);
      return Executors.unconfigurableExecutorService(executor);
    }

    @SuppressLint("ThreadPoolCreation")
    @Override
    @NonNull
    public ScheduledExecutorService newScheduledThreadPool(int poolSize, ThreadFactory factory, ExecutorMode mode) {
      return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(poolSize, factory));
    }

    @SuppressLint("ThreadPoolCreation")
    @NonNull
    @Override
    public void executeOnThread(
        String parentName,
        String runnableName,
        ExecutorMode mode,
        Runnable runnable) {
      // No handle is returned, so the caller cannot wait on or cancel this thread.
      new Thread(runnable, runnableName).start();
    }

    @NonNull
    @Override
    public ExecutorService newDefaultFixedPool(int poolSIze, ExecutorMode executorMode) {
      return newFixedThreadPool(poolSIze, Executors.defaultThreadFactory(), executorMode);
    }

    @SuppressLint("ThreadPoolCreation")
    @NonNull
    @Override
    public ExecutorService newCachedThreadPool(ThreadFactory factory, ExecutorMode executorMode) {
      return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(factory));
    }

    @NonNull
    @Override
    public ExecutorService newDefaultSingleThreadExecutor(ExecutorMode executorMode) {
      // Ends in newFixedThreadPool with size 1 and the default thread factory, so tasks run one at
      // a time in submission order.
      return newDefaultFixedPool(1, executorMode);
    }

    @SuppressLint("ThreadPoolCreation")
    @NonNull
    @Override
    public ScheduledExecutorService newScheduledPool(int corePoolSize, ExecutorMode executorMode) {
      return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(corePoolSize));
    }

    @SuppressLint("ThreadPoolCreation")
    @NonNull
    @Override
    public ExecutorService newDefaultCachedExecutor( ExecutorMode executorMode) {
      return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }
  }
}
