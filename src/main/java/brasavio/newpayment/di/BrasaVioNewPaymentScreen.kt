/*
 * Renders the new-payment form and wires it to BrasaVioNewPaymentViewModel. newPaymentScreen
 * collects three flows from the model and hands plain values and callbacks to newPaymentLayout.
 * newPaymentLayout picks a form, a shimmer placeholder or an empty body from the view state. Every
 * edit goes back to the model through a callback, and the result comes back as a new state, so the
 * composables hold only scroll and focus state of their own. A PaymentSubmitted event replaces the
 * route and is then acknowledged, and an error dialog stays shown until the user dismisses it.
 */
package brasavio.newpayment.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import common.ui.buttons.AppButton
import app.callback.PaymentRoutes
import app.ui.dropdown.DropDownBox
import app.ui.textfield.UnderlinedTextField
import brasavio.views.AmountTextField
import dialog.DialogState
import screen.NewPaymentEvent
import screen.NewPaymentViewState
import app.fullscreen.ScrollableToolbarScreen
import androidx.compose.foundation.layout.PaddingValues
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.brasavio.newpayment.BrasaVioNewPaymentViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.transition.findActivity
import alerts.WarningAlert
import kotlinx.coroutines.delay
import navigation.Navigator
import ui.indicators.shimmer
import dropdown.DropDownItem
import ui.styles2.spacing
import app.fullscreen.DefaultScrollableToolbarScreen

/**
 * The model defaults to injectViewModel, so callers pass only the navigator; passing a model
 * replaces the injected one.
 */
@Composable
fun newPaymentScreen(navigator: Navigator, model: BrasaVioNewPaymentViewModel = injectViewModel()) {
    // Each collectAsState makes this composable recompose when its flow emits: state drives the
    // body, event carries submit outcomes, and backState carries dialogs and the loading flag.
    val state by model.viewState.collectAsState()
    val event by model.eventFlowState.collectAsState()
    val backState by model.uiEvents.collectAsState()
    // findActivity can give null, hence the safe calls in the back callback; with no activity,
    // back does nothing.
    val activity = LocalContext.current.findActivity()

    // The general events being ProfileRefreshEvent is passed as the button's loading flag, so a
    // running request shows as loading on the submit button.
    newPaymentLayout(
        state,
        { activity?.onBackPressedDispatcher?.onBackPressed() },
        backState is DialogState.ProfileRefreshEvent,
        { model.onCollectedBySelectionChange(it) },
        { model.onLocationSelectionChange(it) },
        { model.onAmountChange(it) },
        { model.onNoteChange(it) },
    ) { model.onSubmitClick() }

    // The event stays in the flow until acknowledgeEvent clears it, so without that call a later
    // recomposition would see PaymentSubmitted again and call replace a second time.
    if (event is NewPaymentEvent.PaymentSubmitted) {
        // The explicit cast is needed because event is a delegated property, which Kotlin does not
        // smart-cast; the same holds for backState below.
        with(event as NewPaymentEvent.PaymentSubmitted) {
            // The new request's QR code and status take the form's place.
            navigator.replace(PaymentRoutes.Payment(facilityId, paymentId).route)
            model.acknowledgeEvent()
        }
    }

    // The alert stays on screen while the general event is an error and is dismissed only through
    // acknowledgeGeneralEvent.
    if (backState is DialogState.ErrorDialog) {
        WarningAlert(ui = (backState as DialogState.ErrorDialog).alert) {
            model.acknowledgeGeneralEvent()
        }
    }
}

/**
 * A stateless layout shared by the screen and the preview, taking only values and callbacks so it
 * renders for any NewPaymentViewState.
 */
@Composable
private fun newPaymentLayout(
    state: NewPaymentViewState,
    onBack: () -> Unit,
    enabled: Boolean,
    onCollectedBySelected: (DropDownItem) -> Unit,
    onLocationSelected: (DropDownItem) -> Unit,
    onAmountChange: (String) -> Unit,
    onNoteChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Only the scaffold's top inner padding is applied to the body, leaving horizontal and bottom
    // spacing to the inner layouts.
    ScrollableToolbarScreen(
        title = stringResource(R.string.NewPayment_Title)
    ) { padding ->
        Box(Modifier.padding(top = padding.calculateTopPadding())) {
        when (state) {
            is NewPaymentViewState.Loaded -> dataLayout(
                state,
                enabled,
                onCollectedBySelected,
                onLocationSelected,
                onAmountChange,
                onNoteChange,
                onSubmit
            )

            // States other than Loaded and Loading render an empty body under the toolbar.
            NewPaymentViewState.Loading -> loadingLayout()
            else -> Unit
        }
        }
    }
}

/**
 * Builds the editable form from one Loaded snapshot. Fields show the model's values and only
 * report edits, so typed text appears once the model emits a new Loaded state.
 */
@Composable
private fun dataLayout(
    data: NewPaymentViewState.Loaded,
    enabled: Boolean,
    onCollectedBySelected: (DropDownItem) -> Unit,
    onLocationSelected: (DropDownItem) -> Unit,
    onAmountChange: (String) -> Unit,
    onNoteChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // A one-shot flag: focus sets it to true, the keyed effect below restarts, and resetting it to
    // false lets the next focus change trigger it again.
    var scroll by remember { mutableStateOf(false) }
    // When a field gains focus, scroll to the bottom after a short delay
    LaunchedEffect(scroll) {
        if (scroll) {
            delay(300)
            // Int.MAX_VALUE is past any content, and the scroll stops at the state's maximum, so
            // this lands at the bottom whatever the content height; for example, focusing the note
            // field scrolls to the bottom 300 ms later.
            scrollState.animateScrollTo(Int.MAX_VALUE)
            scroll = false
        }
    }

    // Remembered so the same requester stays attached to the amount field across recompositions.
    val requester = remember { FocusRequester() }
    // Focus the amount field shortly after the screen is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once while dataLayout stays composed; if the state leaves
        // Loaded and comes back, dataLayout re-enters and focus is requested again.
        delay(300)
        requester.requestFocus()
    }

    // scrollState is passed in so that the effect above scrolls this same content. The button's
    // enabled flag comes from data.isButtonEnabled, separate from its loading flag.
    DefaultScrollableToolbarScreen(
        horizontalPadding = 0.dp,
        extraTopPadding = 0.dp,
        scrollState = scrollState,
        showToolbar = false,
        toolbarContent = {
            AppButton(
                Modifier.fillMaxWidth(),
                onSubmit,
                stringResource(R.string.NewPayment_GenerateBtn),
                enabled = data.isButtonEnabled,
                isLoading = enabled,
            )
        },
    ) {
        // The insets are applied here rather than by the screen, so the lower fields stay above
        // the keyboard.
        Column(
            Modifier
                .imePadding()
                .padding(bottom = MaterialTheme.spacing.large),
            Arrangement.Top, Alignment.CenterHorizontally
        ) {
            // Picking an item only calls the callback; the shown selection moves once the model
            // emits a Loaded with the new selectedCollectedByPosition.
            DropDownBox(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.NewPayment_CollectedByTitle),
                items = data.collectedBys,
                selectedIndex = data.selectedCollectedByPosition,
                onItemSelectionChange = onCollectedBySelected,
            )

            Spacer(Modifier.height(MaterialTheme.spacing.large))

            // Same pattern as the collector dropdown, driven by locations and
            // selectedLocationPosition.
            DropDownBox(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.NewPayment_LocationTitle),
                items = data.locations,
                selectedIndex = data.selectedLocationPosition,
                onItemSelectionChange = onLocationSelected,
            )

            Spacer(Modifier.height(MaterialTheme.spacing.large))

            // Both the value and the error text come from data.actionUrl, so amount validation is
            // done by the model, not here.
            AmountTextField(
                value = data.actionUrl.value,
                labelText = stringResource(R.string.NewPayment_AmountTitle),
                onValueChange = onAmountChange,
                error = data.actionUrl.error,
                modifier = Modifier
                    .focusRequester(requester)
                    .onFocusChanged {
                        // Both text fields set the same flag, so focusing either one scrolls the
                        // form to the bottom.
                        if (it.isFocused) scroll = true
                    },
                enabled = true,
            )

            Spacer(Modifier.height(MaterialTheme.spacing.large))

            val noteRequester = remember { FocusRequester() }
            // The keyboard options ask for sentence capitalization and a Send action key on the
            // soft keyboard for the note.
            UnderlinedTextField(
                data.note,
                onNoteChange,
                Modifier
                    .focusRequester(noteRequester)
                    .onFocusChanged {
                        if (it.isFocused) scroll = true
                    },
                labelText = stringResource(R.string.NewPayment_NoteTitle),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Send,
                ),
            )
        }
    }
}

/**
 * A placeholder with four label-and-field pairs, one for each of the form's two dropdowns and two
 * text fields, with label widths of 40%, 30%, 50% and 45%.
 */
@Composable
private fun loadingLayout() {
    Column(
        Modifier
            .fillMaxSize()
            .padding(MaterialTheme.spacing.medium),
        Arrangement.Top, Alignment.CenterHorizontally
    ) {
        // Each pair is a 16 dp label bar, a small gap and a 50 dp full-width field bar, followed
        // by a large gap before the next pair.
        Box(Modifier.fillMaxWidth(0.4f).height(16.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        Box(Modifier.fillMaxWidth().height(50.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.large))
        Box(Modifier.fillMaxWidth(0.3f).height(16.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        Box(Modifier.fillMaxWidth().height(50.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.large))
        Box(Modifier.fillMaxWidth(0.5f).height(16.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        Box(Modifier.fillMaxWidth().height(50.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.large))
        Box(Modifier.fillMaxWidth(0.45f).height(16.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        Box(Modifier.fillMaxWidth().height(50.dp).shimmer())
    }
}

/**
 * A preview is drawn for each state that PaymentOptionsProvider supplies. The callbacks do nothing
 * and the loading flag is false, so only the layout for each state is shown.
 */
@Preview
@Composable
private fun newPaymentPreview(@PreviewParameter(PaymentOptionsProvider::class) state: NewPaymentViewState) {
    newPaymentLayout(
        state,
        { },
        false,
        { },
        { },
        { },
        { },
    ) { }
}
