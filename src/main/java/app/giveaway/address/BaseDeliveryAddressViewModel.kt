/*
 * Drives an add-or-edit delivery address form. On creation it loads the customer profile and any
 * address already in the shared holder, then publishes a prefilled form through a state flow. Each
 * field-change handler copies the current Data state, attaches that field's error and re-emits it,
 * with the save button enabled only when every required field is non-blank and has no error.
 * Saving sends the form to the account repository, stores the returned address in the holder and
 * emits a dismiss event before the save and a success dialog after it. Handlers and saving do
 * nothing until the initial load has emitted a Data state.
 */
package app.giveaway.address

import account.repository.AccountRepository
import alerts.AlertUi
import androidx.lifecycle.viewModelScope
import app.core.UnsetSentinel
import app.customer.CustomerInfo
import app.delivery.Address
import dialog.DialogState
import app.giveaway.address.holder.DeliveryAddressDataHolder
import app.address.form.DeliveryAddressState
import fielddata.ActionUrl
import inject.ResourceProvider
import com.evsara.admin.R
import app.usecase.utils.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localization.ResourceIds
import viewmodel.BaseSharedViewModel

open class BaseDeliveryAddressViewModel(
    private val accountRepository: AccountRepository,
    private val deliveryAddressDataHolder: DeliveryAddressDataHolder,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {
    /**
     * Starts as Loading; every handler and onSaveClick returns early until loadInitialData
     * replaces it with Data.
     */
    private val state = MutableStateFlow<DeliveryAddressState>(DeliveryAddressState.Loading)
    /**
     * Assigned before the first Data state is emitted, so onSaveClick, which requires Data, always
     * finds it initialized.
     */
    private lateinit var customerInfo: CustomerInfo

    init {
        // The init block follows the property declarations, so state already exists when loading
        // starts here.
        loadInitialData()
    }

    fun getUiState(): StateFlow<DeliveryAddressState> = state

    private fun loadInitialData() {
        runSafely {
            customerInfo = accountRepository.getCustomerInfo(false)
            val address = deliveryAddressDataHolder.address
            // The title picks add or edit by whether the holder has an address, and missing values
            // become empty strings.
            val form = DeliveryAddressState.Data(
                title = internalResourceProvider.getString(
                    if (address == null) R.string.add_delivery_address_title else R.string.edit_delivery_address_title
                ),
                firstName = ActionUrl(address?.firstName.orEmpty()),
                lastName = ActionUrl(address?.lastName.orEmpty()),
                addressLine1 = ActionUrl(address?.address?.address1.orEmpty()),
                addressLine2 = ActionUrl(address?.address?.address2.orEmpty()),
                city = ActionUrl(address?.address?.city.orEmpty()),
                state = ActionUrl(address?.address?.state.orEmpty()),
                postalCode = ActionUrl(address?.address?.postalCode.orEmpty()),
                phoneNumber = ActionUrl(address?.phone.orEmpty()),
                isButtonEnabled = false,
            )
            // The button state is derived rather than fixed: a new address has all fields blank
            // and starts disabled, while a fully filled stored address starts enabled.
            state.emit(form.copy(isButtonEnabled = form.isAddressComplete()))
        }
    }

    // A pending validation error keeps the form incomplete.
    private suspend fun updateState(form: DeliveryAddressState.Data, error: String?) {
        // An empty-string error still counts as an error. For example, onCityChange("  ") passes
        // "", so the button turns off although no message is shown.
        val newForm = form.copy(isButtonEnabled = error == null && form.isAddressComplete())
        state.emit(newForm)
    }

    fun onAddress1Change(value: String) {
        // The copy is built from the state snapshot taken when the handler is called, not when the
        // coroutine runs.
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            // An empty error marks a blank required field without showing a message.
            val error = if (value.isBlank()) "" else null
            updateState(address.copy(addressLine1 = ActionUrl(value, error)), error)
        }
    }

    fun onPostalCodeChange(value: String) {
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            // The validation result reaches updateState even for a blank value, but the field
            // shows no message then. A blank value also fails isAddressComplete, so the button is
            // disabled either way.
            val error: String? = getFieldErrorMessage(value, FieldType.POSTAL_CODE)
            updateState(
                address.copy(
                    postalCode = ActionUrl(
                        value = value,
                        error = if (value.isNotBlank()) error else null,
                    )
                ),
                error
            )
        }
    }

    fun onFirstNameChange(value: String) {
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            val error: String? = getFieldErrorMessage(value, FieldType.FIRST_NAME)
            updateState(
                address.copy(
                    firstName = ActionUrl(
                        value = value,
                        error = if (value.isNotBlank()) error else null,
                    )
                ),
                error
            )
        }
    }

    fun onLastNameChange(value: String) {
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            val error: String? = getFieldErrorMessage(value, FieldType.LAST_NAME)
            updateState(
                address.copy(
                    lastName = ActionUrl(
                        value = value,
                        error = if (value.isNotBlank()) error else null,
                    )
                ),
                error
            )
        }
    }

    fun onPhoneNumberChange(value: String) {
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            val error: String? = getFieldErrorMessage(value, FieldType.PHONE)
            updateState(
                address.copy(
                    phoneNumber = ActionUrl(
                        value = value,
                        error = if (value.isNotBlank()) error else null,
                    )
                ),
                error
            )
        }
    }

    fun onAddress2Change(value: String) {
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            updateState(address.copy(addressLine2 = ActionUrl(value, null)), null)
        }
    }

    fun onCityChange(value: String) {
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            val error: String? = if (value.isBlank()) "" else null
            updateState(
                address.copy(
                    city = ActionUrl(value, error)
                ),
                error
            )
        }
    }

    fun onStateChange(value: String) {
        val address = state.value as? DeliveryAddressState.Data ?: return
        viewModelScope.launch {
            val error = if (value.isBlank()) "" else null
            updateState(
                address.copy(
                    state = ActionUrl(value, error)
                ),
                error
            )
        }
    }

    fun onSaveClick() {
        val address = state.value as? DeliveryAddressState.Data ?: return
        runSafely {
            // The dismiss event is emitted before the repository call, so it goes out even if the
            // save fails.
            uiEventFlow.emit(DialogState.Dismissed)
            val savedAddress = accountRepository.saveAddress(
                Address(
                    id = deliveryAddressDataHolder.address?.id ?: UnsetSentinel.UNSET,
                    firstName = address.getFirstNameText().value,
                    lastName = address.getLastNameText().value,
                    email = customerInfo.email,
                    phone = address.getPhoneNumberText().value,
                    address = app.facility.Address(
                        address1 = address.getAddressLine1Text().value,
                        address2 = address.getAddressLine2Text().value,
                        city = address.getCityText().value,
                        state = address.getStateText().value,
                        postalCode = address.getPostalCodeText().value,
                        countryCode = null,
                    )
                )
            )
            // Later saves from this view model read the holder, so they reuse the returned
            // address's id.
            deliveryAddressDataHolder.address = savedAddress
            uiEventFlow.emit(
                DialogState.Success(
                    AlertUi(
                        resourceProvider.getString(ResourceIds.Strings.successTitle),
                        internalResourceProvider.getString(R.string.delivery_address_saved)
                    )
                )
            )
        }
    }

    private fun DeliveryAddressState.Data.isAddressComplete(): Boolean {
        return isFieldValid(getFirstNameText()) &&
                isFieldValid(getLastNameText()) &&
                isFieldValid(getAddressLine1Text()) &&
                isFieldValid(getCityText()) &&
                isFieldValid(getPhoneNumberText()) &&
                isFieldValid(getStateText()) &&
                isFieldValid(getPostalCodeText())
    }

    /**
     * A field passes only with a non-blank value and a null error. Both "" and a real message fail
     * it.
     */
    private fun isFieldValid(field: ActionUrl): Boolean = field.value.isNotBlank() && field.error == null

    private fun getFieldErrorMessage(value: String, fieldType: FieldType): String? {
        // Only an Invalid result yields a message; every other result maps to null, meaning the
        // field is accepted.
        return when (val result = validateInputFieldUseCase.validate(value, fieldType)) {
            is ValidationResult.Invalid -> {
                result.message
            }

            else -> {
                null
            }
        }
    }
}
