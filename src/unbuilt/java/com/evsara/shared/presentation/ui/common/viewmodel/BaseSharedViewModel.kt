/*
 * A base ViewModel that runs coroutine work, turns failures into error dialogs and loading
 * indicators, and publishes them through one UiEffect state. runSafely launches a block and can
 * schedule a delayed loading effect. It sends any uncaught throwable to an optional handler and
 * then to processError. processError drops errors after a long stay in the background, reports
 * them, and lets appStateHandler claim them. Otherwise it emits a ShowDialog. Injected fields must
 * be set before these paths run, and some of them check isInitialized first.
 */
package com.evsara.shared.presentation.ui.common.viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applifecycle.AppLifecycleObserver
import appstate.AppStateEvent
import appstate.AppStateHandler
import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.common.models.exceptions.NetworkConnectionException
import dialog.DialogData
import effect.UiEffect
import events.AnalyticsEvent
import events.DateUtils
import generated.SharedRes.StringRes
import gk.i_2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ou0.b_2
import resources.ResourceProvider

open class BaseSharedViewModel : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * One backing state serves both events and mutableEvents. As a StateFlow it holds only the
     * latest effect and replays it to each new collector.
     */
    private val eventState = MutableStateFlow<UiEffect>(
        UiEffect.None
    )
    val events: StateFlow<UiEffect> get() = eventState

    val mutableEvents: MutableStateFlow<UiEffect> get() = eventState

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var appStateHandler: AppStateHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    var counter: Int = 0

    val generalEvents: StateFlow<AppStateEvent> get() = appStateHandler.generalEvents

    private fun getBackgroundDuration(): Long {
        // With no observer injected this returns 0, so processError never skips an error for
        // background time.
        if (!::appLifecycleObserver.isInitialized) return 0L
        return appLifecycleObserver.backgroundDuration
    }

    fun acknowledgeGeneralEvent() {
        viewModelScope.launch {
            mutableEvents.emit(value = UiEffect.None)
        }
    }

    /**
     * Resetting to None on each start stops the last dialog or loading effect from being replayed
     * to a resubscribing UI.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        acknowledgeGeneralEvent()
    }

    /**
     * An ApiException supplies its own message if it has one. Every other case maps to a fixed
     * resource string.
     */
    fun getErrorMessage(throwable: Throwable): String = when (throwable) {
        is NetworkConnectionException -> resourceProvider.getString(
            StringRes.networkConnectionError
        )
        is ApiException -> throwable.message ?: resourceProvider.getString(
            StringRes.genericError
        )
        else -> resourceProvider.getString(StringRes.genericError)
    }

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and this scope is not
     * bound to viewModelScope.
     */
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    private suspend fun dispatchError(
        throwable: Throwable
    ): Boolean {
        // Without the handler no error is claimed, so processError goes on to emit the dialog.
        if (!::appStateHandler.isInitialized) return false
        return appStateHandler.handleError(throwable)
    }

    fun reportError(throwable: Throwable) {
        b_2.f(throwable)
        // Cancellation stops here, before logging and analytics.
        if (throwable is CancellationException) return

        logError(
            throwable = throwable
        )

        // An ApiException is logged but never sent to analytics.
        if (throwable is ApiException) return
        if (::analyticsTracker.isInitialized) {
            analyticsTracker.send(
                DateUtils(
                    action = getErrorMessage(
                        throwable = throwable
                    ),
                    label = throwable.message,
                    source = DateUtils.Source.LOCAL
                )
            )
        }
    }

    open suspend fun processError(throwable: Throwable, overlayError: Boolean = false) {
        // For example, after 20 000 ms in the background (more than 15 000), the error is dropped
        // without reporting or a dialog.
        if (getBackgroundDuration() > APP_BACKGROUND_MIN_DURATION_LOADING_AGAIN) {
            return
        }

        reportError(
            throwable = throwable
        )

        val shouldDismissError = dispatchError(
            throwable = throwable
        )
        val alertUi = toAlertUI(
            throwable = throwable,
            overlay = overlayError
        )
        // A true result means appStateHandler took the error, so no dialog is emitted.
        if (shouldDismissError) {
            return
        }
        mutableEvents.emit(
            value = UiEffect.ShowDialog(
                alertUi
            )
        )
    }

    fun logError(throwable: Throwable) {
        i_2.d().g(throwable)
    }

    fun resetAppState() {
        viewModelScope.launch {
            appStateHandler.reset()
        }
    }

    fun runSafely(
        scope: CoroutineScope = viewModelScope,
        onError: (suspend (Throwable) -> Boolean)? = null,
        scheduleLoading: Boolean = false,
        overlayError: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The loading job is started before the block launches and is cancelled once the block or
        // its error handling ends. If that takes under 500 ms, ShowLoading is never emitted. Once
        // it has been emitted, cancelling the job does not clear it.
        val loadingJob: Job? = if (scheduleLoading) this.scheduleLoading() else null
        return scope.launch {
            try {
                block.invoke(this)
            } catch (e: CancellationException) {
                // Cancellation is not reported as an error.
            } catch (e: Throwable) {
                // If onError returns true, processError is skipped. If onError is null or returns
                // false, the error falls through to processError.
                val handled = onError?.invoke(e) ?: false
                if (!handled) {
                    processError(
                        throwable = e,
                        overlayError = overlayError
                    )
                }
            }
            loadingJob?.cancel()
        }
    }

    fun scheduleLoading(): Job {
        return viewModelScope.launch {
            delay(LOADING_DELAY_MILLIS)
            // This always emits from viewModelScope, even when runSafely was given another scope.
            mutableEvents.emit(UiEffect.ShowLoading)
        }
    }

    fun toAlertUI(throwable: Throwable, overlay: Boolean = false): DialogData = DialogData(
        title = resourceProvider.getString(StringRes.errorTitle),
        content = getErrorMessage(throwable),
        overlay = overlay
    )

    fun trackEvent(event: AnalyticsEvent) {
        analyticsTracker.send(event)
    }

    companion object {
        private const val LOADING_DELAY_MILLIS = 500L
        private const val APP_BACKGROUND_MIN_DURATION_LOADING_AGAIN = 15_000L
    }
}
