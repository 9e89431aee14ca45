/*
 * Drives an email-change form: each edit is checked against the customer's stored email and then
 * the email validator, and the outcome is written into a form state flow together with whether the
 * field is valid. The stored email is loaded in onCreate, so edits made before it arrives skip the
 * same-as-current check. Continue emits a navigation event carrying the mapped form email through
 * an event flow, which stays set until acknowledgeEvent resets it to Idle.
 */
package app.profile.email

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.TextMapper
import localization.ResourceIds
import fielddata.ActionUrl
import validation.FieldType
import app.usecase.utils.ValidateInputFieldUseCase
import validation.ValidationResult
import account.repository.AccountRepository
import app.email.update.EmailUpdateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

open class BaseEmailUpdateViewModel(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val encodingUtils: TextMapper,
) : BaseSharedViewModel() {

    private val formState = MutableStateFlow(EmailFormState())

    private val events: MutableStateFlow<EmailUpdateEvent> = MutableStateFlow(EmailUpdateEvent.Idle)

    /**
     * Null until onCreate's load completes; while null, getEmailError never reports the
     * same-as-current error.
     */
    private var email: String? = null

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(EmailUpdateEvent.Idle)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            val customerInfo = accountRepository.getCustomerInfo(false)
            email = customerInfo.email
        }
    }

    fun getEvents(): StateFlow<EmailUpdateEvent> = events

    fun getFormState(): StateFlow<EmailFormState> = formState

    // Entering the current email again counts as an error
    private fun getEmailError(value: String): String? {
        if (email?.equals(value, true) == true) {
            return resourceProvider.getString(ResourceIds.DimenIds.emailSameAsCurrent)
        } else {
            val validation = validateInputFieldUseCase.validate(value, FieldType.EMAIL)
            return if (validation is ValidationResult.Invalid) {
                validation.message
            } else {
                null
            }
        }
    }

    fun onContinueClick() {
        viewModelScope.launch {
            events.emit(
                EmailUpdateEvent.ToCodeValidation(
                    encodingUtils.mapSecondary(formState.value.email.value)
                )
            )
        }
    }

    fun onEmailChange(value: String) {
        viewModelScope.launch {
            val error = getEmailError(value)
            formState.update {
                // Error text and validity come from the same check; the field counts as valid
                // exactly when no error message was produced.
                it.withEmail(ActionUrl(value, error), error == null)
            }
        }
    }
}
