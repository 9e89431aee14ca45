/*
 * Renders a reload screen where the user picks an amount, can apply a promo code, picks a payment
 * method with its CSC and pays. ReloadBrasaVioScreen collects three flows from the view model and
 * passes their values to the stateless ReloadBrasaVioLayout, and it routes every user action back
 * to a view model call. The event flow drives the overlays (promo code sheet, add card, CSC info)
 * and the order loading flag. The dialog flow drives the error dialog, the success path and the
 * pay button's enabled state. The layout branches on CheckoutState: Data draws DataLayout with a
 * pay button, and Idle draws shimmer placeholders.
 */
package app.brasavio.reload

import analytics.events.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.common.state.DialogState
import app.common.views.custom.payment.models.PaymentMethodViewData
import app.checkout.delivery.PaymentMethodsSectionLayout
import app.fullscreen.ScrollableToolbarScreen
import checkout2.CheckoutState
import checkout2.BrasaVioAmountViewData
import app.brasavio.reload.models.ReloadBrasaVioEvent
import app.promocode.section.PromoCodeInputBottomSheet
import app.promocode.section.PromoCodeSectionLayout
import app.texts.AutosizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import app.theme.componentSizes
import app.theme.dimens
import ui.styles2.spacing
import payment.card.PayOption
import payment.cardviews.CscInfoDialog
import resources.R
import ui.common.BottomBarContainer
import ui.common.ScrollToBottomEffect
import ui.common.findActivity
import ui.custom.titleValueEntryLayout
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.shimmer
import ui.messages.ErrorDialog
import ui.messages.MessageData
import ui.messages.MessageHost

/**
 * Binds the view model to the layout and the overlays. The content is drawn from the latest value
 * of each flow, so the overlays come and go only as the view model replaces those values.
 */
@Composable
fun ReloadBrasaVioScreen(
    onAddCard: @Composable (PayOption) -> Unit,
    back: () -> Unit,
    viewModel: BaseReloadBrasaVioViewModel,
) {
    // Checkout state picks between the loaded layout and the placeholders, and it feeds the pay
    // button.
    val state by viewModel.uiStateFlow.collectAsState()
    // Holds the current ReloadBrasaVioEvent. It both sets the order loading flag and selects the
    // overlay drawn below the layout.
    val promoCodeState by viewModel.promoCodeState.collectAsState()
    // Carries a DialogState. Error and Success are handled below, and a ProfileRefreshEvent value
    // disables the pay button.
    val dialog by viewModel.promoCodeStateFlow.collectAsState()
    // Null when the hosting activity is not a MessageHost; the success message is then skipped
    // silently, but navigation back still happens.
    val messageHost = LocalContext.current.findActivity() as? MessageHost
    // May be null, so every use is a safe call. The keyboard is hidden before adding a new card
    // and on success.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The layout gets plain values and lambdas instead of the view model, which is what lets the
    // preview drive it with empty callbacks.
    ReloadBrasaVioLayout(
        state = state,
        isLoading = promoCodeState is ReloadBrasaVioEvent.OrderLoading,
        isBtnEnabled = dialog !is DialogState.ProfileRefreshEvent,
        onAmountSelected = { viewModel.onAmountSelected(it) },
        onAddPromoCodeClick = { viewModel.onAddPromoCodeClick() },
        onRemovePromoCode = { viewModel.removePromoCode(it) },
        onAddNewCardClick = {
            keyboardController?.hide()
            viewModel.onAddNewCardClick()
        },
        onPaymentMethodCheckChange = { viewModel.onPaymentMethodCheckChange(it) },
        onCscChange = { viewModel.onCscChange(it) },
        onCscInfoClick = { viewModel.onCscInfoClick() },
        onCscFocused = { viewModel.trackEvent(AnalyticsEvent.BrasaVio.Reload.CSC_INPUT_FOCUSED) },
        onPayClick = { viewModel.pay() },
    )

    // Event-driven overlays are drawn after the layout so they sit on top of it; unmatched events
    // draw nothing.
    when (val event = promoCodeState) {
        is ReloadBrasaVioEvent.PromoCodeInput -> PromoCodeInputBottomSheet(
            event.input,
            event.errorMessage,
            { viewModel.onPromoCodeInputChange(it) },
            { viewModel.applyPromoCode(it) },
            { viewModel.acknowledgeEvent() },
        )

        is ReloadBrasaVioEvent.AddCard -> onAddCard(event.payOption)

        // The dialog's only exit is acknowledgeEvent, which clears CscInfo and removes it.
        ReloadBrasaVioEvent.CscInfo -> CscInfoDialog { viewModel.acknowledgeEvent() }

        else -> {}
    }

    // Dialog state is matched in a separate block from the event state, so an error dialog can be
    // drawn at the same time as an event overlay.
    when (val dialogState = dialog) {
        is DialogState.Error -> ErrorDialog(
            message = dialogState.message,
            onDismiss = { viewModel.resetDialogState() },
        )

        is DialogState.Success -> {
            // The Success branch runs in composition, so these side effects repeat on every
            // recomposition until resetDialogState clears the state; back and reset must stay
            // together so the message shows once per success.
            keyboardController?.hide()
            // Both strings are resolved during composition, because stringResource is composable
            // and can't be called from a callback.
            messageHost?.showMessage(
                MessageData(
                    stringResource(R.string.success),
                    stringResource(R.string.reload_success_message),
                    MessageData.Type.Success,
                )
            )
            // Navigation happens before the state reset; if reset came first and failed to run,
            // returning here would replay the success message.
            back()
            viewModel.resetDialogState()
        }

        else -> {}
    }
}

/**
 * Stateless layout shared by the screen and the preview. The bottom bar and the body branch on the
 * same CheckoutState, so they stay in step.
 */
@Composable
private fun ReloadBrasaVioLayout(
    state: CheckoutState,
    isLoading: Boolean,
    isBtnEnabled: Boolean,
    onAmountSelected: (BrasaVioAmountViewData) -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onRemovePromoCode: (Int) -> Unit,
    onAddNewCardClick: () -> Unit,
    onPaymentMethodCheckChange: (PaymentMethodViewData) -> Unit,
    onCscChange: (String) -> Unit,
    onCscInfoClick: () -> Unit,
    onCscFocused: () -> Unit,
    onPayClick: () -> Unit,
) {
    // The toolbar screen supplies paddingValues to the body. DataLayout applies them in full,
    // while LoadingLayout keeps only their top and bottom.
    ScrollableToolbarScreen(
        title = stringResource(R.string.reload_screen_title),
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.background)
            ) {
                // Only Data gets a pay button and only Idle a placeholder; any other CheckoutState
                // leaves the bottom bar empty.
                when (state) {
                    is CheckoutState.Data -> BottomBarContainer(elevation = 0.dp) {
                        // Whether the button is enabled comes from the dialog state passed in, not
                        // from the checkout data.
                        PayButton(
                            data = state,
                            isBtnEnabled = isBtnEnabled,
                            onClick = onPayClick,
                        )
                    }

                    // The placeholder takes the theme's button height and medium horizontal
                    // padding, so it has a fixed-size slot in the bar while loading.
                    CheckoutState.Idle -> Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.spacing.medium)
                            .height(MaterialTheme.componentSizes.button.height)
                            .shimmer()
                    )

                    else -> {}
                }
            }
        },
        toolbarHeight = MaterialTheme.dimens.toolbarHeight,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(top = MaterialTheme.spacing.medium)) {
            // States other than Data and Idle render no content, matching the bottom bar.
            when (state) {
                is CheckoutState.Data -> DataLayout(
                    paddingValues = paddingValues,
                    data = state,
                    isLoading = isLoading,
                    onAmountSelected = onAmountSelected,
                    onAddPromoCodeClick = onAddPromoCodeClick,
                    onRemovePromoCode = onRemovePromoCode,
                    onAddNewCardClick = onAddNewCardClick,
                    onPaymentMethodCheckChange = onPaymentMethodCheckChange,
                    onCscChange = onCscChange,
                    onCscInfoClick = onCscInfoClick,
                    onCscFocused = onCscFocused,
                )

                // In Idle the amounts, description and order are all shown as shimmer blocks.
                CheckoutState.Idle -> LoadingLayout(paddingValues)

                else -> {}
            }
        }
    }

}

/**
 * Draws the loaded content top to bottom: the title, the amount row, the description, and then
 * either order placeholders or the order section. Every callback is passed straight down, except
 * the CSC focus callback, which is wrapped to add scrolling.
 */
@Composable
private fun DataLayout(
    paddingValues: PaddingValues,
    data: CheckoutState.Data,
    isLoading: Boolean,
    onAmountSelected: (BrasaVioAmountViewData) -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onRemovePromoCode: (Int) -> Unit,
    onAddNewCardClick: () -> Unit,
    onPaymentMethodCheckChange: (PaymentMethodViewData) -> Unit,
    onCscChange: (String) -> Unit,
    onCscInfoClick: () -> Unit,
    onCscFocused: () -> Unit,
) {
    // One scroll state is shared by the Column's verticalScroll and ScrollToBottomEffect, so the
    // effect scrolls the same content the user sees.
    val scrollState = rememberScrollState()
    // Remembered, so the flag survives recomposition; without remember, each recomposition would
    // create a new false flag.
    val scrollToBottom = remember { mutableStateOf(false) }
    // The effect watches this flag; setting it to true in the CSC focus callback triggers a scroll
    // to the end of scrollState.
    ScrollToBottomEffect(scrollToBottom, scrollState)
    // imePadding and paddingValues come after verticalScroll, so they pad the scrolled content
    // itself. The content grows by the keyboard height and can be scrolled above the keyboard.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .imePadding()
            .padding(paddingValues)
    ) {

        AutosizeText(
            text = stringResource(R.string.reload_title),
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.title,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        // The amounts scroll horizontally in their own row, inside the vertically scrolling
        // column. No item key is given, so items are identified by position.
        LazyRow(
            contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            // Selection is by equality with data.selectedAmount, so two equal amount entries would
            // both show as selected.
            items(
                items = data.amounts,
            ) { amount ->
                AmountItemLayout(
                    modifier = Modifier.clickable { onAmountSelected(amount) },
                    amount = amount,
                    selected = amount == data.selectedAmount,
                )
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        AutosizeText(
            text = data.description,
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
            color = MaterialTheme.appColors.secondaryText,
            style = MaterialTheme.appTypography.body,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

        // True while the event is OrderLoading. The placeholders then replace the whole order
        // section, even if data.order is already set.
        if (isLoading) {
            // The caller supplies the horizontal padding here, matching the padding the order
            // sections use.
            OrderLoadingLayout(Modifier.padding(horizontal = MaterialTheme.spacing.medium))
        } else {
            // With no order yet, nothing is drawn below the description: no promo code, payment
            // methods or summary.
            data.order?.let { order ->
                PromoCodeSectionLayout(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                    order.promoCodeInput,
                    onApply = onAddPromoCodeClick,
                    onRemove = onRemovePromoCode,
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

                // Focusing the CSC field scrolls the content down so the field stays visible.
                val onCscFocusedAndScroll = remember(onCscFocused) {
                    {
                        // The flag is set before the focus callback runs, so the scroll is
                        // requested even if tracking does nothing. remember is keyed on
                        // onCscFocused, so a new wrapper is built only when that callback changes,
                        // because scrollToBottom is the same remembered state every time.
                        scrollToBottom.value = true
                        onCscFocused()
                    }
                }
                // The selection comes from order.selectedPaymentMethodIndex, not from the list
                // itself. onEditClick is an empty lambda, so an edit action on a method has no
                // effect on this screen.
                PaymentMethodsSectionLayout(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                    data = order.paymentMethods,
                    selectedIndex = order.selectedPaymentMethodIndex,
                    onCheckChange = onPaymentMethodCheckChange,
                    onCscChange = onCscChange,
                    onCscFocused = onCscFocusedAndScroll,
                    onAddNewCardClick = onAddNewCardClick,
                    onEditClick = {},
                    onCscInfoClick = onCscInfoClick,
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

                // The separator is drawn only when at least one summary entry follows it.
                if (order.summaryEntries.isNotEmpty()) {
                    // The summary is preceded by a divider line from the section above.
                    HorizontalSeparatorLine()
                }
                // Summary rows use the same medium horizontal padding as the other sections.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.medium)
                ) {
                    // Each entry is preceded by its own spacer, so the spacing also separates the
                    // first entry from the line above.
                    order.summaryEntries.forEach {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                        // Each entry's subtitle is shown as the value beside its title, in caption
                        // style.
                        titleValueEntryLayout(
                            title = it.title,
                            value = it.subtitle,
                            style = MaterialTheme.appTypography.caption,
                        )
                    }
                }
                // Bottom spacing after the summary keeps the last entry off the bottom bar edge.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            }
        }

    }

}

/**
 * Draws one fixed 81 by 71 dp amount tile with rounded corners. The selected flag swaps the fill
 * and text colors, and the caller's modifier is applied first, so its click handler covers the
 * whole tile.
 */
@Composable
private fun AmountItemLayout(
    modifier: Modifier = Modifier,
    amount: BrasaVioAmountViewData,
    selected: Boolean,
) {
    // Example: when selected, the fill is primary and the text uses the background color; when not
    // selected, the fill is background and the text is primary, so the text always contrasts with
    // the fill.
    val backgroundColor = if (selected) MaterialTheme.appColors.primary else MaterialTheme.appColors.background
    // A selected tile's border matches its fill, so the 2 dp border only shows up on unselected
    // tiles.
    val borderColor = if (selected) MaterialTheme.appColors.primary else MaterialTheme.appColors.border
    val textColor = if (selected) MaterialTheme.appColors.background else MaterialTheme.appColors.primary

    Box(
        modifier = modifier
            .width(81.dp)
            .height(71.dp)
            .background(backgroundColor, RoundedCornerShape(MaterialTheme.dimens.cornerRadius))
            .border(2.dp, borderColor, RoundedCornerShape(MaterialTheme.dimens.cornerRadius)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The reload amount string is shown as given, without formatting here, and its color
            // follows the selection.
            AutosizeText(
                text = amount.reloadAmount,
                color = textColor,
                style = MaterialTheme.appTypography.title,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The extra amount is formatted into the reload_extra_amount string. It keeps the
            // secondaryText color in both selection states.
            AutosizeText(
                text = stringResource(R.string.reload_extra_amount, amount.extraAmount),
                color = MaterialTheme.appColors.secondaryText,
                style = MaterialTheme.appTypography.body,
            )
        }
    }

}

/**
 * Full-body placeholder for the Idle state. Like DataLayout, it is laid out inside the toolbar
 * screen's padding.
 */
@Composable
private fun LoadingLayout(paddingValues: PaddingValues) {
    // Only the vertical parts of paddingValues are used; medium spacing replaces the horizontal
    // ones.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.spacing.medium,
                top = paddingValues.calculateTopPadding(),
                end = MaterialTheme.spacing.medium,
                bottom = paddingValues.calculateBottomPadding()
            ),
    ) {
        // Placeholder shapes roughly follow the title, amount row and description of the loaded
        // layout.
        Box(modifier = Modifier
            .fillMaxWidth(0.4f)
            .height(20.dp)
            .shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // The 71 dp height matches the height of an amount tile.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(71.dp)
            .shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .shimmer())
    }
}

/**
 * Placeholder for the order section while the order loads. Horizontal padding comes from the
 * caller's modifier, not from inside.
 */
@Composable
private fun OrderLoadingLayout(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Placeholder heights roughly stand in for the promo code section, payment methods and
        // summary.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(81.dp)
            .shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(71.dp)
            .shimmer())
    }
}

/**
 * Previews the stateless layout directly, so no view model is needed and the button is always
 * shown disabled.
 */
@Preview
@Composable
private fun ReloadBrasaVioPreview(
    @PreviewParameter(ReloadBrasaVioPreviewProvider::class)
    state: CheckoutState
) {
    // Each state from ReloadBrasaVioPreviewProvider gives one preview. isLoading is false, so a
    // Data state with an order shows the full order section.
    ReloadBrasaVioLayout(
        state = state,
        isLoading = false,
        isBtnEnabled = false,
        onAmountSelected = {},
        onAddPromoCodeClick = {},
        onRemovePromoCode = {},
        onAddNewCardClick = {},
        onPaymentMethodCheckChange = {},
        onCscChange = {},
        onCscInfoClick = {},
        onCscFocused = {},
        onPayClick = {},
    )
}
