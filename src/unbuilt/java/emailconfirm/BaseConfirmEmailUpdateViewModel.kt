package emailconfirm

import account.repository.AccountRepository
import analytics.events.AnalyticsEvent2
import analytics.events.CardProperties.Onboarding.AccountStatus.AccountStatusValue
import analytics.events.CardProperties.Onboarding.FlowProperty.Flow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.branch.BranchLinkHandler
import dialogs.DialogState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.ResourceIds
import app.scoring2.ResendCodeViewData
import app.scoring2.SignOnCodeViewState
import app.texts.AnnotatedTextViewData
import app.core.TimeFormatter
import util.tickerFlow
import app.verification.state.VerificationState
import viewmodel.BaseSharedViewModel

/**
 * A base class for the confirm email update screens
 *
 * @property accountRepository - a repository to validate the code
 * @property branchLinkHandler - a handler to listen for the deep links
 * @property dateUtils - a util to format received times
 */
abstract class BaseConfirmEmailUpdateViewModel(
    private val accountRepository: AccountRepository,
    private val branchLinkHandler: BranchLinkHandler,
    private val dateUtils: TimeFormatter
) : BaseSharedViewModel() {

    private val mutableUiState = MutableStateFlow(SignOnCodeViewState())
    val uiState: StateFlow<SignOnCodeViewState>
        get() = mutableUiState

    /**
     * Notifying the Fragment about different events
     */
    private val mutableEvents = MutableStateFlow<VerificationState>(VerificationState.Idle)
    val events: StateFlow<VerificationState>
        get() = mutableEvents

    /**
     * Time left until the Resend button will be enabled
     */
    private val countdownSeconds = MutableStateFlow<Long?>(null)

    /**
     * A Job used to run a timer
     */
    protected var countdownJob: Job? = null

    /**
     * User's email address, set by the child classes
     */
    abstract val email: String

    /**
     * Indicates whether user has ever submitted a code
     */
    private var codeSent = false

    /**
     * Number of resend requests, sent with the analytics event
     */
    private var eventCounter = 0

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    private fun initData() {
        // Setting the screen texts
        launchCoroutine {
            mutableUiState.update {
                it.copy(
                    data = it.data.copy(
                        title = resources.getString(ResourceIds.Strings.sign_in_text_email_confirmation_01),
                        subtitle = AnnotatedTextViewData(
                            text = resources.getFormattedString(ResourceIds.Strings.sign_in_text_email_confirmation_02, email),
                            boldText = email
                        )
                    )
                )
            }

            observeDeepLinkData()
            // Using delay to avoid sending the code twice
            delay(300L)
            // A code already filled to full length (for example, by a deep link that arrived
            // during the delay) is validated instead, so no new code is sent in that case.
            if (uiState.value.code.length != uiState.value.codeMaxLength) {
                sendCode()
            }
        }
    }

    /**
     * Responsible for handling the resend button state. State listened by the fragment
     */
    private fun observeCountdown() {
        // Cancelling the old job in case it hasn't been finished yet
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Despite the name, this value is in milliseconds: 30000 is 30 seconds, and it is
            // passed as timeLeftMs when formatted.
            val totalSeconds = 30000L
            countdownSeconds.emit(totalSeconds)
            tickerFlow(totalSeconds)
                .collect { remainingMs ->
                    if (remainingMs == 0L) {
                        countdownSeconds.emit(null)
                    } else {
                        countdownSeconds.emit(remainingMs)
                    }
                }
        }
    }

    private fun observeDeepLinkData() {
        // Observing the incoming deep links
        viewModelScope.launch {
            // Only the first non-null code from a deep link is used; later links are ignored for
            // the life of this view model.
            branchLinkHandler.resultFlow
                .map { result -> result?.code }
                .filterNotNull()
                .take(1)
                .collect { code ->
                    mutableUiState.update { it.copy(code = code) }
                    // Validates the code from the link straight away, without waiting for the
                    // confirm click.
                    validateCode()
                }
        }
    }

    /**
     * Handle back press on the confirm screen
     */
    fun onBackClick() {
        viewModelScope.launch {
            mutableEvents.emit(
                if (codeSent) {
                    VerificationState.BackToEditProfile
                } else {
                    VerificationState.Back
                }
            )
            setLoading(false)
        }
    }

    /**
     * Storing the entered code when it's changed
     */
    fun onCodeChange(value: String) {
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(
                    code = value,
                    isCodeInvalid = false,
                    isNextEnabled = value.length == it.codeMaxLength
                )
            }
        }
    }

    /**
     * Handling the confirm button click and validating the entered code
     */
    fun onConfirmClick() {
        validateCode()
    }

    /**
     * Handling the ResendCode button event, tracked as the user not having received the email
     */
    fun onResendCodeClick() {
        viewModelScope.launch {
            trackEvent(
                AnalyticsEvent2.Onboarding.DidntReceiveEmailBtn(
                    AccountStatusValue.UPDATE_EMAIL,
                    Flow.UPDATE_EMAIL
                )
            )
            mutableEvents.emit(
                VerificationState.ResendCode(
                    ResendCodeViewData(
                        // Null when no countdown is running
                        timeLeft = countdownSeconds.value?.let { dateUtils.formatRemaining(timeLeftMs = it, showSeconds = true) },
                        email = email
                    )
                )
            )
        }
    }

    /**
     * Requesting a new code
     */
    fun requestCodeResend() {
        // Counts resends for this view model's lifetime; the count is sent with each resend event.
        eventCounter++

        // Tracking the resend button click
        trackEvent(
            AnalyticsEvent2.Onboarding.ResendEmailBtn(
                eventCounter,
                AccountStatusValue.UPDATE_EMAIL,
                Flow.UPDATE_EMAIL
            )
        )

        sendCode()
    }

    /**
     * Responsible for communicating with the BE and sending the code to that email
     */
    private fun sendCode() {
        // Returning false from the interceptor lets the base class go on handling the error; the
        // events flow is first reset to Idle so SendCodeLoading does not stay shown.
        launchCoroutine(exceptionInterceptor = {
            // Canceling the loader if any error occurred
            acknowledgeEvent()
            false
        }) {
            mutableEvents.emit(VerificationState.SendCodeLoading)
            accountRepository.sendEmailCode(email)
            codeSent = true
            // Reached only after sendEmailCode returns without throwing, so the child is told a
            // code was sent only on success.
            setLoading(true)

            trackEvent(AnalyticsEvent2.Onboarding.EmailCodeSent)
            acknowledgeEvent()
            // Restarted on every successful send, so each resend begins a fresh 30 second window.
            observeCountdown()
        }
    }

    /**
     * Responsible for sending the code entered by the user and validating that code
     */
    private fun validateCode() {
        // On any failure the code is marked invalid and Next is disabled until the user edits the
        // code again.
        launchCoroutine(loader, exceptionInterceptor = {
            mutableUiState.emit(
                mutableUiState.value.copy(
                    isCodeInvalid = true,
                    isNextEnabled = false
                )
            )
            false
        }) {
            // Refreshing the profile
            uiEvents.emit(DialogState.ProfileRefreshEvent)

            // Reads the code at the time of the call, so it validates whatever the field holds,
            // whether typed or from a deep link.
            accountRepository.validateEmailCode(uiState.value.code, email)
            trackEvent(
                AnalyticsEvent2.Onboarding.CodeValidatedSuccessfully(
                    !codeSent,
                    AccountStatusValue.UPDATE_EMAIL,
                    Flow.UPDATE_EMAIL
                )
            )

            setLoading(false)
            mutableEvents.emit(VerificationState.Success)
            acknowledgeGeneralEvent()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            // Resets the one-shot event so the same state can be emitted again, since a StateFlow
            // drops a value equal to the current one.
            mutableEvents.emit(VerificationState.Idle)
        }
    }

    /**
     * Implemented by the child classes; called with true after a code is sent
     * and with false after a validation or a back press
     */
    abstract suspend fun setLoading(isLoading: Boolean)
}
