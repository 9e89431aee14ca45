/*
 * Renders the giveaway checkout and connects it to GiveawayCheckoutViewModel.
 * GiveawayCheckoutScreen collects three state flows from the view model: view state, one-shot
 * checkout events and dialog events. It passes the view state and view-model callbacks into the
 * stateless GiveawayCheckoutLayout, then reacts to the current event by showing a dialog or screen
 * or by calling navigation callbacks. The layout has a toolbar area with the total and pay button,
 * and a scrolling body with product, delivery, payment, terms and cost details, or a shimmer
 * skeleton while loading. Handled events and dialog states go back through acknowledgeEvent or
 * acknowledgeUiEvent.
 */
package giveaway.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import analytics.events.AnalyticsEvent
import app.activity.BaseActivity
import app.checkout.delivery.CostDetailsLayout
import app.checkout.delivery.DeliveryMethodsLayout
import app.checkout.delivery.PaymentMethodsSectionLayout
import app.checkout.policy.ConfirmPolicyDialog
import app.dialogs.DialogState
import app.fullscreen.ScrollableToolbarScreen
import app.giveaway.views.GiveawayPaymentCompleteScreen
import app.giveaway.views.GiveawayProductLayout
import app.giveaway.views.GiveawayTermsLayout
import payment.cardviews.CscInfoDialog
import app.transition.BottomContentKeyboardPaddingHandler
import app.transition.findActivity
import app.transition.scrollToBottomHandler
import delivery.method.DeliveryMethodViewData
import common.views.custom.payment.models.PaymentMethodViewData
import giveaway.checkout.state.GiveawayCheckoutEvent
import giveaway.checkout.state.GiveawayCheckoutViewState
import payment.card.PayOption
import resources.SharedRes
import ui.buttons.PrimaryButton
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.shimmer
import ui.labels.LabelValueRow
import ui.resources.stringResource
import ui.theme.buttonStyles
import ui.theme.componentSizes
import ui.theme.dimens
import ui.styles2.spacing
import ui.theme.textStyles

/**
 * Stateless body of the checkout. Every user action leaves through a callback, so the same layout
 * serves both GiveawayCheckoutScreen and the preview. Only Loaded fills the toolbar area and the
 * body. Loading shows LoadingLayout in the body with an empty toolbar area, and any other state
 * shows nothing in either.
 */
@Composable
fun GiveawayCheckoutLayout(
    viewState: GiveawayCheckoutViewState,
    isProfileRefreshing: Boolean,
    onPaymentMethodCheckChange: (PaymentMethodViewData) -> Unit,
    onBackAndReload: () -> Unit,
    onToBrasaVioReload: () -> Unit,
    onCscChange: (String) -> Unit,
    onCscInfoClick: () -> Unit,
    onCscFocus: () -> Unit,
    onDeliveryMethodCheckChange: (DeliveryMethodViewData) -> Unit,
    onDeliveryMethodButtonClick: (DeliveryMethodViewData) -> Unit,
    onTermsClick: () -> Unit,
    onPayClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    // The CSC focus wrapper sets this flag to true, and scrollToBottomHandler receives it together
    // with the same scrollState the body column scrolls with. It is remembered so recomposition
    // does not reset it to false.
    val scrollToBottom = remember { mutableStateOf(false) }
    scrollToBottomHandler(scrollToBottom, scrollState)
    val title = stringResource(SharedRes.strings.brasavio_checkout_two_title)

    ScrollableToolbarScreen(
        title = title,
        toolbarContent = {
            BottomContentKeyboardPaddingHandler(elevation = 0.dp) {
                // The total row and pay button exist only once data has loaded; until then the
                // keyboard padding wrapper stays empty.
                if (viewState is GiveawayCheckoutViewState.Loaded) {
                    Column {
                        HorizontalSeparatorLine()
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                        LabelValueRow(
                            Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                            stringResource(SharedRes.strings.checkout_total),
                            MaterialTheme.textStyles.body,
                            viewState.totalPrice,
                            MaterialTheme.textStyles.body
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                        // The label embeds totalPrice as a format argument. isLoading follows
                        // isProfileRefreshing, which the screen sets while the dialog state is a
                        // ProfileRefreshEvent.
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = MaterialTheme.spacing.medium),
                            onClick = onPayClick,
                            text = stringResource(SharedRes.strings.checkout_pay, viewState.totalPrice),
                            colors = MaterialTheme.buttonStyles.primary,
                            isLoading = isProfileRefreshing,
                            size = MaterialTheme.componentSizes.button
                        )
                    }
                }
            }
        },
        toolbarHeight = MaterialTheme.dimens.toolbarHeight,
        bottomContent = {
            if (viewState is GiveawayCheckoutViewState.Loaded) {
                // Modifier order matters: the scaffold insets from it and the IME padding sit
                // outside verticalScroll. They shrink the scroll viewport instead of scrolling
                // away with the content, so with the keyboard open the end of the column can still
                // be reached by scrolling.
                Column(
                    modifier = Modifier
                        .padding(top = it.calculateTopPadding(), bottom = it.calculateBottomPadding())
                        .imePadding()
                        .verticalScroll(scrollState)
                ) {
                    // Only this inner column gets horizontal padding; CostDetailsLayout below sits
                    // outside it and so spans the full width.
                    Column(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)) {
                        GiveawayProductLayout(
                            giveawayName = viewState.giveawayName,
                            packages = viewState.packages
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        // With no delivery methods, the section and its trailing large spacer are
                        // both skipped, so payment methods follow the product after only the small
                        // spacer.
                        if (viewState.deliveryMethods.isNotEmpty()) {
                            DeliveryMethodsLayout(
                                deliveryMethods = viewState.deliveryMethods,
                                checkedId = viewState.checkedDeliveryMethodId,
                                onCheckedChange = onDeliveryMethodCheckChange,
                                onButtonClick = onDeliveryMethodButtonClick
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                        }
                        // Scrolls the content to the bottom once the CSC field gets focus.
                        val onCscFocusWithScroll = remember(onCscFocus) {
                            {
                                // remember is keyed on onCscFocus, so this wrapper is rebuilt
                                // whenever the caller passes a different lambda and never calls a
                                // stale one.
                                scrollToBottom.value = true
                                onCscFocus()
                            }
                        }
                        PaymentMethodsSectionLayout(
                            paymentMethods = viewState.paymentMethods,
                            checkedId = viewState.checkedPaymentMethodId,
                            onChange = onPaymentMethodCheckChange,
                            onCscChange = onCscChange,
                            onCscFocus = onCscFocusWithScroll,
                            onBackAndReload = onBackAndReload,
                            onToBrasaVioReload = onToBrasaVioReload,
                            onCscInfoClick = onCscInfoClick
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
                        if (viewState.showTerms) {
                            GiveawayTermsLayout(onTermsClick = onTermsClick)
                        }
                    }
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    CostDetailsLayout(viewState = viewState.costDetails)
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                }
            } else if (viewState == GiveawayCheckoutViewState.Loading) {
                // Loading is matched by equality rather than by type. A state that is neither
                // Loaded nor equal to Loading leaves the body empty.
                LoadingLayout()
            }
        }
    )
}

/**
 * One preview is rendered per view state from GiveawayCheckoutPreviewProvider. All callbacks are
 * no-ops and isProfileRefreshing is false, so the pay button never shows its loading state here.
 */
@Preview
@Composable
fun GiveawayCheckoutPreview(
    @PreviewParameter(GiveawayCheckoutPreviewProvider::class) viewState: GiveawayCheckoutViewState
) {
    GiveawayCheckoutLayout(
        viewState = viewState,
        isProfileRefreshing = false,
        onPaymentMethodCheckChange = {},
        onBackAndReload = {},
        onToBrasaVioReload = {},
        onCscChange = {},
        onCscInfoClick = {},
        onCscFocus = {},
        onDeliveryMethodCheckChange = {},
        onDeliveryMethodButtonClick = {},
        onTermsClick = {},
        onPayClick = {}
    )
}

/**
 * Stateful entry point that reads state from viewModel and maps layout actions onto view-model
 * methods or the navigation lambdas passed in. onAddCard and onUpdateDeliveryAddress are
 * composables, emitted inline while their event is current; the other navigation parameters are
 * plain calls.
 */
@Composable
fun GiveawayCheckoutScreen(
    toBrasaVioReload: () -> Unit,
    onAddCard: @Composable (PayOption) -> Unit,
    onUpdateDeliveryAddress: @Composable () -> Unit,
    backToList: () -> Unit,
    toRedemptions: () -> Unit,
    back: () -> Unit,
    viewModel: GiveawayCheckoutViewModel,
) {

    // collectAsState without an initial value exists only for StateFlow. All three reads therefore
    // start from the view model's current values and recompose this function on each change.
    val viewState by viewModel.getViewState().collectAsState()
    val event by viewModel.getEvents().collectAsState()
    val dialogState by viewModel.getUiEvents().collectAsState()
    // This is null when the context does not resolve to a BaseActivity. Error dialogs are then not
    // shown, but they are still acknowledged below.
    val activity = LocalContext.current.findActivity() as? BaseActivity
    val keyboardController = LocalSoftwareKeyboardController.current

    // Back-and-reload hides the soft keyboard before calling the view model. CSC focus is reported
    // only as an analytics event, and the layout adds its own scroll to bottom around it.
    GiveawayCheckoutLayout(
        viewState = viewState,
        isProfileRefreshing = dialogState is DialogState.ProfileRefreshEvent,
        onPaymentMethodCheckChange = viewModel::onPaymentMethodCheckChange,
        onBackAndReload = {
            keyboardController?.hide()
            viewModel.onBackAndReload()
        },
        onToBrasaVioReload = toBrasaVioReload,
        onCscChange = viewModel::onCscChange,
        onCscInfoClick = viewModel::onCscInfoClick,
        onCscFocus = { viewModel.trackEvent(AnalyticsEvent.Checkout.CscInputFocused) },
        onDeliveryMethodCheckChange = viewModel::onDeliveryMethodCheckChange,
        onDeliveryMethodButtonClick = viewModel::onDeliveryMethodButtonClick,
        onTermsClick = viewModel::onTermsClick,
        onPayClick = viewModel::onPayClick
    )

    // event is a delegated property, so Kotlin cannot smart-cast it and each branch casts
    // explicitly. The when runs on every recomposition. Composable branches stay on screen while
    // their event is current, and their dismiss paths end in acknowledgeEvent. Dismiss and Done
    // only call callbacks, which run during composition and acknowledge straight away.
    when (event) {
        is GiveawayCheckoutEvent.AddCard -> onAddCard((event as GiveawayCheckoutEvent.AddCard).payOption)
        is GiveawayCheckoutEvent.Acknowledge -> ConfirmPolicyDialog(
            false,
            (event as GiveawayCheckoutEvent.Acknowledge).message,
            false,
            {},
            viewModel::acknowledgeEvent
        )
        // The caller's composable stays in composition for as long as this event is current;
        // nothing in this branch acknowledges it.
        GiveawayCheckoutEvent.UpdateDeliveryAddress -> onUpdateDeliveryAddress()
        is GiveawayCheckoutEvent.Redemptions -> {
            // The keyboard is hidden before the completion screen takes over. Its back path
            // returns to the list and then acknowledges, and onRedemptionsClick goes to the view
            // model.
            keyboardController?.hide()
            GiveawayPaymentCompleteScreen(
                onRedemptionsClick = viewModel::onRedemptionsClick,
                model = (event as GiveawayCheckoutEvent.Redemptions).model,
                back = {
                    backToList()
                    viewModel.acknowledgeEvent()
                })
        }
        // The order is: return to the list, then open redemptions, then acknowledge the event to
        // the view model.
        GiveawayCheckoutEvent.Dismiss -> {
            backToList()
            toRedemptions()
            viewModel.acknowledgeEvent()
        }
        // Leaves the checkout through back and then acknowledges the event.
        GiveawayCheckoutEvent.Done -> {
            back()
            viewModel.acknowledgeEvent()
        }
        // The Back event opens CscInfoDialog, with acknowledgeEvent as its only callback.
        GiveawayCheckoutEvent.Back -> CscInfoDialog(viewModel::acknowledgeEvent)
        else -> {}
    }
    // Errors are shown through the host activity and acknowledged in the same pass, during
    // composition. Apart from ProfileRefreshEvent, which is read above for the pay button, other
    // dialog states are not handled in this function.
    if (dialogState is DialogState.ErrorDialog) {
        activity?.showError((dialogState as DialogState.ErrorDialog).error)
        viewModel.acknowledgeUiEvent()
    }
}

/**
 * Shimmer skeleton shown while the view state is Loading. It has a padded block of placeholders
 * for the upper content, a line at 80% width, three label and value rows between separators, and a
 * button-sized bar after a weighted spacer.
 */
@Composable
private fun LoadingLayout() {
    Column {
        Column(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .shimmer(cornerRadius = MaterialTheme.dimens.cornerRadius)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            Box(
                modifier = Modifier
                    .width(178.dp)
                    .height(15.dp)
                    .shimmer()
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(71.dp)
                    .shimmer()
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            Box(
                modifier = Modifier
                    .width(178.dp)
                    .height(15.dp)
                    .shimmer()
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(71.dp)
                    .shimmer()
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
        // fillMaxWidth(0.8f) takes 80% of the available width before padding, so the shimmer is
        // that width minus twice spacing.medium. In a 400dp column, for example, that is 320dp
        // minus the two paddings.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(20.dp)
                .padding(horizontal = MaterialTheme.spacing.medium)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        HorizontalSeparatorLine()
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // Three rows, each with a label on the left and a value on the right through SpaceBetween,
        // and each followed by a fixed 8dp gap.
        repeat(3) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Padding comes before shimmer, so the painted bar is narrower than the box: 216dp
                // minus twice spacing.medium here, and 62dp minus the same amount for the value
                // box.
                Box(
                    modifier = Modifier
                        .width(216.dp)
                        .height(15.dp)
                        .padding(horizontal = MaterialTheme.spacing.medium)
                        .shimmer()
                )
                Box(
                    modifier = Modifier
                        .width(62.dp)
                        .height(15.dp)
                        .padding(horizontal = MaterialTheme.spacing.medium)
                        .shimmer()
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        HorizontalSeparatorLine()
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // When the column has a bounded height, weight(1f) takes whatever height is left, so the
        // button placeholder rests at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The height comes from componentSizes.button, the same size the real PrimaryButton is
        // given.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.componentSizes.button.height)
                .padding(horizontal = MaterialTheme.spacing.medium)
                .shimmer()
        )
    }
}
