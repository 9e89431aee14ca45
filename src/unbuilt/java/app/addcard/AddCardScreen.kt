/*
 * Builds a bottom-sheet form for adding a payment card. It shows shimmer placeholders while the
 * form state is empty, then editable card, name and address fields above a pinned save button.
 * AddCardScreen holds the state: it sends the pay option to the view model once, collects the
 * form, event and alert flows, and passes field callbacks to the stateless AddCardLayout, which
 * picks DataLayout or LoadingLayout. A success event hands its result to the caller, may raise an
 * alert through the hosting activity, and is then acknowledged. An error-dialog state shows a
 * dialog whose dismissal resets the view model's alert state.
 */
package app.addcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.stringResource
import payment.card.AddCardResult
import payment.card.AddCardUiState
import payment.card.CardFormState
import payment.card.PayOption
import app.transition.getActivityOrNull
import app.transition.isKeyboardVisible
import app.transition.ScrollOnFocusEffect
import ui.styles2.appColors
import ui.styles.dimensions
import ui.styles.sheetPaddings
import ui.styles2.spacing
import common.ui.buttons.ImageButton
import app.ui.textfield.TextInput
import app.ui.textfield.UnderlinedTextField
import app.ui.textfield.UnderlinedSelectionTextField
import app.ui.textfield.UnderlinedTextFieldWithState
import app.fullscreen.ModalBottomSheetScreenWithXButton
import ui.indicators.shimmer
import alerts.AlertHost
import ui.compose.AlertWrapper
import app.viewmodel.DialogState
import pz.ResourceIds

/**
 * Stateless shell that takes the form state and every callback as parameters, so the preview below
 * can render it without a view model; it chooses the sheet title and which body to draw.
 */
@Composable
private fun AddCardLayout(
    cardFormState: CardFormState,
    hasError: Boolean,
    onNumberChange: (String) -> Unit,
    onExpiryDateChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onCscChange: (String) -> Unit,
    onAddress1Change: (String) -> Unit,
    onAddress2Change: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onStateChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The elvis applies to the result of the whole when, so the resource title is used both when
    // the state is not Data and when a Data state has a null title.
    val title = when(cardFormState) {
        is CardFormState.Data -> cardFormState.title
        else -> null
    } ?: stringResource(ResourceIds.StringIds.ADD_CARD_TITLE)
    // Bottom padding is recomputed on each composition: small while the keyboard is visible, large
    // otherwise, so the sheet does not keep a large gap above the keyboard.
    ModalBottomSheetScreenWithXButton(
        title = title,
        onXClick = onDismiss,
        contentPadding = PaddingValues(
            top = MaterialTheme.sheetPaddings.top,
            start = MaterialTheme.spacing.small,
            end = MaterialTheme.spacing.small,
            bottom = if (isKeyboardVisible()) MaterialTheme.spacing.small else MaterialTheme.spacing.large,
        ),
    ) {
        // The column takes 95% of the height the sheet offers, and its navigation-bar and IME
        // insets keep the fields above the system bar and keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
                .navigationBarsPadding()
                .imePadding(),
        ) {
            // Only Data and Empty are handled; any other CardFormState leaves the sheet body blank
            // while the title and close button still show.
            when {
                cardFormState is CardFormState.Data -> {
                    DataLayout(
                        data = cardFormState,
                        hasError = hasError,
                        onNumberChange = onNumberChange,
                        onExpiryDateChange = onExpiryDateChange,
                        onPostalCodeChange = onPostalCodeChange,
                        onFirstNameChange = onFirstNameChange,
                        onLastNameChange = onLastNameChange,
                        onCscChange = onCscChange,
                        onAddress1Change = onAddress1Change,
                        onAddress2Change = onAddress2Change,
                        onCityChange = onCityChange,
                        onStateChange = onStateChange,
                        onSaveClick = onSaveClick,
                    )
                }
                // Empty is matched by equality rather than by type check, so a state must equal
                // CardFormState.Empty to get the shimmer placeholders.
                cardFormState == CardFormState.Empty -> {
                    LoadingLayout()
                }
            }
        }
    }
}

/**
 * Rendered once per state supplied by CardStatesProvider, with no-op callbacks and no error
 * styling on the save button.
 */
@Preview
@Composable
private fun AddCardPreview(@PreviewParameter(CardStatesProvider::class) cardFormState: CardFormState) {
    AddCardLayout(
        cardFormState = cardFormState,
        hasError = false,
        onNumberChange = {},
        onExpiryDateChange = {},
        onPostalCodeChange = {},
        onFirstNameChange = {},
        onLastNameChange = {},
        onCscChange = {},
        onAddress1Change = {},
        onAddress2Change = {},
        onCityChange = {},
        onStateChange = {},
        onSaveClick = {},
        onDismiss = {}
    )
}

/**
 * Entry point that binds the layout to AddCardViewModel. Each field callback is a method reference
 * on the view model, so the form only redraws from the state the view model emits back.
 */
@Composable
fun AddCardScreen(data: PayOption, onComplete: (AddCardResult) -> Unit, onDismiss: () -> Unit,
    viewModel: AddCardViewModel,
){
    // Keyed on Unit, so the pay option is sent only when the screen first enters composition; a
    // new data argument on later recompositions is not forwarded.
    LaunchedEffect(Unit) {
        viewModel.acknowledgeEvent(data)
    }
    // Each collectAsState read subscribes this composable, so any emission on cardState, events or
    // alertUi recomposes the whole screen.
    val cardState = viewModel.cardState.collectAsState().value
    val events = viewModel.events.collectAsState().value
    val alertUi = viewModel.alertUi.collectAsState().value
    // The cast yields null when the context is not an activity or the activity does not implement
    // AlertHost; success alerts are then skipped without error. The remember key re-runs the cast
    // only if the activity instance changes.
    val activity = LocalContext.current.getActivityOrNull()
    val alertHost = remember(activity) { activity as? AlertHost }
    // Only DialogState.Error turns on the button's error styling; DialogState.ErrorDialog is
    // tested separately below and opens a dialog instead.
    val hasError = alertUi is DialogState.Error
    // The close button notifies the caller first and then acknowledges PayOption.None with the
    // view model.
    AddCardLayout(
        cardFormState = cardState,
        hasError = hasError,
        onNumberChange = viewModel::onCardNumberChange,
        onExpiryDateChange = viewModel::onExpiryDateChange,
        onPostalCodeChange = viewModel::onPostalCodeChange,
        onFirstNameChange = viewModel::onFirstNameChange,
        onLastNameChange = viewModel::onLastNameChange,
        onCscChange = viewModel::onCscChange,
        onAddress1Change = viewModel::onAddress1Change,
        onAddress2Change = viewModel::onAddress2Change,
        onCityChange = viewModel::onCityChange,
        onStateChange = viewModel::onStateChange,
        onSaveClick = viewModel::save,
        onDismiss = {
            onDismiss()
            viewModel.acknowledgeEvent(PayOption.None)
        }
    )
    // This branch runs directly during composition, not inside an effect, so onComplete fires on
    // every recomposition while events is still Success. acknowledgeGeneralEvent must move events
    // off Success, or the caller would be completed repeatedly.
    when {
        events is AddCardUiState.Success -> {
            // The optional alert is shown through the activity before onComplete, so it is raised
            // even if the caller closes this screen in response.
            events.alertUI?.let { alert ->
                alertHost?.showAlert(alert)
            }
            onComplete(events.result)
            viewModel.acknowledgeGeneralEvent()
        }
    }
    when {
        // The dialog stays composed as long as alertUi is ErrorDialog; dismissing it calls
        // resetAppState, which is expected to change alertUi and remove the dialog.
        alertUi is DialogState.ErrorDialog -> {
            AlertWrapper(
                message = alertUi.message,
                onDismiss = { viewModel.resetAppState() },
            )
        }
    }
}

/**
 * Draws the filled form. A Box stacks a scrollable column of fields under a save button pinned to
 * the bottom edge. Optional fields (CSC, both address lines, city, state) appear only when their
 * entry in data is non-null, and the layout of the first two rows depends on whether CSC is
 * present.
 */
@Composable
private fun DataLayout(
    data: CardFormState.Data,
    hasError: Boolean,
    onNumberChange: (String) -> Unit,
    onExpiryDateChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onCscChange: (String) -> Unit,
    onAddress1Change: (String) -> Unit,
    onAddress2Change: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onStateChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    ){
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The scroll state and the focus flag are shared between ScrollOnFocusEffect and the lower
        // fields below. Those fields only ever set the flag to true; nothing in this function sets
        // it back to false.
        val scrollState = rememberScrollState()
        val isLowerFieldFocused = remember { mutableStateOf(false) }
        ScrollOnFocusEffect(isLowerFieldFocused, scrollState)

        // Bottom padding equals the button height plus extraLarge spacing, so the last field can
        // scroll clear of the overlaid save button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = MaterialTheme.dimensions.button.height + MaterialTheme.spacing.extraLarge)
        ) {
            // While the user edits inside the number, keep the cursor where it is instead of jumping to the end
            var isEditingNumber by remember { mutableStateOf(false) }
            // Not keyed on data, so this cursor survives every state update; it starts at the end
            // of the number present on first composition.
            var numberCursor by remember { mutableStateOf(data.number.value.length) }
            // Without CSC, the number (weight 2.3) and expiry (weight 1) share this row, giving
            // the number about 2.3/3.3, roughly 70% of the width; with CSC, the number fills the
            // row alone.
            Row {
                // Cursor rule: if the user edits at position 3 of "4111 1111" (length 9), cursor 3
                // differs from length 9, so editing mode holds position 3. If the cursor lands at
                // the end, editing turns off and the cursor follows data.number's length, whatever
                // text the view model stores.
                UnderlinedSelectionTextField(
                    modifier = Modifier.weight(2.3f),
                    value = TextInput.Value(
                        data.number.value,
                        if (isEditingNumber) numberCursor else data.number.value.length
                    ),
                    error = data.number.error,
                    label = stringResource(ResourceIds.StringIds.CARD_NUMBER),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    onValueChange = {
                        isEditingNumber = it.cursor != it.text.length
                        numberCursor = if (isEditingNumber) it.cursor else it.text.length
                        onNumberChange(it.text)
                    },
                )
                // data is a val parameter, so this null check also smart-casts data.csc to
                // non-null in the second row below.
                if (data.csc == null) {
                    Spacer(
                        modifier = Modifier.width(MaterialTheme.spacing.formHorizontal)
                    )
                    // The expiry field always puts its cursor at the end of the stored text, so
                    // mid-text edits jump the cursor to the end after each update.
                    UnderlinedTextFieldWithState(
                        modifier = Modifier.weight(1f),
                        value = TextInput.Value(data.expiryDate.value, data.expiryDate.value.length),
                        onValueChange = onExpiryDateChange,
                        error = data.expiryDate.error,
                        label = data.expiryDateLabel,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(MaterialTheme.spacing.formVertical)
            )
            // With CSC present, expiry moves out of the first row and shares this row equally with
            // the CSC field.
            if (data.csc != null) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    UnderlinedTextFieldWithState(
                        modifier = Modifier.weight(1f),
                        value = TextInput.Value(data.expiryDate.value, data.expiryDate.value.length),
                        onValueChange = onExpiryDateChange,
                        error = data.expiryDate.error,
                        label = data.expiryDateLabel,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                    )
                    Spacer(
                        modifier = Modifier.width(MaterialTheme.spacing.formHorizontal)
                    )
                    // The CSC field takes a plain string value; the cursor is not managed here as
                    // it is for the number and expiry fields.
                    UnderlinedTextField(
                        modifier = Modifier.weight(1f),
                        value = data.csc.value,
                        onValueChange = onCscChange,
                        error = data.csc.error,
                        label = stringResource(ResourceIds.StringIds.CSC),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(MaterialTheme.spacing.formVertical)
            )
            Row {
                UnderlinedTextField(
                    modifier = Modifier.weight(1f),
                    value = data.firstName.value,
                    onValueChange = onFirstNameChange,
                    error = data.firstName.error,
                    label = stringResource(ResourceIds.StringIds.FIRST_NAME),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                )
                Spacer(
                    modifier = Modifier.width(MaterialTheme.spacing.formHorizontal)
                )
                UnderlinedTextField(
                    modifier = Modifier.weight(1f),
                    value = data.lastName.value,
                    onValueChange = onLastNameChange,
                    error = data.lastName.error,
                    label = stringResource(ResourceIds.StringIds.LAST_NAME),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                )
            }
            // The spacer sits inside the let, so a missing first address line leaves no extra
            // vertical gap.
            data.address1?.let { address1 ->
                Spacer(
                    modifier = Modifier.height(MaterialTheme.spacing.formVertical)
                )
                UnderlinedTextField(
                    fieldModifier = Modifier.fillMaxWidth(),
                    value = address1.value,
                    onValueChange = onAddress1Change,
                    error = address1.error,
                    label = stringResource(ResourceIds.StringIds.ADDRESS_1),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                )
            }
            data.address2?.let { address2 ->
                Spacer(
                    modifier = Modifier.height(MaterialTheme.spacing.formVertical)
                )
                // From this field down, gaining focus on the field or any child sets the shared
                // flag that ScrollOnFocusEffect watches together with the scroll state.
                UnderlinedTextField(
                    fieldModifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            if (it.isFocused || it.hasFocus) {
                                isLowerFieldFocused.value = true
                            }
                        },
                    value = address2.value,
                    onValueChange = onAddress2Change,
                    error = address2.error,
                    label = stringResource(ResourceIds.StringIds.ADDRESS_2),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                )
            }
            // Keyed on data, so the check is redone whenever a different form state arrives; the
            // gap appears only when both city and state are present, not when just one is.
            if (remember(data) { data.city != null && data.state != null }) {
                Spacer(
                    modifier = Modifier.height(MaterialTheme.spacing.formVertical)
                )
            }
            // City and state each take weight 1, so one present field alone fills the row. The
            // horizontal spacer lives inside the state branch, so it still leads the row when city
            // is absent.
            Row {
                data.city?.let { city ->
                    UnderlinedTextField(
                        modifier = Modifier
                            .weight(1f)
                            .onFocusChanged {
                                if (it.isFocused || it.hasFocus) {
                                    isLowerFieldFocused.value = true
                                }
                            },
                        value = city.value,
                        onValueChange = onCityChange,
                        error = city.error,
                        label = stringResource(ResourceIds.StringIds.CITY),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                    )
                }
                data.state?.let { state ->
                    Spacer(
                        modifier = Modifier.width(MaterialTheme.spacing.formHorizontal)
                    )
                    UnderlinedTextField(
                        modifier = Modifier
                            .weight(1f)
                            .onFocusChanged {
                                if (it.isFocused || it.hasFocus) {
                                    isLowerFieldFocused.value = true
                                }
                            },
                        value = state.value,
                        onValueChange = onStateChange,
                        error = state.error,
                        label = stringResource(ResourceIds.StringIds.STATE),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(MaterialTheme.spacing.formVertical)
            )
            // The postal code is the only field after the number, expiry and names that is always
            // shown. It uses ImeAction.Done because it is the last input in the form.
            UnderlinedTextField(
                fieldModifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        if (it.isFocused || it.hasFocus) {
                            isLowerFieldFocused.value = true
                        }
                    },
                value = data.postalCode.value,
                onValueChange = onPostalCodeChange,
                error = data.postalCode.error,
                label = stringResource(ResourceIds.StringIds.POSTAL_CODE),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
            )
        }
        // Aligned to the bottom of the Box rather than placed in the column, so it stays visible
        // while the fields scroll; its IME padding lifts it above the keyboard. Clicks call
        // onSaveClick only when data.isButtonEnabled is true.
        ImageButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .imePadding(),
            onClick = onSaveClick,
            text = data.buttonTitle,
            backgroundColor = MaterialTheme.appColors.accent,
            enabled = data.isButtonEnabled,
            hasError = hasError,
        )
    }
}

/**
 * Placeholder skeleton of ten 45.dp shimmer boxes in seven rows: full, pair, pair, full, full,
 * pair, full. Rows are separated by medium spacing and pairs by small spacing, not the form
 * spacing used in DataLayout, and there is no placeholder for the save button.
 */
@Composable
private fun LoadingLayout(){
    Column {
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .shimmer()
        )
        Spacer(
            modifier = Modifier.height(MaterialTheme.spacing.medium)
        )
        Row {
            Box (
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp)
                    .shimmer()
            )
            Spacer(
                modifier = Modifier.width(MaterialTheme.spacing.small)
            )
            Box (
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp)
                    .shimmer()
            )
        }
        Spacer(
            modifier = Modifier.height(MaterialTheme.spacing.medium)
        )
        Row {
            Box (
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp)
                    .shimmer()
            )
            Spacer(
                modifier = Modifier.width(MaterialTheme.spacing.small)
            )
            Box (
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp)
                    .shimmer()
            )
        }
        Spacer(
            modifier = Modifier.height(MaterialTheme.spacing.medium)
        )
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .shimmer()
        )
        Spacer(
            modifier = Modifier.height(MaterialTheme.spacing.medium)
        )
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .shimmer()
        )
        Spacer(
            modifier = Modifier.height(MaterialTheme.spacing.medium)
        )
        Row {
            Box (
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp)
                    .shimmer()
            )
            Spacer(
                modifier = Modifier.width(MaterialTheme.spacing.small)
            )
            Box (
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp)
                    .shimmer()
            )
        }
        Spacer(
            modifier = Modifier.height(MaterialTheme.spacing.medium)
        )
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .shimmer()
        )
    }
}
