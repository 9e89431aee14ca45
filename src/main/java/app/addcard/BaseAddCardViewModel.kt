/*
 * Drives an add-card form. initData loads account and payment data and emits a prefilled
 * CardFormState.Data. Each field handler then validates or reformats one input and emits a copy
 * with isButtonEnabled recomputed. save sends the card to the payment repository and reports the
 * outcome. Form state lives in mutableCardState and outcomes in mutableEventFlow, which the UI
 * resets with acknowledgeEvent. Every handler and save return without effect until the state is
 * Data, so initData has to run first, and the optional address and CSC fields it leaves null are
 * never created later.
 */
package app.addcard

import analytics.events.AnalyticsEvent2
import androidx.lifecycle.viewModelScope
import alerts.AlertUi
import dialog.DialogState
import fielddata.ActionUrl
import app.core.TimeFormatter
import app.payment.CardRequest
import app.payment.CardType
import app.payment.IdResult
import localization.ResourceIds.DimenIds as ResourceIds
import app.usecase.utils.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import account.repository.AccountRepository
import di.support.InjectableMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import payment.card.AddCardResult
import payment.card.AddCardUiState
import payment.card.CardFormState
import payment.card.PayOption
import viewmodel.BaseSharedViewModel

/**
 * Open so that subclasses can override onActionCompleted. The four dependencies supply customer
 * data, payment attributes and saving, field validation, and the epoch times for the expiry check.
 */
open class BaseAddCardViewModel @InjectableMember constructor(
    private val paymentRepository: IdResult,
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val dateUtils: TimeFormatter
) : BaseSharedViewModel() {

    /**
     * Starts as Empty and becomes Data only when initData's block emits. Handlers read its current
     * value, so an edit made before then is dropped.
     */
    private val mutableCardState = MutableStateFlow<CardFormState>(CardFormState.Empty)
    /**
     * Holds Idle until save succeeds, then Success with the alert and result until
     * acknowledgeEvent sets it back to Idle.
     */
    private val mutableEventFlow = MutableStateFlow<AddCardUiState>(AddCardUiState.Idle)
    /**
     * Used with matches, so the whole string must be digits. An empty string also matches.
     */
    private val digitsRegex by lazy { Regex("[0-9]*") }
    /**
     * Computed once, on first use. max() throws if no card type lists any length.
     */
    private val cardNumberMaxAllowedLength by lazy {
        //map every card type to its allowed lengths and take the largest one
        CardType.entries
            .map { cardType -> cardType.allowedLengths }
            .flatten().max()
    }

    /**
     * Set by initData before its loading block starts, and read by save to choose the alert and
     * whether CSC goes into the result.
     */
    private lateinit var initData: PayOption
    val cardState: StateFlow<CardFormState> get() = mutableCardState
    val events: StateFlow<AddCardUiState> get() = mutableEventFlow

    fun initData(initData: PayOption) {
        this.initData = initData
        runSafely {
            val customerInfo = accountRepository.getCustomerInfo()
            val paymentAttributes = paymentRepository.getPaymentAttributes()
            val paymentSource = paymentRepository.getPaymentSource(false)
            val requiresAddress = paymentAttributes.requiresAddress
            val previousPayAtOnce = initData as? PayOption.PayAtOnce
            val previousPayAtOnceResultDetails = previousPayAtOnce?.previousResultDetails
            // CSC is asked for only when paying at once and either attribute flag is set. With
            // PayOption.None it is never required, so csc stays null.
            val requiresCsc = previousPayAtOnce != null && (paymentAttributes.requiresCscForNewCard || paymentAttributes.requiresCscForCheckout)

            val title = when (initData) {
                PayOption.None -> resourceProvider.getString(ResourceIds.addCardTitle)
                is PayOption.PayAtOnce -> resourceProvider.getString(ResourceIds.addCardTitle)
            }
            // Each prefill takes the saved payment source first, then the previous PayAtOnce
            // result details. Names then fall back to the customer profile, while postal code
            // falls back to an empty value.
            val postalCode =
                paymentSource?.postalCode ?: previousPayAtOnceResultDetails?.postalCode ?: ""
            val firstName = paymentSource?.firstName ?: previousPayAtOnceResultDetails?.firstName
            ?: customerInfo.firstName
            val lastName = paymentSource?.lastName ?: previousPayAtOnceResultDetails?.lastName
            ?: customerInfo.lastName
            // Address fields come only from the previous PayAtOnce details, never from the payment
            // source or profile.
            val address1 = previousPayAtOnceResultDetails?.address1 ?: ""
            val address2 = previousPayAtOnceResultDetails?.address2 ?: ""
            val city = previousPayAtOnceResultDetails?.city ?: ""
            val state = previousPayAtOnceResultDetails?.state ?: ""
            // The pay-amount title is formatted with the previous amount and used only when CSC is
            // required. With PayAtOnce and both flags false, the button still shows the save
            // title.
            val buttonTitle = when {
                previousPayAtOnce != null && requiresCsc -> {
                    resourceProvider.getFormattedString(ResourceIds.payAmountButton, previousPayAtOnce.amount)
                }
                else -> resourceProvider.getString(ResourceIds.saveCardButton)
            }
            // Fields that are not required are null rather than empty, and isFieldEmpty counts
            // null as satisfied, so they never block the button. The button starts disabled
            // because number and expiry begin empty.
            mutableCardState.emit(
                CardFormState.Data(
                    title = title,
                    number = ActionUrl(value = ""),
                    expiryDate = ActionUrl(value = ""),
                    postalCode = ActionUrl(value = postalCode),
                    firstName = ActionUrl(value = firstName),
                    lastName = ActionUrl(value = lastName),
                    address1 = if (requiresAddress) ActionUrl(address1) else null,
                    address2 = if (requiresAddress) ActionUrl(address2) else null,
                    city = if (requiresAddress) ActionUrl(city) else null,
                    state = if (requiresAddress) ActionUrl(state) else null,
                    csc = if (requiresCsc) ActionUrl("") else null,
                    expiryDateFormat = "MM/YY",
                    isButtonEnabled = false,
                    buttonTitle = buttonTitle
                )
            )
        }
    }

    fun onCardNumberChange(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        runSafely {
            // Length and digit checks run on the text with spaces removed, so the grouping spaces
            // added by formatCardNumber never count as input.
            val newValueNoSpaces = removeSpaces(value)
            // A digit count above the largest length of any card type is dropped and the state
            // stays unchanged. With a largest allowed length of 19, for example, a 19-digit value
            // is accepted and a 20-digit one is ignored.
            if (newValueNoSpaces.length > cardNumberMaxAllowedLength) {
                return@runSafely
            }
            // Only digits may be added; deleting characters is always allowed
            if (value.length >= cardData.number.value.length) {
                if (!newValueNoSpaces.matches(digitsRegex)) {
                    return@runSafely
                }
            }
            // If the digits already exceed every allowed length of the detected type, the
            // previously shown number is kept. Otherwise the input is regrouped into blocks of
            // four, so "12345" becomes "1234 5".
            val validationResult = validateCardNumber(value)
            val cardToEmit = cardData.copy(
                number = ActionUrl(
                    value = if (validationResult.hasMaxLength) cardData.number.value else formatCardNumber(
                        value
                    ),
                    error = validationResult.message
                )
            )
            // The button flag is computed from the copy that already holds the new value, so it
            // reflects this edit.
            mutableCardState.emit(cardToEmit.copy(isButtonEnabled = isFormValid(cardToEmit)))
        }
    }

    fun onExpiryDateChange(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        runSafely {
            // At most five characters, the MM/YY shape, are accepted, and a sixth is ignored.
            if (value.length >= 6) return@runSafely
            val isRemoved = value.length < cardData.expiryDate.value.length
            val newExpiryNoSlash = value.replace("/", "")
            // Deleting skips the digit check, so a deletion is never refused by it.
            if (!isRemoved && !newExpiryNoSlash.matches(digitsRegex)) {
                return@runSafely
            }
            val newFormattedExpiry =
                if (newExpiryNoSlash.length <= 2) {
                    value
                } else {
                    // Digits beyond two are regrouped in pairs joined by a slash, so typing "1225"
                    // gives "12/25" and "123" gives "12/3".
                    newExpiryNoSlash.chunked(2).joinToString("/")
                }

            val dateActionUrl: ActionUrl = if (newFormattedExpiry.length > 2) {
                // parseExpiryDate clamps the month. When typing forward, the value is rewritten
                // with a two-digit month, so "13/25" shows as "12/25" and "00/25" as "01/25". When
                // deleting, the raw input is kept as typed.
                val expiryDatePair = parseExpiryDate(newFormattedExpiry)
                // The card counts as expired when the epoch for the parsed month and full year is
                // earlier than the current one. While only one year digit is typed, the year reads
                // as 2000 to 2009, so "12/3" is checked as month 12 of 2003.
                val cardIsExpired = dateUtils.getEpochOf(
                    expiryDatePair.first,
                    toFullYear(expiryDatePair.second)
                ) < dateUtils.getCurrentEpoch()

                val newValue = if (isRemoved) {
                    value
                } else {
                    "${expiryDatePair.first.toString().padStart(2, '0')}/${expiryDatePair.second}"
                }
                ActionUrl(
                    value = newValue,
                    error = if (cardIsExpired) resourceProvider.getString(ResourceIds.expiryDateError) else null
                )
            } else {
                // Reached with two characters or fewer, such as "12" or "1/", and the text is kept
                // as typed.
                ActionUrl(
                    value = value,
                    error = resourceProvider.getString(ResourceIds.expiryDateError) //The year is still missing, so mark as error
                )
            }
            val cardToEmit = cardData.copy(expiryDate = dateActionUrl)
            mutableCardState.emit(cardToEmit.copy(isButtonEnabled = isFormValid(cardToEmit)))
        }
    }

    /**
     * The name and postal handlers validate through ValidateInputFieldUseCase and store only an
     * Invalid result's message as the error. The copy is built from the state read at call time,
     * and only the emit is launched.
     */
    fun onFirstNameChange(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        val errorMessage = getValidationError(value, FieldType.FIRST_NAME)
        val cardToEmit = cardData.copy(firstName = ActionUrl(
            value = value,
            error = errorMessage
        )
        )
        viewModelScope.launch {
            mutableCardState.emit(cardToEmit.copy(isButtonEnabled = isFormValid(cardToEmit)))
        }
    }

    fun onLastNameChange(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        val errorMessage = getValidationError(value, FieldType.LAST_NAME)
        val cardToEmit = cardData.copy(lastName = ActionUrl(
            value = value,
            error = errorMessage
        )
        )
        viewModelScope.launch {
            mutableCardState.emit(cardToEmit.copy(isButtonEnabled = isFormValid(cardToEmit)))
        }
    }

    fun onPostalCodeChange(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        val errorMessage = getValidationError(value, FieldType.POSTAL_CODE)
        val cardToEmit = cardData.copy(
            postalCode = ActionUrl(
                value = value,
                error = errorMessage
            )
        )
        viewModelScope.launch {
            mutableCardState.emit(cardToEmit.copy(isButtonEnabled = isFormValid(cardToEmit)))
        }
    }

    /**
     * Input longer than four characters is refused before any state is read.
     */
    fun onCscChange(value: String) {
        if (value.length > 4) return //Max csc length is 4 digits

        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        viewModelScope.launch {
            // The value is trimmed before it is stored. If initData left csc null because it was
            // not required, the copy stays null and the edit has no effect.
            val cardToEmit = cardData.copy(csc = cardData.csc?.copy(value = value.trim()))
            mutableCardState.emit(cardToEmit.copy(isButtonEnabled = isFormValid(cardToEmit)))
        }
    }

    /**
     * The address, city and state handlers store the text without validation. A field that
     * initData left null stays null, and isFormValid only requires these fields to be non-blank.
     */
    fun onAddress1Change(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        viewModelScope.launch {
            val cardToEmit = cardData.copy(address1 = cardData.address1?.copy(value = value))
            mutableCardState.emit(
                cardToEmit.copy(
                    isButtonEnabled = isFormValid(cardToEmit)
                )
            )
        }
    }

    /**
     * address2 is not among the fields isFormValid checks, so it may stay blank.
     */
    fun onAddress2Change(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        viewModelScope.launch {
            val cardToEmit = cardData.copy(address2 = cardData.address2?.copy(value = value))
            mutableCardState.emit(
                cardToEmit.copy(
                    isButtonEnabled = isFormValid(cardToEmit)
                )
            )
        }
    }

    fun onCityChange(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        viewModelScope.launch {
            val cardToEmit = cardData.copy(city = cardData.city?.copy(value = value))
            mutableCardState.emit(
                cardToEmit.copy(
                    isButtonEnabled = isFormValid(cardToEmit)
                )
            )
        }
    }

    fun onStateChange(value: String) {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        viewModelScope.launch {
            val cardToEmit = cardData.copy(state = cardData.state?.copy(value = value))
            mutableCardState.emit(
                cardToEmit.copy(
                    isButtonEnabled = isFormValid(cardToEmit)
                )
            )
        }
    }

    fun save() {
        val cardData = (mutableCardState.value as? CardFormState.Data) ?: return
        runSafely {
            // The refresh event is emitted on uiEventFlow before the card is sent.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            // The expiry text is parsed again here, with the month clamped and the two-digit year
            // widened, so "07/27" is sent as month 7 of 2027.
            val (expMonth, expYear) = parseExpiryDate(cardData.expiryDate.value)
            val cardRequest = CardRequest(
                cardNumber = removeSpaces(cardData.number.value),
                expiryMonth = expMonth,
                expiryYear = toFullYear(expYear),
                firstName = cardData.firstName.value,
                lastName = cardData.lastName.value,
                postalCode = cardData.postalCode.value,
                address1 = cardData.address1?.value,
                address2 = cardData.address2?.value,
                city = cardData.city?.value,
                state = cardData.state?.value
            )
            // The analytics events, onActionCompleted and the Success emission all follow this
            // call, so they run only if saveCard returns without throwing. CSC is not part of
            // CardRequest and leaves only through AddCardResult.
            paymentRepository.saveCard(cardRequest)
            trackEvent(AnalyticsEvent2.CreditCard.CreditCardAdded)
            trackEvent(AnalyticsEvent2.CreditCard.CreditCardSaved)
            onActionCompleted()

            // A confirmation alert is built only for PayOption.None. For PayAtOnce, Success
            // carries no alert.
            val alertUi = if (initData is PayOption.None) {
                AlertUi(
                    title = resourceProvider.getString(ResourceIds.cardAddedAction),
                    message = resourceProvider.getString(ResourceIds.cardAddedMessage),
                    type = AlertUi.AlertType.DefaultAlertType
                )
            } else {
                null
            }

            val result = AddCardResult(
                //csc should only be set if PayOption is not None
                csc = cardData.csc?.value.takeIf { initData is PayOption.PayAtOnce },
                details = AddCardResult.Details(
                    firstName = cardData.firstName.value,
                    lastName = cardData.lastName.value,
                    address1 = cardData.address1?.value,
                    address2 = cardData.address2?.value,
                    city = cardData.city?.value,
                    state = cardData.state?.value,
                    postalCode = cardData.postalCode.value,
                )
            )
            // Success holds the entered details, so the caller can reuse them, as initData does
            // through previousResultDetails.
            mutableEventFlow.emit(AddCardUiState.Success(alertUi, result))
        }
    }

    /**
     * Returns the event state to Idle once the UI has handled Success, so the flow no longer
     * reports it.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEventFlow.emit(AddCardUiState.Idle)
        }
    }

    /**
     * Missing or non-numeric parts become 0. The month is then clamped to 1..12 while the year is
     * left as it is, so "ab/25" gives (1, 25) and "7" gives (7, 0).
     */
    private fun parseExpiryDate(expiryDate: String): Pair<Int, Int> {
        val parts = expiryDate.split("/")
        var expiryMonth = parts.getOrNull(0)?.toIntOrNull() ?: 0
        var expiryYear = parts.getOrNull(1)?.toIntOrNull() ?: 0
        if (expiryMonth < 1) {
            expiryMonth = 1
        }
        if (expiryMonth > 12) {
            expiryMonth = 12
        }
        return Pair(expiryMonth, expiryYear)
    }

    /**
     * Returns true when the field is absent (null), or when it holds non-blank text with no error.
     * This is what isFormValid requires of each field.
     */
    private fun isFieldEmpty(actionUrl: ActionUrl?): Boolean {
        return actionUrl == null || (actionUrl.value)
            .isNotBlank() && actionUrl.error == null
    }

    /**
     * Removes only space characters, not other whitespace.
     */
    private fun removeSpaces(cardNumber: String) = cardNumber.replace(" ", "")

    /**
     * The card type is detected from the digits, and the number is valid only at one of that
     * type's allowed lengths. hasMaxLength is true when the length is above every allowed length,
     * for example 17 digits for a type allowing only 16, because 16 >= 16. No error is reported at
     * a valid length or past every length. When fromNumber returns no type, the error is always
     * set and hasMaxLength is false.
     */
    private fun validateCardNumber(newValue: String): CardNumberValidationResult {
        val cardNumber = removeSpaces(newValue)
        val cardType =
            CardType.fromNumber(cardNumber)
        val isCardNumberValid =
            cardType?.allowedLengths?.contains(cardNumber.length) == true
        val isMaxLengthReached =
            cardType?.allowedLengths?.all { cardNumber.length - 1 >= it }
        return CardNumberValidationResult(
            hasMaxLength = isMaxLengthReached ?: false,
            message = if (!isCardNumberValid && isMaxLengthReached != true) {
                resourceProvider.getString(ResourceIds.cardNumberError)
            } else {
                null
            }
        )
    }

    /**
     * Regroups only when the input is longer than four characters, spaces included. Shorter input
     * passes through unchanged, so "1234" stays as it is.
     */
    private fun formatCardNumber(newValue: String): String {
        return if (newValue.length > 4) {
            removeSpaces(newValue).trim().chunked(4).joinToString(separator = " ").trim()
        } else {
            newValue
        }
    }

    /**
     * Only an Invalid result yields a message, and any other result yields null.
     */
    private fun getValidationError(newValue: String, fieldType: FieldType): String? {
        return when (val it = validateInputFieldUseCase.validate(newValue, fieldType)) {
            is ValidationResult.Invalid -> it.message
            else -> null
        }
    }

    /**
     * Every listed field must pass isFieldEmpty, and address2 is not checked.
     */
    private fun isFormValid(cardData: CardFormState.Data): Boolean {
        return isFieldEmpty(cardData.number) &&
            isFieldEmpty(cardData.expiryDate) &&
            isFieldEmpty(cardData.postalCode) &&
            isFieldEmpty(cardData.firstName) &&
            isFieldEmpty(cardData.lastName) &&
            isFieldEmpty(cardData.csc) &&
            isFieldEmpty(cardData.address1) &&
            isFieldEmpty(cardData.city) &&
            isFieldEmpty(cardData.state)
    }

    //Map from "25" to "2025" or from "01" to "2001". It assumes no card is valid after year 2099
    private fun toFullYear(yearTwoDigits: Int) = yearTwoDigits + 2000

    /** Runs once a card is saved, before the success event; subclasses override it, by default it does nothing. */
    protected open fun onActionCompleted() = Unit

    /**
     * hasMaxLength tells onCardNumberChange to keep the previous number, and message is the error
     * text or null.
     */
    private data class CardNumberValidationResult(val hasMaxLength: Boolean, val message: String?)
}
