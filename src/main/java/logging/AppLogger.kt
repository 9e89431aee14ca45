package logging

import android.util.Log

/**
 * The app's log: messages and caught failures go to logcat under one tag.
 */
object AppLogger {
    /**
     * All levels log under one tag, so filtering logcat by it shows every app message.
     */
    private const val TAG = "Evsara"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    /**
     * e, logError and logException all forward to error, so they log identically.
     */
    fun e(throwable: Throwable) = error(throwable)

    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun logError(throwable: Throwable) = error(throwable)

    fun logException(throwable: Throwable) = error(throwable)
}
