/*
 * Draws a payee search bottom sheet that shows a name form or an email form depending on which
 * SearchState subclass it receives, with a result list under the form once results exist.
 * SearchPayeesScreen creates one focus requester and one list scroll state and hands both to
 * whichever layout is active, so focusing and scroll handling work in either mode. User input
 * leaves only through the callbacks. The screen holds no search data itself, and the only state it
 * writes is the shared show flag when the close label is tapped.
 */
package brasavio.payees.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import customer.views.customerItemLayout
import kotlinx.coroutines.delay
import localization.ResourceIds
import androidx.compose.ui.res.stringResource
import app.search.model.ListItem
import app.search.model.SearchState
import app.search.model.ListItem.Title as TitleItem
import app.search.model.ListItem.Item as CustomerItem
import app.search.model.SearchState.EmailSearch
import app.search.model.SearchState.NameSearch
import app.search.model.SearchState.EmptySearch
import app.transition.appClickable
import app.transition.HideKeyboardOnScroll
import common.ui.buttons.TextButton
import common.ui.buttons.OutlinedButton
import app.ui.textfield.SearchTextField
import app.texts.autoSizeText
import app.fullscreen.BottomSheetScreen
import app.fullscreen.ToolbarTitleLayout
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.spacing as dimens

/**
 * Top-level sheet for payee search, driven entirely by viewState. NameSearch and EmailSearch each
 * get a form in the body, while EmptySearch gets only the header. isButtonEnabled is passed
 * through unchanged to the search button of either form.
 */
@Composable
fun SearchPayeesScreen(
    viewState: SearchState,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit,
    isButtonEnabled: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onChangeModeClick: () -> Unit,
    onSearchClick: () -> Unit,
    onPayeeItemClick: (CustomerItem) -> Unit
) {

    // Remembered so the same requester survives recomposition. Each form attaches it to its first
    // text field, so one requester serves both modes.
    val focusRequester = remember { FocusRequester() }
    // A single list state at this level is shared by both forms' result lists and also passed to
    // HideKeyboardOnScroll.
    val lazyListState = rememberLazyListState()
    // Nullable, so the dismiss handler uses a safe call and simply skips hiding the keyboard when
    // no controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Receives the same list state and focus requester that the results list and the first field
    // use.
    HideKeyboardOnScroll(lazyListState, focusRequester)

    // Focus the first input once the search mode has changed
    LaunchedEffect(viewState::class) {

        // Keying on the class restarts the effect only when the mode changes, for example
        // NameSearch to EmailSearch, and not when typing produces a new state of the same class.
        // If the mode changes again within the 300 ms wait, the running effect is cancelled, so
        // only the latest mode gets focus.
        delay(300)

        when (viewState) {
            is EmailSearch, is NameSearch -> focusRequester.requestFocus()
            // EmptySearch has no text field attached to the requester, so nothing is focused.
            EmptySearch -> Unit
        }
    }

    // The sheet takes the full width and 95% of the height. Its visibility is bound to the
    // caller's show state.
    BottomSheetScreen(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.95F)
            .background(MaterialTheme.appColors.background),
        header = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.dimens.large,
                        top = MaterialTheme.dimens.large,
                        end = MaterialTheme.dimens.large,
                        bottom = MaterialTheme.dimens.medium
                    )
            ) {
                // The title text comes from the state itself, so each mode can supply its own
                // heading.
                ToolbarTitleLayout(
                    text = viewState.title,
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.dimens.extraLarge)
                        .align(Alignment.Center),
                    color = MaterialTheme.appColors.primaryColor
                )
                // The close label only writes false into show. It calls neither onDismiss nor the
                // keyboard controller itself.
                autoSizeText(
                    text = stringResource(ResourceIds.DimenIds.close),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .appClickable(onClick = { show.value = false }),
                    color = MaterialTheme.appColors.secondary,
                    style = MaterialTheme.appTypography.title
                )
            }
        },
        visible = show,
        onDismiss = {
            keyboardController?.hide()
            onDismiss()
        }
    ) {

        // Chooses the body by state subclass, and each form receives only the callbacks it uses.
        when (viewState) {
            is NameSearch -> SearchByNameLayout(
                viewState,
                lazyListState,
                isButtonEnabled,
                focusRequester,
                onFirstNameChange,
                onLastNameChange,
                onChangeModeClick,
                onSearchClick,
                onPayeeItemClick
            )

            is EmailSearch -> SearchByEmailLayout(
                viewState,
                lazyListState,
                isButtonEnabled,
                focusRequester,
                onEmailChange,
                onChangeModeClick,
                onSearchClick,
                onPayeeItemClick
            )

            // An empty state leaves the sheet body blank under the header.
            EmptySearch -> Unit
        }
    }
}

/**
 * Name-mode form: a row with first and last name fields, then the search button, then a link to
 * email mode, then results when present.
 */
@Composable
private fun SearchByNameLayout(
    state: SearchState.NameSearch,
    lazyListState: LazyListState,
    isButtonEnabled: Boolean,
    focusRequester: FocusRequester,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onChangeModeClick: () -> Unit,
    onSearchClick: () -> Unit,
    onPayeeItemClick: (CustomerItem) -> Unit
) {

    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.medium)
        ) {
            // Both name fields use weight 1f, so after the spacer they split the row evenly. Only
            // this first field carries the focus requester, so it is the one focused after a mode
            // change.
            SearchTextField(
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                value = state.firstName.value,
                label = stringResource(ResourceIds.DimenIds.first_name),
                isError = state.firstName.error != null,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                onValueChange = onFirstNameChange
            )

            Spacer(modifier = Modifier.width(MaterialTheme.dimens.small))

            SearchTextField(
                modifier = Modifier.weight(1f),
                value = state.lastName.value,
                label = stringResource(ResourceIds.DimenIds.last_name),
                isError = state.lastName.error != null,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                onValueChange = onLastNameChange
            )
        }

        Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium))

        // The enabled flag comes from the caller and is not derived here from the field errors.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.medium),
            onClick = onSearchClick,
            text = stringResource(ResourceIds.DimenIds.search),
            colors = MaterialTheme.buttonColors.primary,
            enabled = isButtonEnabled,
            dimens = MaterialTheme.buttonDimens.medium
        )

        Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))

        // Calls onChangeModeClick. The focus effect above then runs again once the state class
        // changes.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.medium),
            onClick = onChangeModeClick,
            text = stringResource(ResourceIds.DimenIds.search_by_email)
        )

        Spacer(modifier = Modifier.height(MaterialTheme.dimens.small))

        // A null result list means no results to show yet, so nothing is drawn. An empty list
        // still reaches ResultsLayout, which shows the no-results message.
        state.results?.let {
            ResultsLayout(
                it,
                lazyListState,
                onPayeeItemClick
            )
        }
    }
}

/**
 * Email-mode form, built the same way as the name form but with a single full-width query field.
 */
@Composable
private fun SearchByEmailLayout(
    state: SearchState.EmailSearch,
    lazyListState: LazyListState,
    isButtonEnabled: Boolean,
    focusRequester: FocusRequester,
    onEmailChange: (String) -> Unit,
    onChangeModeClick: () -> Unit,
    onSearchClick: () -> Unit,
    onPayeeItemClick: (CustomerItem) -> Unit
) {

    Column(Modifier.fillMaxSize()) {

        // This sole field carries the focus requester. It requests an email keyboard with a Done
        // action and sets no capitalization or autocorrect options.
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.medium)
                .focusRequester(focusRequester),
            value = state.query.value,
            label = stringResource(ResourceIds.DimenIds.email_hint),
            isError = state.query.error != null,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            onValueChange = onEmailChange
        )

        Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium))

        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.medium),
            onClick = onSearchClick,
            text = stringResource(ResourceIds.DimenIds.search),
            colors = MaterialTheme.buttonColors.primary,
            enabled = isButtonEnabled,
            dimens = MaterialTheme.buttonDimens.medium
        )

        Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))

        // Its label points to name mode, the reverse of the name form's button.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.medium),
            onClick = onChangeModeClick,
            text = stringResource(ResourceIds.DimenIds.search_by_name)
        )

        Spacer(modifier = Modifier.height(MaterialTheme.dimens.small))

        // Same rule as the name form: null results draw nothing, and an empty list shows the
        // no-results text.
        state.results?.let {
            ResultsLayout(
                it,
                lazyListState,
                onPayeeItemClick
            )
        }
    }
}

/**
 * Shows a mixed list of section titles and payee rows, followed by a message when the list is
 * empty.
 */
@Composable
private fun ResultsLayout(
    items: List<ListItem>,
    lazyListState: LazyListState,
    onPayeeItemClick: (CustomerItem) -> Unit
) {

    Column {
        // The LazyColumn gets no item keys, so rows are identified by their position in the list.
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(
                start = MaterialTheme.dimens.medium,
                top = MaterialTheme.dimens.small,
                end = MaterialTheme.dimens.medium,
                bottom = MaterialTheme.dimens.medium
            )
        ) {
            // Each entry is dispatched by subtype: titles become headings and customer items
            // become clickable payee rows.
            items(items) { item ->
                when (item) {
                    is TitleItem -> TitleLayout(item)
                    is CustomerItem -> PayeeItemLayout(Modifier, item, onPayeeItemClick)
                }
            }
        }

        // Recomputed only when the items key changes. For an empty list the LazyColumn draws
        // nothing, and the no-results text appears below it.
        val isEmpty = remember(items) { items.isEmpty() }

        if (isEmpty) {
            Text(
                text = stringResource(ResourceIds.DimenIds.no_results),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.dimens.large,
                        top = MaterialTheme.dimens.titlePadding,
                        end = MaterialTheme.dimens.large
                    ),
                color = MaterialTheme.appColors.primaryColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        }
    }
}

/**
 * Section heading inside the results, drawn with the title style and primary color.
 */
@Composable
private fun TitleLayout(item: TitleItem) {
    autoSizeText(
        text = item.title,
        modifier = Modifier.padding(
            start = MaterialTheme.dimens.medium,
            top = MaterialTheme.dimens.medium,
            end = MaterialTheme.dimens.medium,
            bottom = MaterialTheme.dimens.small
        ),
        color = MaterialTheme.appColors.primaryColor,
        style = MaterialTheme.appTypography.title
    )
}

/**
 * Wraps customerItemLayout for one payee with an empty end slot, passing the payee's inner
 * customer value as the item.
 */
@Composable
private fun PayeeItemLayout(
    modifier: Modifier,
    customer: CustomerItem,
    onClick: (CustomerItem) -> Unit
) {
    customerItemLayout(
        modifier = modifier,
        item = customer.customer,
        onClick = remember(customer) { { onClick(customer) } },
        endContent = {}
    )
}

/**
 * Renders the screen once for each state from SearchStatePreviewProvider, with the sheet visible,
 * the button disabled and all callbacks empty.
 */
@Preview
@Composable
private fun SearchPayeesPreview(
    @PreviewParameter(SearchStatePreviewProvider::class) viewState: SearchState
) {
    SearchPayeesScreen(
        viewState = viewState,
        show = remember { mutableStateOf(true) },
        isButtonEnabled = false,
        onDismiss = { },
        onFirstNameChange = { },
        onLastNameChange = { },
        onEmailChange = { },
        onChangeModeClick = { },
        onSearchClick = { },
        onPayeeItemClick = { }
    )
}
