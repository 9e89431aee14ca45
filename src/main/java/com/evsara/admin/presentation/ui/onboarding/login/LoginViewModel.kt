/*
 * Holds the login form state, validates email and password as they change, and submits the
 * credentials through the account repository. Each update launches a coroutine that validates the
 * new text and then replaces the whole LoginViewState with a copy holding the field's value, its
 * error and a combined form-valid flag. login reads the current state snapshot, so it submits
 * whatever field values were last emitted.
 */
package com.evsara.admin.presentation.ui.onboarding.login

import account.AccountRepository
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import analytics.events.AnalyticsEvent
import fielddata.ActionUrl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.usecase.utils.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import viewmodel.BaseSharedViewModel
import viewstate.LoginViewState

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase
) : BaseSharedViewModel() {
    private val mutableViewState = MutableStateFlow(LoginViewState())
    val viewState: StateFlow<LoginViewState>
        get() = mutableViewState

    /**
     * Needs non-blank text and no error, so an untouched field with no error still counts as
     * invalid and keeps the form invalid.
     */
    fun isFieldValid(fieldViewData: ActionUrl) = fieldViewData.value.isNotBlank() && fieldViewData.error == null

    fun login() {
        runSafely {
            val vs = mutableViewState.value
            // The dialog event is emitted before the repository call, and the analytics event is
            // tracked only if login returns without throwing.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            accountRepository.login(vs.email.value, vs.password.value)
            trackEvent(AnalyticsEvent.Login.Submitted)
        }
    }

    fun updateEmail(email: String) = validateEmail(email)

    fun updatePassword(password: String) = validatePassword(password)

    fun onPasswordVisibilityChanged(passwordVisible: Boolean) {
        viewModelScope.launch {
            // Only the visibility flag changes; the field values and form validity carry over.
            mutableViewState.emit(mutableViewState.value.copy(passwordVisible = passwordVisible))
        }
    }

    fun validateEmail(email: String) {
        viewModelScope.launch {
            val error = validateInputFieldUseCase.validate(email, FieldType.EMAIL)
            val errorMessage = (error as? ValidationResult.Invalid)?.message
            // A blank email shows no error, but isFormValid tests the raw errorMessage, so a blank
            // email the use case rejects still leaves the form invalid.
            mutableViewState.emit(mutableViewState.value.copy(
                            email = ActionUrl(email, if (email.isNotBlank()) errorMessage else null),
                            isFormValid = errorMessage == null && isFieldValid(mutableViewState.value.password)
                        )
                    )
        }
    }

    fun validatePassword(password: String) {
        viewModelScope.launch {
            val error = validateInputFieldUseCase.validate(password, FieldType.PASSWORD)
            val errorMessage = (error as? ValidationResult.Invalid)?.message
            // Mirrors the email path, checking the stored email with isFieldValid.
            mutableViewState.emit(mutableViewState.value.copy(
                            password = ActionUrl(password, if(password.isNotBlank()) errorMessage else null),
                            isFormValid = errorMessage == null && isFieldValid(mutableViewState.value.email)
                        )
                    )
        }
    }
}
