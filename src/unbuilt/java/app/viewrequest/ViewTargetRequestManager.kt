/*
 * Tracks the current ViewBase of one view, with its dispose job and OptionsBase. createTarget
 * reuses that target only on the main thread after an attach restarted the disposable. Otherwise
 * it cancels a pending dispose and makes a new target. dispose clears the target at once and frees
 * the disposable on the main dispatcher.
 */
package app.viewrequest

import android.view.View
import androidx.annotation.MainThread
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.UriUtils

class ViewTargetRequestManager(
    private val view: View,
) : View.OnAttachStateChangeListener {

    private var job: Job? = null
    private var target: ViewBase? = null
    private var disposable: OptionsBase? = null
    private var restartable = false

    @Synchronized
    fun dispose() {
        job?.cancel()
        // Main.immediate runs inline when already on the main thread, since setDisposable is
        // main-thread only.
        job = GlobalScope.launch(context = Dispatchers.Main.immediate) {
            setDisposable(disposable = null)
        }
        target = null
    }

    @Synchronized
    fun createTarget(result: Deferred<ResultType>): ViewBase {
        this.target?.also { target ->
            if (UriUtils.isMainThread() && restartable) {
                // Reset so only the first createTarget after an attach reuses the target.
                restartable = false
                target.result = result
                return target
            }
        }
        // Cancels a dispose that has not run yet, so the disposable survives for the new target.
        job?.cancel()
        job = null
        return ViewBase(view, result).also { target = it }
    }

    @Synchronized
    fun getResult(): ResultType? {
        return target?.result?.let { UriUtils.getCompleted(it) }
    }

    // Returns true when the given target is no longer the current one.
    @Synchronized
    fun isCurrent(target: ViewBase): Boolean {
        return target !== this.target
    }

    @MainThread
    fun setDisposable(disposable: OptionsBase?) {
        this.disposable?.dispose()
        this.disposable = disposable
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        // Only a held disposable makes the next createTarget reuse the target.
        disposable?.also {
            restartable = true
            it.restart()
        }
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        disposable?.dispose()
    }
}
