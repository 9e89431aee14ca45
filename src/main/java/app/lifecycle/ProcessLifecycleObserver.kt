package app.lifecycle

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Follows the whole app's lifecycle (ProcessLifecycleOwner). sessionDuration is how long the app
 * has been in the background: 0 while it is in the foreground, else the time since it was stopped.
 * View models read it to drop errors that come back after a long background stay.
 */
@Singleton
class ProcessLifecycleObserver @Inject constructor() : AppLifecycleObserver {
    @Volatile
    private var stoppedAt: Long? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        stoppedAt = null
    }

    override fun onStop(owner: LifecycleOwner) {
        stoppedAt = SystemClock.elapsedRealtime()
    }

    override fun getSessionDuration(): Long = stoppedAt?.let { SystemClock.elapsedRealtime() - it } ?: 0L
}
