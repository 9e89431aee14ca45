/*
 * A view model for searching payees either by email or by first and last name, with results shown
 * as a grouped list. The screen state lives in one state flow that starts Idle, and initData must
 * set a mode before field edits, mode switches or searches change it. Each field edit re-validates
 * its input and recomputes canSubmit. A search replaces the items of the current mode. Choosing a
 * payee posts a selection event on a second flow, which the UI resets with acknowledgeEvent.
 */
package com.evsara.shared.presentation.ui.brasavio.payees

import androidx.lifecycle.viewModelScope
import avatar.toAvatar
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import customer.ActionType
import customer.Customer
import effect.UiEffect
import inputdata.AmountInfo
import inputfield.FieldType
import inputfield.ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import payeesearch.PayeeSearchProvider
import resource.ResourceProvider
import searchmode.SearchMode
import searchpayees.PayeeListItem
import searchpayees.PayeeSearchState
import searchpayees.SearchPayeesEvent
import strings.SharedRes.StringRes
import validation.ValidateInputFieldUseCase

open class BaseSearchPayeesViewModel @cn0.a_2 constructor(
    private val payeeSearchProvider: PayeeSearchProvider,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {

    /**
     * While this holds Idle, the field, mode-switch and search handlers leave it unchanged.
     */
    private val stateFlow: MutableStateFlow<PayeeSearchState> = MutableStateFlow(PayeeSearchState.Idle)
    val state: StateFlow<PayeeSearchState> = stateFlow

    /**
     * Acknowledged is the resting value; a selection stays here until acknowledgeEvent puts
     * Acknowledged back.
     */
    private val payeeEventsFlow: MutableStateFlow<SearchPayeesEvent> =
        MutableStateFlow(SearchPayeesEvent.Acknowledged)
    val payeeEvents: StateFlow<SearchPayeesEvent> = payeeEventsFlow

    /**
     * Only an Invalid result yields a message; any other result counts as no error.
     */
    private fun validationError(value: String, type: FieldType): String? {
        val validation = validateInputFieldUseCase.validate(value, type)
        return if (validation is ValidationResult.Invalid) validation.message else null
    }

    /**
     * An empty hook that subclasses can override; onPayeeItemClick calls it with the current state
     * just before posting the selection.
     */
    open fun onViewStateChanged(viewState: PayeeSearchState){}

    fun initData(mode: SearchMode) {
        viewModelScope.launch {

            // A fresh state has empty fields, canSubmit false and no items, so calling this again
            // discards any earlier input and results.
            val state =when(mode){
                SearchMode.EMAIL -> createEmailState()
                SearchMode.NAME -> createNameState()
            }

            stateFlow.emit(state)
        }
    }

    fun onChangeModeClick() {
        viewModelScope.launch {
            val currentState = stateFlow.value
            // Switching mode keeps the current results but resets the field text and canSubmit;
            // Idle gives null, so nothing is emitted.
            val newState = when (currentState) {
                is PayeeSearchState.EmailMode -> createNameState().copy(items = currentState.items)
                is PayeeSearchState.NameMode -> createEmailState().copy(items = currentState.items)
                PayeeSearchState.Idle -> null
            }

            newState?.let { stateFlow.emit(it) }
        }
    }

    fun createEmailState():PayeeSearchState.EmailMode =
        PayeeSearchState.EmailMode(
            title = internalResourceProvider.getString(StringRes.searchByEmailTitle),
            email = AmountInfo(""),
            canSubmit = false,
            items = null
        )

    fun createNameState():PayeeSearchState.NameMode =
        PayeeSearchState.NameMode(
            title = internalResourceProvider.getString(StringRes.searchByNameTitle),
            firstName = AmountInfo(""),
            lastName = AmountInfo(""),
            canSubmit = false,
            items = null
        )

    fun onEmailChange(value: String) {
        // The state is captured before the coroutine starts; outside email mode the input is
        // ignored.
        val currentState = state.value as? PayeeSearchState.EmailMode ?: return
        viewModelScope.launch {
            // The stored text is fully trimmed, but the validator receives the raw value.
            val updatedAmount = currentState.email.copy(
                text = value.trim(),
                error = validationError(value, FieldType.EMAIL)
            )
            stateFlow.emit(
                currentState.copy(
                    email = updatedAmount,
                    canSubmit = isInputValid(updatedAmount)
                )
            )
        }
    }

    fun onFirstNameChange(value: String) {
        val currentState = state.value as? PayeeSearchState.NameMode ?: return
        viewModelScope.launch {
            // Only leading spaces are dropped, so a trailing space typed between words survives.
            // Validation still sees the raw value.
            val updatedAmount = currentState.firstName.copy(
                text = value.trimStart(),
                error = validationError(value, FieldType.FIRST_NAME)
            )
            // One valid name is enough to submit: for example "Ann" with no error and an empty
            // last name gives canSubmit true.
            stateFlow.emit(
                currentState.copy(
                    firstName = updatedAmount,
                    canSubmit = isInputValid(updatedAmount) || isInputValid(currentState.lastName)
                )
            )
        }
    }

    fun onLastNameChange(value: String) {
        val currentState = state.value as? PayeeSearchState.NameMode ?: return
        viewModelScope.launch {
            // Mirrors onFirstNameChange, with the first name as the other field that can enable
            // submission.
            val updatedAmount = currentState.lastName.copy(
                text = value.trimStart(),
                error = validationError(value, FieldType.LAST_NAME)
            )
            stateFlow.emit(
                currentState.copy(
                    lastName = updatedAmount,
                    canSubmit = isInputValid(updatedAmount) || isInputValid(currentState.firstName)
                )
            )
        }
    }

    fun onSearchClick() {
        safeLaunch {
            uiEffectFlow.emit(UiEffect.HideLoading)

            val currentState = state.value
            // The query uses the stored, already trimmed text of the current mode; Idle runs no
            // search.
            val items = when (currentState) {
                is PayeeSearchState.EmailMode -> payeeSearchProvider.searchByEmail(currentState.email.text)
                    .toListItems()

                is PayeeSearchState.NameMode -> payeeSearchProvider.searchByName(currentState.firstName.text, currentState.lastName.text)
                    .toListItems()

                is PayeeSearchState.Idle -> null
            }

            // The new items are copied into the state captured before the search, keeping that
            // state's field values.
            val newState = when (currentState) {
                is PayeeSearchState.EmailMode -> currentState.copy(items = items)
                is PayeeSearchState.NameMode -> currentState.copy(items = items)
                is PayeeSearchState.Idle -> null
            }

            newState?.let { stateFlow.emit(it) }

            acknowledgeGeneralEvent()
        }
    }

    fun onPayeeItemClick(item: PayeeListItem.PayeeItem) {
        viewModelScope.launch {
            onViewStateChanged(state.value)
            // Only the avatar id of the chosen item is posted.
            payeeEventsFlow.emit(SearchPayeesEvent.PayeeSelected(item.avatar.id))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            payeeEventsFlow.emit(SearchPayeesEvent.Acknowledged)
        }
    }

    /**
     * Blank or whitespace-only text is invalid even when the validator reported no error.
     */
    private fun isInputValid(viewData: AmountInfo): Boolean {
        return viewData.text.isNotBlank() && viewData.error == null
    }

    // Buddies come first; the header for the others is shown only when both groups are present.
    private fun List<Customer>.toListItems(): List<PayeeListItem> {

        // partition keeps the input order inside each group.
        val (buddies, others) = this.partition { it.type == ActionType.BUDDIES }
        val buddyHeader = PayeeListItem.Header(resourceProvider.getString(StringRes.buddiesHeader))
        val otherHeader = PayeeListItem.Header(resourceProvider.getString(StringRes.otherPayeesHeader))

        // For two buddies and one other, the result is buddy header, B1 (isFirst), B2 (isLast),
        // other header, O1 (isFirst and isLast). With no buddies, only the others appear, with no
        // header at all.
        return listOfNotNull(buddyHeader.takeIf { buddies.isNotEmpty() })+buddies.mapIndexed{index , customer ->
            PayeeListItem.PayeeItem(
                avatar = customer.name.toAvatar(),
                isFirst = index == 0,
                isLast = index == buddies.size - 1
            )
        }+listOfNotNull(otherHeader.takeIf { buddies.isNotEmpty() && others.isNotEmpty() })+others.mapIndexed{ index , customer ->
            PayeeListItem.PayeeItem(
                avatar = customer.name.toAvatar(),
                isFirst = index == 0,
                isLast = index == others.size - 1
            )
        }
    }
}
