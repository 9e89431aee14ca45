package app.logging3

import logging.Logger2

/**
 * Instance of a basic Console logger implementation of the `Logger2` interface.
 */
class ConsoleLogger : Logger2 {
    /**
     * One shared instance, so a level set through INSTANCE applies to every caller using it;
     * direct construction creates independent loggers with their own level.
     */
    companion object {
        /**
         * Singleton instance of the logger.
         */
        val INSTANCE = ConsoleLogger()
    }

    /**
     * Current minimum log level for this logger. Log messages below this level will be ignored.
     *
     * Default is INFO.
     */
    private var minLevel = Logger2.Level.INFO

    /**
     * Setting this changes filtering immediately for all later calls; there is no per-message
     * override.
     */
    override var level: Logger2.Level
        /**
         * Get the current minimum log level for this logger.
         *
         * Example:
         * ```Kotlin
         * val console = ConsoleLogger.INSTANCE
         * console.level = Logger2.Level.WARN
         *
         * console.info("This message will not be logged.")
         * console.warn("This message will print to the console.")
         * ```
         *
         * @return Current minimum logging level.
         */
        get() = minLevel
        /**
         * Set the minimum logging level for this logger.
         *
         * Log messages below this level will be ignored.
         *
         * Example:
         * ```Kotlin
         * val console = ConsoleLogger.INSTANCE
         * console.level = Logger2.Level.WARN
         *
         * console.info("This message will not be logged.")
         * console.warn("This message will print to the console.")
         * ```
         *
         * @param minLevel New minimum log level for this logger.
         */
        set(minLevel) {
            // Any Level value is accepted, including the highest, which silences everything below
            // it.
            this.minLevel = minLevel
        }

    /**
     * All four level methods route through log, so filtering lives in one place.
     */
    override fun debug(message: String) {
        log(Logger2.Level.DEBUG, message)
    }

    override fun error(message: String) {
        log(Logger2.Level.ERROR, message)
    }

    override fun info(message: String) {
        log(Logger2.Level.INFO, message)
    }

    override fun warn(message: String) {
        log(Logger2.Level.WARN, message)
    }

    /**
     * Logs a message to the console if its level is at or above the minimum logging level.
     *
     * @param messageLevel Level to assign to the message being logged.
     * @param message Text of the message to log.
     */
    fun log(messageLevel: Logger2.Level, message: String) {
        //Only log messages at or above the configured minimum level.
        if (minLevel.compareTo(messageLevel) <= 0) {
            //Print log message to console
            println(message)
        }
    }
}
