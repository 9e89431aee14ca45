// Stands in for the crash reporting SDK (Firebase Crashlytics), which is not served here: an
// exception the app records goes to the app's log instead of a crash report.
package crash

import logging.AppLogger

class CrashReporter private constructor() {
    fun recordException(throwable: Throwable) = AppLogger.logException(throwable)

    companion object {
        private val instance = CrashReporter()

        fun getInstance(): CrashReporter = instance
    }
}
