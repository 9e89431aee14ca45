/*
 * A view model for a payee search screen with two modes, email or first and last name, kept as one
 * SearchState in viewStateFlow. Each input handler reads the current state, validates the edited
 * field with validateInputFieldUseCase, and emits a copy with the new field and the button flag.
 * onSearchClick queries payeeSearchProvider and stores the grouped list from mapPayeesToItems as
 * the results. initData must run first, because while the state is EmptySearch the field handlers
 * and the mode toggle do nothing. Payee taps go out through eventFlow, which the screen resets
 * with acknowledgeEvent.
 */
package brasavio.payees.viewmodel

import androidx.lifecycle.viewModelScope
import app.buddy2.BuddyStatus
import app.buddy2.SearchCustomer
import app.customer.search.toItem
import dialog.DialogState
import fielddata.ActionUrl
import di.support.InjectableMember
import validation.FieldType
import validation.ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.buddy.search.PayeeSearchProvider
import inject.ResourceProvider
import com.evsara.admin.R
import app.search.model.ListItem
import app.search.model.ListItem.Item as CustomerItem
import app.search.model.ListItem.Title as TitleItem
import searchmodel.SearchEvent
import app.search.model.SearchState
import search.SearchType
import app.usecase.utils.ValidateInputFieldUseCase
import viewmodel.BaseSharedViewModel

open class BaseSearchPayeesViewModel @InjectableMember constructor(
    private val payeeSearchProvider: PayeeSearchProvider,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    private val viewStateFlow = MutableStateFlow<SearchState>(SearchState.EmptySearch)
    /**
     * Because this is a StateFlow, an event equal to the current value is not delivered again, so
     * emitting Acknowledge after handling lets the same PayeeClicked be seen a second time.
     */
    private val eventFlow = MutableStateFlow<SearchEvent>(SearchEvent.Acknowledge)

    /**
     * Exposes the same flow under the read-only StateFlow type, so screens observe state without
     * emitting into it.
     */
    fun getViewState() = viewStateFlow as StateFlow<SearchState>
    fun getEvents() = eventFlow as StateFlow<SearchEvent>

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(SearchEvent.Acknowledge)
        }
    }

    /**
     * Hook that runs with the current state just before a payee click event is emitted. The base
     * version does nothing.
     */
    open fun onViewStateChanged(viewState: SearchState) {}

    fun initData(mode: SearchType) {
        viewModelScope.launch {
            viewStateFlow.emit(
                when (mode) {
                    SearchType.EMAIL -> defaultEmailState()
                    SearchType.NAME -> defaultNameState()
                }
            )
        }
    }

    // Switches between email and name search, carrying the current results over.
    fun onChangeModeClick() {
        viewModelScope.launch {
            val newState = when (val state = viewStateFlow.value) {
                is SearchState.EmailSearch -> defaultNameState().copy(results = state.results)
                SearchState.EmptySearch -> null
                is SearchState.NameSearch -> defaultEmailState().copy(results = state.results)
            }
            newState?.let { viewStateFlow.emit(newState) }
        }
    }

    fun onEmailChange(email: String) {
        // The state is captured before the coroutine starts, and the emitted copy is built from
        // this snapshot.
        val emailState = viewStateFlow.value as? SearchState.EmailSearch ?: return
        viewModelScope.launch {
            val updatedEmail = emailState.query.copy(
                value = email.trim(),
                error = validatePayeeInput(email, FieldType.EMAIL)
            )
            val isButtonEnabled = isFieldValid(updatedEmail)
            viewStateFlow.emit(
                emailState.copy(
                    query = updatedEmail,
                    isButtonEnabled = isButtonEnabled
                )
            )
        }
    }


    fun onFirstNameChange(firstName: String) {
        val nameState = viewStateFlow.value as? SearchState.NameSearch ?: return
        viewModelScope.launch {
            val updatedFirstName = nameState.firstName.copy(
                value = firstName.trimStart(),
                error = validatePayeeInput(firstName, FieldType.FIRST_NAME)
            )
            // The button is enabled when either name field is non-blank and has no error. For
            // example, first name "  " is stored as "" after trimStart, so it is blank, and the
            // flag then depends only on the last name.
            val isButtonEnabled = isFieldValid(updatedFirstName) || isFieldValid(nameState.lastName)
            viewStateFlow.emit(
                nameState.copy(
                    firstName = updatedFirstName,
                    isButtonEnabled = isButtonEnabled
                )
            )
        }
    }

    fun onLastNameChange(lastName: String) {
        val nameState = viewStateFlow.value as? SearchState.NameSearch ?: return
        viewModelScope.launch {
            val updatedLastName = nameState.lastName.copy(
                value = lastName.trimStart(),
                error = validatePayeeInput(lastName, FieldType.LAST_NAME)
            )
            val isButtonEnabled = isFieldValid(updatedLastName) || isFieldValid(nameState.firstName)
            viewStateFlow.emit(
                nameState.copy(
                    lastName = updatedLastName,
                    isButtonEnabled = isButtonEnabled
                )
            )
        }
    }

    /**
     * Only an Invalid result produces a message. Every other result becomes null, which
     * isFieldValid reads as no error.
     */
    private fun validatePayeeInput(input: String, fieldType: FieldType): String? {
        return when (val validation = validateInputFieldUseCase.validate(input, fieldType)) {
            is ValidationResult.Invalid -> validation.message
            else -> null
        }
    }

    fun onSearchClick() {
        runSafely {
            // The profile refresh event is emitted before the search runs.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            val newState = when (val state = viewStateFlow.value) {
                is SearchState.EmailSearch -> state.copy(
                    results = payeeSearchProvider.search(state.query.value)
                        .let(::mapPayeesToItems)
                )
                is SearchState.NameSearch -> state.copy(
                    results = payeeSearchProvider.search(
                        firstName = state.firstName.value,
                        lastName = state.lastName.value
                    ).let(::mapPayeesToItems)
                )
                else -> null
            }
            // newState is null only for EmptySearch. In that case the state is left unchanged, but
            // acknowledgeGeneralEvent still runs.
            newState?.let { viewStateFlow.emit(newState) }

            acknowledgeGeneralEvent()
        }
    }

    fun onPayeeItemClick(item: CustomerItem) {
        viewModelScope.launch {
            onViewStateChanged(viewStateFlow.value)
            // The event carries only the customer id from the tapped item.
            eventFlow.emit(SearchEvent.PayeeClicked(item.customer.id))
        }
    }

    // Buddies come first under their own header; the suggestions header is only shown
    // when both groups are present.
    fun mapPayeesToItems(payees: List<SearchCustomer>): List<ListItem> {
        // partition keeps the provider's order within both groups.
        val (buddies, suggestions) = payees.partition { it.status == BuddyStatus.BUDDIES }

        val buddiesHeaderItem = TitleItem(title = resourceProvider.getString(R.string.my_buddies))
        // isFirst and isLast are counted within each group, not across the whole list. A
        // group with one entry has both flags true.
        val buddiesCustomerItems = buddies.mapIndexed { index, searchCustomer ->
            CustomerItem(
                customer = searchCustomer.customer.toItem(),
                isFirst = index == 0,
                isLast = index == buddies.size - 1
            )
        }

        val suggestionsHeaderItem = TitleItem(title = resourceProvider.getString(R.string.suggestions))
        val suggestionsCustomerItems = suggestions.mapIndexed { index, searchCustomer ->
            CustomerItem(
                customer = searchCustomer.customer.toItem(),
                isFirst = index == 0,
                isLast = index == suggestions.size - 1
            )
        }

        // Worked example: two buddies and one suggestion give [buddies header, B1 first, B2 last,
        // suggestions header, S1 first and last]. With no buddies the result is just the
        // suggestion items with no header. An empty input gives an empty list.
        return listOfNotNull(
            buddiesHeaderItem.takeIf { buddies.isNotEmpty() }
        ) + buddiesCustomerItems + listOfNotNull(
            suggestionsHeaderItem.takeIf { buddies.isNotEmpty() && suggestions.isNotEmpty() }
        ) + suggestionsCustomerItems
    }

    /**
     * A field counts as valid only when its value is not blank and it carries no validation error.
     */
    private fun isFieldValid(field: ActionUrl) = field.value.isNotBlank() && field.error == null

    /**
     * Both default states start with empty fields, a disabled button and null results.
     * onChangeModeClick replaces the null results with those of the previous mode.
     */
    private fun defaultNameState() = SearchState.NameSearch(
        isButtonEnabled = false,
        title = internalResourceProvider.getString(R.string.search_buddies_by_name_hint),
        results = null,
        firstName = ActionUrl(""),
        lastName = ActionUrl(""),
    )

    private fun defaultEmailState() = SearchState.EmailSearch(
        isButtonEnabled = false,
        title = internalResourceProvider.getString(R.string.buddy_search_hint),
        results = null,
        query = ActionUrl(""),
    )
}
