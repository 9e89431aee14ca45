/*
 * Drives an email-change form. On creation it loads the account's current email. Each edit is
 * checked against that email and the input validator, and the result and an enable flag go into
 * the UI state. Continue encodes the entered email and emits it as an event, which the screen
 * clears with acknowledgeEvent.
 */
package com.evsara.shared.presentation.ui.profile.email.update

import account.AccountRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import emailupdate.EmailUpdateEvent
import emailupdate.UiState
import encoding.EncodingUtils
import input.AmountInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import res.R
import usecase.ValidateInputFieldUseCase
import validation.InputType
import validation.ValidationResult

open class BaseEmailUpdateViewModel(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val encodingUtils: EncodingUtils
) : BaseSharedViewModel() {
    /**
     * Stays null until the load in onCreate succeeds; while null, the same-email check is skipped
     * and only format validation applies.
     */
    private var currentEmail: String? = null
    private val uiStateFlow = MutableStateFlow(UiState())
    /**
     * A StateFlow keeps only its latest value, so an event stays visible until acknowledgeEvent
     * resets it to None.
     */
    private val eventFlow = MutableStateFlow<EmailUpdateEvent>(EmailUpdateEvent.None)
    val events: StateFlow<EmailUpdateEvent> = eventFlow
    val uiState: StateFlow<UiState> = uiStateFlow

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            currentEmail = accountRepository.load(false).email
        }
    }

    fun onEmailChange(value: String) {
        viewModelScope.launch {
            val emailError = validateEmail(value) // verify invalid or same email
            uiStateFlow.update {
                it.withEmail(
                    email = AmountInfo(value = value, error = emailError),
                    isEnable = emailError == null
                )
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(EmailUpdateEvent.None)
        }
    }

    private fun validateEmail(email: String): String? {
        if (currentEmail?.equals(email, ignoreCase = true) == true) {
            return resources.getString(R.string.err_email_is_same)
        }

        val validationResult = validateInputFieldUseCase.validate(email, InputType.EMAIL)
        // Any result other than Invalid yields null, which enables the button.
        return (validationResult as? ValidationResult.Invalid)?.message
    }

    fun onContinueClick() {
        viewModelScope.launch {
            // Encodes the email last stored by onEmailChange; it is not validated again here.
            val responseEncoded = encodingUtils.encode(uiStateFlow.value.emailInfo.value)
            eventFlow.emit(EmailUpdateEvent.ContinueClick(responseEncoded))
        }
    }
}
