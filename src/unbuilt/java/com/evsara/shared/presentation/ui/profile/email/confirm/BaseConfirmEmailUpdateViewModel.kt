/*
 * Drives a screen that confirms an email change with a verification code. When the lifecycle owner
 * is created, it fills in the code field's label and hint, starts listening for a deep-link token,
 * and after a short pause requests a code unless a full-length code is already entered. A code is
 * checked when its length reaches codeLength, when verify is tapped, or when a deep-link token
 * arrives; success calls updateEmail(false) and emits Finish. Screen events go through one state
 * flow that is reset to Acknowledge once they are handled, and subclasses supply the email and the
 * update step.
 */
package com.evsara.shared.presentation.ui.profile.email.confirm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import bz.UiEffect
import c40.EmailEvent
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DateUtils
import cw.tickerFlow
import ex.R
import fx.BranchLinkHandler
import i00.Hint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import p30.ResendRequest
import p30.UiState
import t80.AccountRepository
import vv.AnalyticsEvent.EmailVerification.Completed
import vv.AnalyticsEvent.EmailVerification.ResendAttempt
import vv.AnalyticsEvent.EmailVerification.ResendCode
import vv.AnalyticsEvent.EmailVerification.Verify
import vv.AnalyticsParams.EmailVerification.Screens.Screen
import vv.AnalyticsParams.EmailVerification.Sources.Source

abstract class BaseConfirmEmailUpdateViewModel(
    private val accountRepository: AccountRepository,
    private val branchLinkHandler: BranchLinkHandler,
    private val dateUtils: DateUtils
) :

    BaseSharedViewModel() {

    /**
     * Set to true only after a code request succeeds, and cleared on back or after verification.
     * It picks between CancelUpdate and Back, and its inverse goes into the Verify analytics
     * event.
     */
    private var emailUpdating = false

    private val uiState = MutableStateFlow(UiState())

    /**
     * Being a StateFlow, it conflates equal values, so resetting it to Acknowledge lets a repeated
     * event reach collectors again.
     */
    private val emailEvents = MutableStateFlow<EmailEvent>(EmailEvent.Acknowledge)

    /**
     * Stays null until the first countdown starts, and onResendCodeClick reads it to report the
     * remaining wait.
     */
    private val remainingSeconds = MutableStateFlow<Long?>(null)

    private var countdownJob: Job? = null

    protected abstract fun getEmail(): String

    /**
     * Only resendCode increments it, before use, so the first resend attempt reports count 1.
     */
    private var resendCount = 0

    private fun initData() {
        runSafely {
            uiState.update {
                it.copy(
                    field = it.field.copy(
                        label = stringProvider.getString(R.string.raw_verification_code),
                        hint = Hint(stringProvider.getFormattedString(R.string.raw_verification_code_hint, getEmail()), getEmail())
                    )
                )
            }
            observeDeepLinkData()
            // The pause comes after the deep-link collector is launched, so a token can fill the
            // code before the check below decides whether to request one.
            delay(300L)
            // Request a code unless a complete one is already entered
            if (uiState.value.code.length != uiState.value.codeLength) sendCode()
        }
    }

    private fun observeCountdown() {
        // Cancelling the previous job makes each successful send restart the countdown, instead of
        // two tickers both writing remainingSeconds.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            remainingSeconds.emit(RESEND_COUNTDOWN)
            tickerFlow(RESEND_COUNTDOWN)
                .collect {
                    remainingSeconds.emit(it)
                }
        }
    }

    private fun observeDeepLinkData() {
        viewModelScope.launch {
            // Only the first non-null token is used, so later deep links don't overwrite the code.
            branchLinkHandler.deepLinkData
                .map { it?.token }
                .filterNotNull()
                .take(1)
                .collect { code ->
                    uiState.emit(uiState.value.copy(code = code))
                    validateCode()
                }
        }
    }

    fun getEventFlow(): StateFlow<EmailEvent> = emailEvents
    fun getUiStateFlow(): StateFlow<UiState> = uiState

    fun onBackClick() {
        viewModelScope.launch {
            if (emailUpdating) {
                emailEvents.emit(EmailEvent.CancelUpdate)
            } else {
                emailEvents.emit(EmailEvent.Back)
            }
            // Runs in both branches, after the navigation event has been emitted.
            updateEmail(false)
            emailUpdating = false
        }
    }

    fun onCodeChanged(value: String) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(code = value))
            // Validation fires only on an exact length match: with codeLength 6, typing the sixth
            // character validates, while pasting seven characters does not.
            if (value.length == uiState.value.codeLength) validateCode()
        }
    }

    fun onVerifyClick() {
        validateCode()
    }

    fun onResendCodeClick() {
        viewModelScope.launch {
            trackEvent(
                ResendCode(
                    screen = Screen.UPDATE_EMAIL,
                    source = Source.UPDATE_EMAIL
                )
            )

            // Holds the last countdown value; if no code has been sent yet it is null, and
            // remainingTime is null as well.
            val ms = remainingSeconds.value
            val remainingTime = ms?.let { dateUtils.formatSeconds(it, true) }
            val resendRequest = ResendRequest(remainingTime, getEmail())

            emailEvents.emit(EmailEvent.ResendCode(resendRequest))
        }
    }

    /**
     * Unlike onResendCodeClick, which only emits a ResendCode event, this actually requests a new
     * code.
     */
    fun resendCode() {
        trackEvent(
            ResendAttempt(
                count = ++resendCount,
                screen = Screen.UPDATE_EMAIL,
                source = Source.UPDATE_EMAIL
            )
        )
        sendCode()
    }

    protected abstract suspend fun updateEmail(isUpdating: Boolean)

    private fun sendCode() {
        runSafely(failHandler = {
            acknowledgeEvent()
            false
        }) {
            // SendCode is emitted first, then the request, updateEmail(true) and the flag follow;
            // the countdown starts only if every earlier step completes, and the fail handler
            // resets the event to Acknowledge.
            emailEvents.emit(EmailEvent.SendCode)
            accountRepository.requestCode(getEmail())
            updateEmail(true)
            emailUpdating = true
            trackEvent(Completed)
            acknowledgeEvent()
            observeCountdown()
        }
    }

    private fun validateCode() {
        // Uses a scope from createScope, unlike sendCode; on failure the loading and verified
        // flags are both cleared.
        runSafely(
            scope = createScope(),
            failHandler = {
                uiState.emit(uiState.value.copy(isLoading = false, isVerified = false))
                false
            },
        ) {
            generalEvent.emit(UiEffect.Loading)
            val code = uiState.value.code
            accountRepository.verifyCode(code, getEmail())
            trackEvent(
                Verify(
                    emailUpdating.not(),
                    Screen.UPDATE_EMAIL,
                    Source.UPDATE_EMAIL
                )
            )
            updateEmail(false)
            emailUpdating = false
            emailEvents.emit(EmailEvent.Finish)
            acknowledgeGeneralEvent()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            emailEvents.emit(EmailEvent.Acknowledge)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    companion object {
        /**
         * Emitted as the first remainingSeconds value and passed to tickerFlow.
         */
        private const val RESEND_COUNTDOWN = 30000L
    }

}
