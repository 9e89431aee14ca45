/*
 * A base view model that runs coroutine work with shared error handling and exposes one dialog
 * state stream. runSafely launches a block and can schedule a delayed loading event. Failures
 * other than cancellation go first to an optional caller hook, then to processError. processError
 * logs the error, tracks it in analytics, and lets appStateHandler claim it; if nothing claims it,
 * it emits an ErrorDialog built from an AlertUi. The injected fields are lateinit, so several
 * paths check isInitialized and fall back when injection has not happened.
 */
package viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.common.models.exceptions.NetworkConnectionException
import javax.inject.Inject
import analytics.events.AnalyticsEvent
import analytics.events.ErrorEvent
import app.analytics.AnalyticsTracker
import app.lifecycle.AppLifecycleObserver
import app.state2.AppState
import app.state2.AppStateHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import inject.ResourceProvider
import localization.ResourceIds
import dialog.DialogState
import alerts.AlertUi
import logging.AppLogger

open class BaseSharedViewModel : ViewModel(), DefaultLifecycleObserver {
    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var appStateHandler: AppStateHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    var counter: Int = 0

    /**
     * This is the single backing state for dialogs, and it starts as Dismissed. uiEvents exposes
     * it read-only, while uiEventFlow exposes the same flow as mutable.
     */
    private val mutableUiEvents = MutableStateFlow<DialogState>(DialogState.Dismissed)

    val uiEvents: StateFlow<DialogState> get() = mutableUiEvents

    val uiEventFlow: MutableStateFlow<DialogState> get() = mutableUiEvents

    val appStateFlow: StateFlow<AppState> get() = appStateHandler.state

    /**
     * When the observer is not injected this returns 0, so the 15 * 1000 threshold in processError
     * never suppresses errors.
     */
    private val backgroundDuration
        get() = if (!::appLifecycleObserver.isInitialized) 0L else appLifecycleObserver.sessionDuration

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Resets any pending dialog each time an owner that registered this observer starts.
        acknowledgeGeneralEvent()
    }

    fun acknowledgeGeneralEvent() {
        viewModelScope.launch { uiEventFlow.emit(DialogState.Dismissed) }
    }

    /**
     * Network errors map to networkError. ApiException keeps its own message and falls back to
     * genericError when that message is null. Every other throwable maps to genericError.
     */
    fun resolveErrorMessage(throwable: Throwable): String =
        when (throwable) {
            is NetworkConnectionException -> resourceProvider.getString(ResourceIds.Strings.networkError)
            is ApiException -> throwable.message ?: resourceProvider.getString(ResourceIds.Strings.genericError)
            else -> resourceProvider.getString(ResourceIds.Strings.genericError)
        }

    private suspend fun Throwable.isErrorHandled(): Boolean {
        // Without injection no error counts as handled, so processError goes on to emit the
        // dialog.
        if (!::appStateHandler.isInitialized) return false
        return appStateHandler.handleError(this)
    }

    fun handleError(throwable: Throwable) {
        AppLogger.error(throwable)
        // Cancellation still reaches AppLogger.error above, but it skips exception logging and
        // analytics.
        if (throwable is CancellationException) return
        logError(throwable)
        // ApiException is never tracked here. Other errors are tracked with source LOCAL when the
        // tracker is injected.
        if (throwable !is ApiException && ::analyticsTracker.isInitialized) {
            trackEvent(
                ErrorEvent(
                    name = resolveErrorMessage(throwable),
                    revenue = throwable.message,
                    source = ErrorEvent.Source.LOCAL
                )
            )
        }
    }

    open suspend fun Throwable.processError(
        showAlert: Boolean = false,
    ) {
        // Errors are ignored once the app has been in the background for too long
        if (backgroundDuration > 15 * 1000) return
        handleError(this)
        // Logging and tracking in handleError run before this check, so they happen even when the
        // state handler consumes the error.
        val isHandled = isErrorHandled()
        val alert = toAlertUI(showAlert)
        if (isHandled) return
        mutableUiEvents.emit(DialogState.ErrorDialog(alert))
    }

    fun logError(throwable: Throwable) {
        AppLogger.logException(throwable)
    }

    fun resetAppState() {
        viewModelScope.launch {
            appStateHandler.emitThirdState()
        }
    }

    fun runSafely(
        scope: CoroutineScope = viewModelScope,
        errorHandled: (suspend (Throwable) -> Boolean)? = null,
        showLoading: Boolean = false,
        showAlert: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        val loadingJob = if (showLoading) scheduleLoading() else null
        return scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Ignore cancellation
            } catch (throwable: Throwable) {
                // A hook that returns true consumes the error. A false result or a missing hook
                // (null) routes it to processError.
                when (errorHandled?.invoke(throwable)) {
                    true -> Unit
                    else -> throwable.processError(showAlert)
                }
            }
            // If the block finishes within 500 ms, this cancels the loading job before
            // ProfileRefreshEvent is emitted.
            loadingJob?.cancel()
        }
    }

    /**
     * This always runs in viewModelScope, whatever scope runSafely was given.
     */
    fun scheduleLoading() = viewModelScope.launch {
        delay(500)
        mutableUiEvents.emit(DialogState.ProfileRefreshEvent)
    }

    fun Throwable.toAlertUI(showAlert: Boolean = false) = AlertUi(
        title = resourceProvider.getString(ResourceIds.Strings.errorTitle),
        message = resolveErrorMessage(this),
        showCloseButtonOnly = showAlert
    )

    fun trackEvent(event: AnalyticsEvent) = analyticsTracker.track(event)

    /**
     * Each call builds a new scope that is not tied to viewModelScope. SupervisorJob keeps one
     * child's failure from cancelling its siblings.
     */
    fun getCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())
}
