package app.executor;

/**
 * An enumeration, how we want to handle execute our tasks.
 */
public enum ExecutorMode {

  /**
   * Passed to every ExecutorFactory method that creates or runs work.
   */
  LOW_POWER,

  HIGH_SPEED
}
