package com.evsara.shared.presentation.ui.giveaway.address

import androidx.lifecycle.viewModelScope
import bz.UiEffect
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DefaultValues
import ex.SharedRes.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import l90.CustomerInfo
import n90.DeliveryAddressDetails
import o80.ValidateInputFieldUseCase
import p80.AddressField
import p80.ValidationResult
import t80.AccountRepository
import v80.AddressSummary
import vy.AmountInfo
import w10.DeliveryAddressViewState
import wy.ResourceProvider
import x10.DeliveryAddressDataHolder

/**
 * This view model is used for [DeliveryAddressViewState].
 *
 * [accountRepository] is the repository for accessing the account information.
 * [deliveryAddressDataHolder] is the data holder class for holding the delivery address information.
 * [validateInputFieldUseCase] is the use case for validating the input fields.
 * [internalResourceProvider] is the resource provider for getting the string resources.
 *
 * @param accountRepository The repository to be used for accessing the account information.
 * @param deliveryAddressDataHolder The data holder to be used for holding the delivery address information.
 * @param validateInputFieldUseCase The use case to be used for validating the input fields.
 * @param internalResourceProvider The resource provider to be used for getting the string resources.
 */
internal open class BaseDeliveryAddressViewModel(
    private val accountRepository: AccountRepository,
    private val deliveryAddressDataHolder: DeliveryAddressDataHolder,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {
    private val viewState = MutableStateFlow<DeliveryAddressViewState>(
        DeliveryAddressViewState.Initial
    )

    /**
     * This variable is used for specifying the customer info.
     */
    private lateinit var customerInfo: CustomerInfo

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            // customerInfo is assigned before Content is emitted. onSaveClick reads it only after
            // a Content state exists, so the lateinit is already set by then.
            customerInfo = accountRepository.getCustomerInfo(forceReload = false)
            val deliveryAddress = deliveryAddressDataHolder.deliveryAddress

            // With no stored address the screen is in add mode, and with one it is in edit mode.
            // Only the title differs; fields prefill from the stored address or start empty.
            val title = internalResourceProvider.getString(
                if (deliveryAddress == null)
                    StringRes.TEXT_DELIVERY_ADDRESS_ADD_TITLE
                else
                    StringRes.TEXT_DELIVERY_ADDRESS_EDIT_TITLE
            )
            val firstName = deliveryAddress?.firstName ?: ""
            val lastName = deliveryAddress?.lastName ?: ""
            val address1 = deliveryAddress?.address?.line1 ?: ""
            val address2 = deliveryAddress?.address?.line2 ?: ""
            val city = deliveryAddress?.address?.city ?: ""
            val state = deliveryAddress?.address?.state ?: ""
            val postalCode = deliveryAddress?.address?.postCode ?: ""
            val phoneNumber = deliveryAddress?.phone ?: ""
            val newViewState = DeliveryAddressViewState.Content(
                title = title,
                firstName = AmountInfo(firstName),
                lastName = AmountInfo(lastName),
                addressLine1 = AmountInfo(address1),
                addressLine2 = AmountInfo(address2),
                city = AmountInfo(city),
                state = AmountInfo(state),
                postalCode = AmountInfo(postalCode),
                phone = AmountInfo(phoneNumber),
                isNextEnabled = false
            )
            // Next is computed from the prefilled values, so an existing complete address can be
            // saved at once, while a new empty form starts disabled.
            viewState.emit(newViewState.copy(isNextEnabled = isViewStateValid(newViewState)))
        }
    }

    /**
     * This method works when a value is set for firstName text field.
     *
     * @param value The firstName input value.
     */
    fun onFirstNameChange(value: String) {
        val currentViewState = viewState.value
        // Edits made before initial data has loaded are dropped, because only Content carries the
        // field values to copy from.
        if (currentViewState !is DeliveryAddressViewState.Content) return

        // The copy starts from the state read before launch, so each handler changes only its own
        // field on top of that snapshot.
        viewModelScope.launch {
            val errorMessage = validateInputField(value, AddressField.FIRST_NAME)
            val newViewState = currentViewState.copy(
                firstName = AmountInfo(
                    amount = value,
                    errorMessage = errorMessage.takeIf { value.isNotBlank() }
                )
            )
            // Next depends both on this field's own validation result and on every required field
            // passing isFieldValid.
            updateViewState(newViewState, errorMessage)
        }
    }

    private suspend fun updateViewState(newViewState: DeliveryAddressViewState.Content, error: String?) {
        // The error check covers the field just edited; isViewStateValid then re-checks all
        // required fields against the new state.
        viewState.emit(newViewState.copy(isNextEnabled = error == null && isViewStateValid(newViewState)))
    }

    /**
     * This method works when a value is set for lastName text field.
     *
     * @param value The lastName input value.
     */
    fun onLastNameChange(value: String) {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        viewModelScope.launch {
            val errorMessage = validateInputField(value, AddressField.LAST_NAME)
            val newViewState = currentViewState.copy(
                lastName = AmountInfo(
                    amount = value,
                    errorMessage = errorMessage.takeIf { value.isNotBlank() }
                )
            )
            updateViewState(newViewState, errorMessage)
        }
    }

    /**
     * This method works when a value is set for phoneNumber text field.
     *
     * @param value The phoneNumber input value.
     */
    fun onPhoneNumberChange(value: String) {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        viewModelScope.launch {
            val errorMessage = validateInputField(value, AddressField.PHONE)

            val newViewState = currentViewState.copy(
                phone = AmountInfo(
                    amount = value,
                    errorMessage = errorMessage.takeIf { value.isNotBlank() }
                )
            )
            updateViewState(newViewState, errorMessage)
        }
    }

    /**
     * This method works when a value is set for postalCode text field.
     *
     * @param value The postalCode input value.
     */
    fun onPostalCodeChange(value: String) {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        viewModelScope.launch {
            val errorMessage = validateInputField(value, AddressField.POSTAL_CODE)

            val newViewState = currentViewState.copy(
                postalCode = AmountInfo(
                    amount = value,
                    errorMessage = errorMessage.takeIf { value.isNotBlank() }
                )
            )
            updateViewState(newViewState, errorMessage)
        }
    }

    /**
     * This method works when the SAVE button is clicked.
     */
    fun onSaveClick() {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        runSafely {
            mutableEvents.emit(UiEffect.HideLoading)

            // A new address has no id yet, so the default id is sent in its place. An edit keeps
            // the id of the stored address.
            val deliveryAddressId = deliveryAddressDataHolder.deliveryAddress?.id
                ?: DefaultValues.defaultId()
            val firstName = currentViewState.firstName.amount
            val lastName = currentViewState.lastName.amount
            // Email in the saved summary comes from customerInfo, while phone comes from the form
            // field.
            val email = customerInfo.email
            val phone = currentViewState.phone.amount
            val addressPart = DeliveryAddressDetails(
                line1 = currentViewState.addressLine1.amount,
                line2 = currentViewState.addressLine2.amount,
                city = currentViewState.city.amount,
                state = currentViewState.state.amount,
                postCode = currentViewState.postalCode.amount,
                country = null
            )

            val deliveryAddress = AddressSummary(
                id = deliveryAddressId,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phone = phone,
                address = addressPart
            )
            val updatedDeliveryAddress = accountRepository.saveDeliveryAddress(deliveryAddress)
            // The saved result replaces the held address, so a later visit to this screen opens in
            // edit mode with the returned data.
            deliveryAddressDataHolder.deliveryAddress = updatedDeliveryAddress

            mutableEvents.emit(UiEffect.ShowDialog())
        }
    }

    /**
     * This method works when a value is set for state text field.
     *
     * @param value The state input value.
     */
    fun onStateChange(value: String) {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        viewModelScope.launch {
            // An empty string, rather than null, marks the field invalid for isFieldValid while
            // showing no error text. A blank state value therefore disables Next without a
            // message.
            val errorMessage = if (value.isNotBlank()) {
                null
            } else {
                ""
            }
            val newViewState = currentViewState.copy(
                state = AmountInfo(
                    amount = value,
                    errorMessage = errorMessage
                )
            )
            updateViewState(newViewState, errorMessage)
        }
    }

    /**
     * Only an Invalid result yields a message; every other result counts as valid and returns
     * null.
     */
    private fun validateInputField(inputValue: String, fieldName: AddressField): String? {
        val result = validateInputFieldUseCase.validate(inputValue, fieldName)
        return when (result) {
            is ValidationResult.Invalid -> result.errorMessage
            else -> null
        }
    }

    /**
     * This method returns a value of [DeliveryAddressViewState].
     *
     * @return a value of [DeliveryAddressViewState].
     */
    fun getViewState(): StateFlow<DeliveryAddressViewState> = viewState

    /**
     * addressLine2 is not part of this check, so leaving it empty never blocks Next.
     */
    private fun isViewStateValid(newViewState: DeliveryAddressViewState.Content): Boolean {
        return isFieldValid(newViewState.firstName)
                && isFieldValid(newViewState.lastName)
                && isFieldValid(newViewState.addressLine1)
                && isFieldValid(newViewState.city)
                && isFieldValid(newViewState.phone)
                && isFieldValid(newViewState.state)
                && isFieldValid(newViewState.postalCode)
    }

    private fun isFieldValid(data: AmountInfo): Boolean {
        // A field passes only when it has non-blank text and no error marker at all. This means an
        // empty-string error also fails the check.
        return data.amount.isNotBlank() && data.errorMessage == null
    }

    /**
     * This method works when a value is set for addressLine1 text field.
     *
     * @param value The line1 input value.
     */
    fun onAddress1Change(value: String) {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        viewModelScope.launch {
            // An empty string marks a blank line 1 as invalid without any visible message. Line 1
            // is required by isViewStateValid.
            val error = if (value.isNotBlank()) {
                null
            } else {
                ""
            }
            val newViewState = currentViewState.copy(
                addressLine1 = AmountInfo(
                    amount = value,
                    errorMessage = error
                )
            )
            updateViewState(newViewState, error)
        }
    }

    /**
     * This method works when a value is set for addressLine2 text field.
     *
     * @param value The line2 input value.
     */
    fun onAddress2Change(value: String) {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        viewModelScope.launch {
            // Line 2 is optional, so any value, including blank, is accepted with no error.
            val newViewState = currentViewState.copy(
                addressLine2 = AmountInfo(
                    amount = value,
                    errorMessage = null
                )
            )
            updateViewState(newViewState, null)
        }
    }

    /**
     * This method works when a value is set for city text field.
     *
     * @param value The city input value.
     */
    fun onCityChange(value: String) {
        val currentViewState = viewState.value
        if (currentViewState !is DeliveryAddressViewState.Content) return

        viewModelScope.launch {
            // A blank city gets the empty-string marker, so Next is disabled without an error text
            // being shown.
            val errorMessage = if (value.isNotBlank()) {
                null
            } else {
                ""
            }
            val newViewState = currentViewState.copy(
                city = AmountInfo(
                    amount = value,
                    errorMessage = errorMessage
                )
            )
            updateViewState(newViewState, errorMessage)
        }
    }
}
