/*
 * Renders an item redemption flow as a bottom sheet and connects it to a BaseRedeemItemViewModel.
 * YardsRedeemItemScreen starts the view model with the EndRoundData input, collects its view
 * state, selected card state and dialog state, and passes view-model handlers down as callbacks.
 * YardsRedeemItemLayout chooses what to draw from the PaymentState: a spinner for Initial, the
 * checkout sheet for Payment, or RedeemSuccessScreen for Success. After the layout, the same
 * composition reacts to card and dialog state by opening the CSC info dialog or the add-card
 * content, closing the screen, or forwarding a profile refresh to the hosting activity.
 */
package app.yards.redeem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import app.activity.ProfileRefreshListener
import app.checkout.delivery.CostDetailsLayout
import app.checkout.delivery.DeliveryMethodsContent
import app.checkout.delivery.PaymentMethodsSectionLayout
import app.common.dialog.DialogState
import app.fullscreen.ModalBottomSheetScreenWithXButton
import app.rounds.EndRoundData
import app.shared.R
import app.transition.BottomContentKeyboardPaddingHandler
import app.transition.findActivity
import app.transition.scrollToBottomHandler
import common.ui.buttons.TextButton
import checkout.state.CardState
import checkout.state.PaymentState
import delivery.method.PaymentMethodViewData
import payment.cardviews.CscInfoDialog
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.dimens
import ui.styles2.spacing
import ui.custom.titleValueEntryLayout
import ui.indicators.LoadingIndicator
import ui.indicators.SeparatorLine
import app.yards.dialogs.RedeemSuccessScreen
import analytics.events.AnalyticsEvent2
import payment.card.PayOption

/**
 * Draws the Payment state as a sheet with two parts: a scrolling column of delivery methods,
 * payment methods and cost lines, and a fixed footer with the total and the pay button. It only
 * forwards user actions through the callbacks and keeps no payment data of its own.
 */
@Composable
private fun PaymentLayout(
    payment: PaymentState.Payment,
    isPayEnabled: Boolean,
    onPaymentMethodCheckChange: (PaymentMethodViewData) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onCscChange: (String) -> Unit,
    onCscInfoClick: () -> Unit,
    onCscInputFocused: () -> Unit,
    onPayClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // This remembered state is never written here, so the sheet stays visible and closing goes
    // through onDismiss.
    val isVisible by remember { mutableStateOf(true) }
    // Tapping outside does not close the sheet. The 0.95f height fraction leaves a strip of the
    // screen above it uncovered.
    ModalBottomSheetScreenWithXButton(
        title = stringResource(R.string.yards_redeem_item_title),
        isVisible = isVisible,
        dismissOnClickOutside = false,
        onDismiss = onDismiss,
        modifier = Modifier.fillMaxHeight(0.95f),
        contentPadding = PaddingValues(top = MaterialTheme.dimens.sheetTopPadding),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The same scroll state drives the Column's verticalScroll and the scroll-to-bottom
            // handler, so the handler moves the content the user sees.
            val scrollState = rememberScrollState()
            // Set once the CSC input gets focus so the content scrolls down to it
            val scrollToBottom = remember { mutableStateOf(false) }
            // Called on every recomposition with the flag that the CSC focus wrapper below sets.
            scrollToBottomHandler(scrollToBottom, scrollState)
            // The bottom padding keeps the last entries from ending up under the footer, which is
            // drawn over this column in the same Box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = MaterialTheme.dimens.bottomContentPadding)
                    .verticalScroll(scrollState)
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // Shows the delivery methods with the one at selectedDeliveryMethodPosition
                // marked. Taps on this section do nothing because its click handler is empty.
                DeliveryMethodsContent(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                    deliveryMethods = payment.deliveryMethods,
                    selectedDeliveryMethodPosition = payment.selectedDeliveryMethodPosition,
                    onViewClick = {

                    },
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                // Receives most of the callbacks unchanged. Only the CSC focus callback is wrapped
                // so that focusing the field also scrolls the sheet.
                PaymentMethodsSectionLayout(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                    paymentMethods = payment.paymentMethods,
                    selectedPaymentMethodPosition = payment.selectedPaymentMethodPosition,
                    onPaymentMethodCheckChange = onPaymentMethodCheckChange,
                    onCscChange = onCscChange,
                    onCscInputFocused = remember(onCscInputFocused) {
                        {
                            // The flag is set before the caller's callback runs. remember is keyed
                            // on onCscInputFocused, so a new callback from the caller gets a fresh
                            // wrapper instead of a stale one.
                            scrollToBottom.value = true
                            onCscInputFocused()
                        }
                    },
                    onChangeCardClick = onChangeCardClick,
                    onReloadBrasaVioClick = onReloadBrasaVioClick,
                    onCscInfoClick = onCscInfoClick,
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                // Lists the payment's costEntries. The total is not shown here because the footer
                // shows it.
                CostDetailsLayout(
                    data = payment.costEntries
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            }
            // Pinned to the bottom of the Box with zero elevation, so it stays in place while the
            // column above scrolls.
            BottomContentKeyboardPaddingHandler(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                elevation = 0.dp,
                content = {
                    Column(
                        modifier = Modifier
                    ) {
                        SeparatorLine()
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                        // Shows the same totalPrice string that the enabled button label is
                        // formatted with.
                        titleValueEntryLayout(
                            modifier = Modifier
                                .padding(horizontal = MaterialTheme.spacing.medium),
                            title = stringResource(R.string.title_label_payment_total),
                            titleStyle = MaterialTheme.appTypography.bodyBold,
                            value = payment.totalPrice,
                            valueStyle = MaterialTheme.appTypography.bodyBold
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                        // If payment.isDisabled is true, the fixed disabled label is used.
                        // Otherwise the enabled label is filled in with totalPrice.
                        val buttonText = if (payment.isDisabled) stringResource(R.string.title_btn_place_order_disabled) else stringResource(
                            R.string.title_btn_place_order_enabled,
                            payment.totalPrice
                        )
                        // Tapping depends only on payment.isDisabled. The spinner follows
                        // isPayEnabled, which the screen sets true while the dialog state is
                        // DialogState.Loading.
                        TextButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = MaterialTheme.spacing.medium),
                            onClick = onPayClick,
                            text = buttonText,
                            color = MaterialTheme.buttonColors.primary,
                            enabled = !payment.isDisabled,
                            isLoading = isPayEnabled
                        )
                    }
                }
            )
        }
    }
}

/**
 * Renders the layout once for each PaymentState from YardsRedeemItemViewStateProvider. All
 * callbacks are empty and isPayEnabled is false, so the button never shows its spinner.
 */
@Preview
@Composable
private fun RedeemItemPreview(
    @PreviewParameter(YardsRedeemItemViewStateProvider::class) viewState: PaymentState
) {
    YardsRedeemItemLayout(
        viewState = viewState,
        isPayEnabled = false,
        onDismiss = {

        },
        onPaymentMethodCheckChange = {

        },
        onChangeCardClick = {

        },
        onReloadBrasaVioClick = {

        },
        onCscChange = {

        },
        onCscInfoClick = {
        },
        onCscInputFocused = {

        },
        onViewOrdersClick = {

        },
        onPayClick = {

        },
    )
}

/**
 * A stateless dispatcher: it maps the PaymentState subtype to a composable and passes the matching
 * callbacks through. onViewOrdersClick is used only by the success screen.
 */
@Composable
fun YardsRedeemItemLayout(
    viewState: PaymentState,
    isPayEnabled: Boolean,
    onPaymentMethodCheckChange: (PaymentMethodViewData) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onCscChange: (String) -> Unit,
    onCscInfoClick: () -> Unit,
    onCscInputFocused: () -> Unit,
    onViewOrdersClick: () -> Unit,
    onPayClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Any PaymentState subtype not listed here draws nothing.
    when (viewState) {
        is PaymentState.Payment -> {
            PaymentLayout(
                payment = viewState,
                isPayEnabled = isPayEnabled,
                onPaymentMethodCheckChange = onPaymentMethodCheckChange,
                onChangeCardClick = onChangeCardClick,
                onReloadBrasaVioClick = onReloadBrasaVioClick,
                onCscChange = onCscChange,
                onCscInfoClick = onCscInfoClick,
                onCscInputFocused = onCscInputFocused,
                onPayClick = onPayClick,
                onDismiss = onDismiss,
            )
        }

        is PaymentState.Success -> {
            // Both the view button and dismissal close the flow. The view button also goes to the
            // orders screen, as wired in YardsRedeemItemScreen.
            RedeemSuccessScreen(
                viewTitle = viewState.title,
                viewDescription = viewState.description,
                buttonTitle = viewState.buttonTitle,
                onViewClick = onViewOrdersClick,
                onDismissed = onDismiss,
            )
        }


        is PaymentState.Initial -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Shown until the view model emits a Payment or Success state after initialize.
            LoadingIndicator(
                isLoading = true,
                color = MaterialTheme.appColors.accent
            )
        }

        else -> {}
    }
}

/**
 * Owns the link between the view model and the navigation lambdas. toBrasaVioReload, toOrders and
 * addCard move to other screens, and onDismiss closes this one.
 */
@Composable
fun YardsRedeemItemScreen(
    viewModel: BaseRedeemItemViewModel,
    input: EndRoundData,
    toBrasaVioReload: () -> Unit,
    toOrders: () -> Unit,
    addCard: @Composable (PayOption) -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on Unit, so initialize runs once when the screen enters composition. A later change to
    // input does not run it again.
    LaunchedEffect(Unit) {
        viewModel.initialize(input)
    }
    // These three flows are collected separately. Each one that changes recomposes this function
    // and runs the when and if blocks below again.
    val viewState by viewModel.viewStateFlow.collectAsState()
    val cardState by viewModel.selectedCard.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    // This is null when the hosting activity does not implement ProfileRefreshListener. In that
    // case the profile refresh below is skipped.
    val profileRefreshListener = LocalContext.current.findActivity() as? ProfileRefreshListener
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both onDismiss and onViewOrdersClick call viewModel.onScreenClosed before the caller's
    // onDismiss. View-orders calls toOrders first. The keyboard is hidden before a card change so
    // it does not stay open over the card picker.
    YardsRedeemItemLayout(
        viewState = viewState,
        isPayEnabled = dialogState is DialogState.Loading,
        onDismiss = {
            viewModel.onScreenClosed()
            onDismiss()
        },
        onPaymentMethodCheckChange = viewModel::onPaymentMethodCheckChange,
        onChangeCardClick = {
            keyboardController?.hide()
            viewModel.onChangeCardClick()
        },
        onReloadBrasaVioClick = toBrasaVioReload,
        onCscChange = viewModel::onCscChange,
        onCscInfoClick = viewModel::onCscInfoClick,
        onCscInputFocused = {
            viewModel.trackEvent(AnalyticsEvent2.Payment.Csc.Focused)
        },
        onViewOrdersClick = {
            toOrders()
            viewModel.onScreenClosed()
            onDismiss()
        },
        onPayClick = viewModel::onPayClick,
    )
    // Runs after the layout, so the dialog or add-card content is drawn in the same composition as
    // the sheet. Close calls the caller's onDismiss directly and skips viewModel.onScreenClosed.
    when (cardState) {
        is CardState.Close -> onDismiss()

        is CardState.Empty -> {
            CscInfoDialog {
                // acknowledgeEvent is the only handler given to the dialog, so closing it reports
                // back to the view model.
                viewModel.acknowledgeEvent()
            }
        }

        is CardState.ChangeCard -> {
            // The explicit cast is needed because cardState is a delegated property, and Kotlin
            // cannot smart-cast those even inside the matching branch.
            addCard((cardState as CardState.ChangeCard).data)
        }

        else -> {}
    }
    // The cast is needed for the same delegated-property reason as cardState.
    if (dialogState is DialogState.ProfileRefreshEvent) {
        // The event data is handed to the activity. viewModel.dismiss() then runs whether or not a
        // listener was found.
        profileRefreshListener?.onProfileRefresh((dialogState as DialogState.ProfileRefreshEvent).data)
        viewModel.dismiss()
    }
}
