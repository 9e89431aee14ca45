/*
 * Forwards log calls from the Analytics logging facade to Android's logcat. Each log call maps the
 * level to an Android priority, tags the message with the calling thread and prints it. The
 * companion sets an Analytics filter and then plants an instance, either unconditionally or only
 * for a debuggable app.
 */
package log.android

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import app.logging2.Analytics
import app.logging2.Level2
import app.logging2.Logger2
import logutil.format
import util.SerializerUtils

class AndroidStreamLogger(
    val minLevel: Int = DEFAULT_LEVEL
) : Logger2 {
    //region Base Implementation

    override fun log(priority: Level2, tag: String, message: String, t: Throwable?) {
        val level = priority.toAndroidPriority()

        val thread = Thread.currentThread()
        // The thread name and id are joined ahead of the message; a throwable, when present, is
        // formatted and appended after a newline.
        val msg = SerializerUtils.join("(", "${thread.name}:${thread.id}", ") ", message) + (t?.format()?.run { "\n$this" } ?: "")

        android.util.Log.println(level, tag, msg)
    }

    //endregion

    //region Utility Functions

    @RequiresApi(Build.VERSION_CODES.N)
    fun isLoggable() = true

    /** Maps a log level to the matching android.util.Log priority; anything unlisted is logged as ERROR. */
    fun Level2.toAndroidPriority(): Int = when (this) {
        Level2.VERBOSE -> Log.VERBOSE
        Level2.DEBUG -> Log.DEBUG
        Level2.INFO -> Log.INFO
        Level2.WARN -> Log.WARN
        Level2.ASSERT -> Log.ASSERT
        else -> Log.ERROR
    }

    //endregion

    companion object Companion {
        const val DEFAULT_LEVEL = 23

        fun plantWithPriority(minPriority: Level2 = Level2.DEBUG, minLevel: Int = DEFAULT_LEVEL) {
            // The filter passes only priorities whose value is at least minPriority's, so the
            // DEBUG default drops VERBOSE.
            Analytics.setFilter { priority, _ -> priority.value >= minPriority.value }
            Analytics.plant(AndroidStreamLogger(minLevel))
        }

        fun installIfDebuggable(application: Application, minPriority: Level2 = Level2.DEBUG, minLevel: Int = DEFAULT_LEVEL) {
            // Does nothing when Analytics reports it is installed or the app's debuggable flag is
            // clear.
            if (!Analytics.isInstalled && isDebuggable(application)) {
                Analytics.setFilter { priority, _ -> priority.value >= minPriority.value }
                Analytics.plant(AndroidStreamLogger(minLevel))
            }
        }

        /**
         * True only when the FLAG_DEBUGGABLE bit is set in the application's flags.
         */
        fun isDebuggable(application: Application) = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
