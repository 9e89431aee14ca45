package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * An interface for creating thread pools
 */
public interface ExecutorFactory {

  /**
   * 创建 ExecutorService
   * @param runnable the {@link ThreadFactory} that creates the thread.
   * @param mode  一个 {@link ExecutorMode#LOW_POWER} 或 {@link ExecutorMode#HIGH_SPEED}.
   * @return the newly created threadpool
   */
  ExecutorService newSingleThreadExecutor(ThreadFactory runnable, ExecutorMode mode);

  /**
   * 执行并返回一个Future
   * @param componentName the name of the calling component
   * @param taskName a human readable name of the triggered task
   * @param mode one of {@link ExecutorMode#LOW_POWER} or {@link ExecutorMode#HIGH_SPEED}.
   * @param runnable the {@link Runnable} that will be executed
   * @return  future object holding the results of this computation
   */
  Future<?> submitOnThread(String componentName,
      String taskName,
      ExecutorMode mode,
      Runnable runnable);

  /**
   * Creates a new fixed threadpool corresponding to
   * {@link Executors#newFixedThreadPool(int, ThreadFactory)}.
   *
   * @param poolSize the desired number of threads of the pool
   * @param factory the factory that should assign {@link Thread}'s names
   * @param mode one of {@link ExecutorMode#LOW_POWER} or {@link ExecutorMode#HIGH_SPEED}.
   * @return a {@link Executors#newFixedThreadPool(int)} ThreadPool}
   */
  ExecutorService newFixedThreadPool(
      int poolSize, ThreadFactory factory, ExecutorMode mode);
  /**
   * Returns a scheduled pool of poolSize threads made by factory.
   */
  ScheduledExecutorService newScheduledThreadPool(int poolSize, ThreadFactory factory, ExecutorMode mode);
  /**
   * Like submitOnThread but returns no Future, so callers cannot wait on or cancel the task.
   */
  void executeOnThread(String componentName,
      String taskName,
      ExecutorMode mode,
      Runnable runnable);
  /**
   * Fixed pool like newFixedThreadPool, but the implementation picks the thread factory.
   */
  ExecutorService newDefaultFixedPool(int poolSIze, ExecutorMode executorMode);
  /**
   * Threads come from factory; pool size is left to the implementation.
   */
  ExecutorService newCachedThreadPool(ThreadFactory factory, ExecutorMode executorMode);
  /**
   * Single-thread form of newDefaultFixedPool.
   */
  ExecutorService newDefaultSingleThreadExecutor(ExecutorMode executorMode);
  /**
   * Scheduled and cached variants that choose their own thread factory.
   */
  ScheduledExecutorService newScheduledPool(int corePoolSize, ExecutorMode executorMode);
  ExecutorService newDefaultCachedExecutor(ExecutorMode executorMode);
}
