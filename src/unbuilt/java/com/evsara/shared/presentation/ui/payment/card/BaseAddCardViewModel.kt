/*
 * Drives an add-card form through one CardFormState flow that starts as Loading and becomes
 * Loaded, with the profile's first and last name filled in, once loadInitialData runs from init.
 * Each change handler reads the current Loaded state, returns at once if the form is not loaded,
 * validates and formats its own field, and emits a copy with isSaveEnabled recomputed from all
 * five fields. save parses the stored expiry, sends the card details to the payment repository,
 * then calls the onSaveSucceeded hook for subclasses before emitting a confirmation dialog.
 */
package com.evsara.shared.presentation.ui.payment.card

import androidx.lifecycle.viewModelScope
import bz.UiEffect
import cn0.Inject
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DateUtils
import dialog.DialogData
import er0.launch
import ex.R.StringRes
import jr0.MutableStateFlow
import jr0.StateFlow
import ka0.PaymentRepository
import ma0.CardBrand
import ma0.CardDetailsRequest
import o80.ValidateInputFieldUseCase
import p80.InputField
import p80.InputValidationResult
import t30.CardFormState
import t80.AccountRepository
import vy.AmountInfo

open class BaseAddCardViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val dateUtils: DateUtils,
) : BaseSharedViewModel() {

    /**
     * The single source of form state; every handler ignores input until this holds a Loaded
     * value.
     */
    private val cardFormState = MutableStateFlow<CardFormState>(CardFormState.Loading)
    val formState: StateFlow<CardFormState>
        get() = cardFormState

    /**
     * Used with matches, so the whole string must be digits; an empty string also matches. The
     * expiry handler reuses it for its digits check.
     */
    private val cardNumberPattern: Regex by lazy { Regex("[0-9]*") }
    /**
     * Largest length found in any brand's validLengths, used as a hard cap on typed digits.
     */
    private val maxCardNumberLength by lazy { CardBrand.values().map { it.validLengths }.flatten().max() }

    init {
        loadInitialData()
    }

    /**
     * An empty field with no error still counts as invalid, so the initial empty card fields keep
     * save disabled.
     */
    private fun isValid(fieldViewData: AmountInfo) = fieldViewData.value.isNotBlank() && fieldViewData.error == null

    private fun validationMessage(value: String, field: InputField): String? =
        when (val result = validateInputFieldUseCase(value, field)) {
            is InputValidationResult.Invalid -> result.message
            else -> null
        }

    private fun String.removeSpaces() = replace(" ", "")

    /**
     * Only values longer than 4 characters are regrouped, e.g. "4242424" becomes "4242 424";
     * shorter values come back exactly as typed.
     */
    private fun formatCardNumber(cardNumber: String): String =
        if (cardNumber.length > 4) {
            cardNumber
                .removeSpaces()
                .trim()
                .chunked(4)
                .joinToString(" ")
                .trim()
        } else {
            cardNumber
        }

    /**
     * Missing or non-numeric parts fall back to 0, and the month is then clamped, e.g. "13/25"
     * gives (12, 25) and "/7" gives (1, 7).
     */
    private fun parseExpiry(expiry: String): Pair<Int, Int> {
        val parts = expiry.split("/")
        val month = (parts.getOrNull(0)?.toIntOrNull() ?: 0).coerceIn(1, 12)
        val year = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return month to year
    }

    /**
     * Assumes a two-digit year, e.g. 25 gives 2025 and 5 gives 2005.
     */
    private fun toFullYear(shortYear: Int): Int = shortYear + 2000

    private fun isFormValid(state: CardFormState.Loaded): Boolean =
        isValid(state.cardNumber) &&
            isValid(state.expiry) &&
            isValid(state.postalCode) &&
            isValid(state.firstName) &&
            isValid(state.lastName)

    private data class CardNumberValidationResult(
        val hasMaxLength: Boolean,
        val message: String?,
    )

    /**
     * An unknown brand gives isValid and hasMaxLength both false, so it always returns the invalid
     * message. For a brand whose only valid length is 16, 15 digits gives the message, 16 gives
     * none, and 17 gives hasMaxLength true with no message.
     */
    private fun validateCardNumber(value: String): CardNumberValidationResult {
        val cardNumber = value.removeSpaces()
        val type = CardBrand.fromNumber(cardNumber)
        val isValid = type?.validLengths?.contains(cardNumber.length) ?: false
        // True when the number is already longer than every length the brand allows
        val hasMaxLength = type?.validLengths?.all { cardNumber.length - 1 >= it } ?: false

        return CardNumberValidationResult(
            hasMaxLength = hasMaxLength,
            message = if (!isValid && !hasMaxLength) {
                resourceProvider.getString(StringRes.invalid_card_number)
            } else {
                null
            },
        )
    }

    private fun loadInitialData() {
        runSafely {
            val profile = accountRepository.getProfile()
            cardFormState.emit(
                CardFormState.Loaded(
                    cardNumber = AmountInfo(value = ""),
                    expiry = AmountInfo(value = ""),
                    postalCode = AmountInfo(value = ""),
                    firstName = AmountInfo(profile.firstName),
                    lastName = AmountInfo(profile.lastName),
                    expiryPlaceholder = "MM/YY",
                    isSaveEnabled = false,
                ),
            )
        }
    }

    fun onCardNumberChange(value: String) {
        // Input that arrives before the profile has loaded is dropped.
        val currentState = (cardFormState.value as? CardFormState.Loaded) ?: return
        runSafely {
            val cardNumber = value.removeSpaces()
            // Input beyond the longest length any brand allows is dropped, so the field
            // keeps its previous value and no state is emitted.
            if (cardNumber.length > maxCardNumberLength) return@runSafely
            // The digits check runs only when the text grew or kept its length, so deletions pass
            // through even if the text holds other characters.
            if (value.length >= currentState.cardNumber.value.length &&
                !cardNumber.matches(cardNumberPattern)
            ) {
                return@runSafely
            }

            val validationResult = validateCardNumber(value)
            val updatedLoadedState = currentState.copy(
                cardNumber = AmountInfo(
                    value = if (validationResult.hasMaxLength) {
                        currentState.cardNumber.value
                    } else {
                        formatCardNumber(value)
                    },
                    error = validationResult.message,
                ),
            )
            cardFormState.emit(updatedLoadedState.copy(isSaveEnabled = isFormValid(updatedLoadedState)))
        }
    }

    fun onExpiryDateChange(value: String) {
        val currentState = (cardFormState.value as? CardFormState.Loaded) ?: return
        runSafely {
            // Rejects anything of 6 or more characters, since "MM/YY" is 5.
            if (value.length >= 6) return@runSafely
            // Deletion is judged against the stored value, and during deletion the digits check
            // below is skipped.
            val isDeleting = value.length < currentState.expiry.value.length
            val cleanValue = value.replace("/", "")
            if (!isDeleting && !cleanValue.matches(cardNumberPattern)) return@runSafely

            // Slashes are stripped and reinserted every 2 digits, e.g. "1225" becomes "12/25" and
            // "123" becomes "12/3".
            val formatted = if (cleanValue.length > 2) {
                cleanValue.chunked(2).joinToString("/")
            } else {
                value
            }

            // When typing, the month is zero-padded and clamped, e.g. "1/5" becomes "01/5" and
            // "13/5" becomes "12/5". When deleting, the raw value is kept.
            val newExpiry = if (formatted.length > 2) {
                val (month, year) = parseExpiry(formatted)
                AmountInfo(
                    value = if (isDeleting) {
                        value
                    } else {
                        "${month.toString().padStart(2, '0')}/$year"
                    },
                    error = if (dateUtils.monthsUntil(month, toFullYear(year)) <
                        dateUtils.currentMonthIndex()
                    ) {
                        resourceProvider.getString(StringRes.invalid_expiry_date)
                    } else {
                        null
                    },
                )
            } else {
                // Two characters or fewer always carry the expiry error, e.g. "12", so save stays
                // off until a year is typed.
                AmountInfo(
                    value = value,
                    error = resourceProvider.getString(StringRes.invalid_expiry_date),
                )
            }

            val updatedLoadedState = currentState.copy(
                expiry = newExpiry,
            )
            cardFormState.emit(updatedLoadedState.copy(isSaveEnabled = isFormValid(updatedLoadedState)))
        }
    }

    fun onFirstNameChange(value: String) {
        val currentState = (cardFormState.value as? CardFormState.Loaded) ?: return
        // Only an Invalid result from the use case yields a message; any other result clears the
        // error.
        val updatedLoadedState = currentState.copy(
            firstName = AmountInfo(
                value = value,
                error = validationMessage(value, InputField.FIRST_NAME),
            ),
        )
        // The new state is built before launching, so it reflects the form as it was at call time.
        viewModelScope.launch {
            cardFormState.emit(updatedLoadedState.copy(isSaveEnabled = isFormValid(updatedLoadedState)))
        }
    }

    fun onLastNameChange(value: String) {
        val currentState = (cardFormState.value as? CardFormState.Loaded) ?: return
        val updatedLoadedState = currentState.copy(
            lastName = AmountInfo(
                value = value,
                error = validationMessage(value, InputField.LAST_NAME),
            ),
        )
        viewModelScope.launch {
            cardFormState.emit(updatedLoadedState.copy(isSaveEnabled = isFormValid(updatedLoadedState)))
        }
    }

    fun onPostalCodeChange(value: String) {
        val currentState = (cardFormState.value as? CardFormState.Loaded) ?: return
        val updatedLoadedState = currentState.copy(
            postalCode = AmountInfo(
                value = value,
                error = validationMessage(value, InputField.POSTAL_CODE),
            ),
        )
        viewModelScope.launch {
            cardFormState.emit(updatedLoadedState.copy(isSaveEnabled = isFormValid(updatedLoadedState)))
        }
    }

    fun save() {
        val currentState = (cardFormState.value as? CardFormState.Loaded) ?: return
        runSafely {
            events.emit(UiEffect.HideLoading)

            // The expiry is parsed again from the stored text, so "12/5" is sent as month 12 and
            // year 2005.
            val (month, year) = parseExpiry(currentState.expiry.value)
            paymentRepository.saveCard(
                CardDetailsRequest(
                    cardNumber = currentState.cardNumber.value.removeSpaces(),
                    expMonth = month,
                    expYear = toFullYear(year),
                    firstName = currentState.firstName.value,
                    lastName = currentState.lastName.value,
                    zip = currentState.postalCode.value,
                ),
            )
            // Runs only after saveCard returns; if saveCard throws, neither this hook nor the
            // dialog is reached.
            onSaveSucceeded()

            events.emit(
                UiEffect.ShowDialog(
                    DialogData(
                        title = resourceProvider.getString(StringRes.card_saved_title),
                        message = resourceProvider.getString(StringRes.card_saved_message),
                        type = DialogData.DialogType.Info,
                    ),
                ),
            )
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to a saved card before the dialog
     * is emitted.
     */
    protected open fun onSaveSucceeded() = Unit
}
