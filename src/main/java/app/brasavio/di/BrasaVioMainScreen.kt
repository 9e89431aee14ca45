/*
 * Shows one club's payment transactions: a new-payment button, a location filter, and a
 * pull-to-refresh transaction list, with shimmer placeholders while data is missing.
 * BrasaVioMainScreen collects three flows from the view model: tab state, a pending action, and a
 * dialog state. It passes the tab state and the view model's callbacks down to stateless layouts.
 * A user tap goes to the view model, which sets an action. The screen answers that action by
 * navigating or showing a dialog, then clears it with acknowledgeEvent. Error and success alerts
 * come through the separate dialog state and are cleared with acknowledgeGeneralEvent.
 */
package app.brasavio.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ui.buttons.AppButton
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.brasavio.main.BrasaVioMainViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import dialog.DialogState
import dropdown.DropDownItem
import app.ui.dropdown.DropDownBox
import alerts.WarningAlert
import app.callback.PaymentRoutes
import app.transition.appClickable
import brasavio.BrasaVioAction
import app.briridex.PaymentTabState
import app.briridex.BrasaVioTransactionViewData
import navigation.Navigator
import ui.indicators.shimmer
import app.texts.AppText
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography
import app.fullscreen.ScrollableToolbarScreen

/**
 * The model parameter defaults to injectViewModel(), so callers normally pass only the navigator.
 */
@Composable
fun BrasaVioMainScreen(
    navigator: Navigator,
    model: BrasaVioMainViewModel = injectViewModel()
) {
    // collectAsState recomposes the screen on every emission of tabState, and the by delegate
    // always reads the latest value.
    val state by model.tabState.collectAsState()
    // Any action value not matched by the when below falls into its else branch and draws nothing.
    val action by model.actionState.collectAsState()
    // The dialog state is read apart from the action, and both when blocks run in every
    // composition, so an alert can show while an action dialog is also on screen.
    val dialogState by model.uiEvents.collectAsState()
    // isLoading is derived from the action, not the view state, so pull-to-refresh shows while a
    // RefreshTransactions action is pending even if the content is already on screen.
    BrasaVioViewStateLayout(
        state = state,
        isLoading = action is BrasaVioAction.RefreshTransactions,
        onRefresh = model::refresh,
        onFilterItemSelect = model::onFilterItemSelect,
        onNewPaymentClick = model::onNewPaymentClick,
        onTransactionClick = model::onTransactionClick,
        onTransactionOptionsClick = model::onTransactionOptionsClick
    )
    // Only one action is handled per composition. The navigating actions run their navigator call
    // directly in composition, so acknowledgeEvent must follow at once; otherwise every
    // recomposition would navigate again. The dialog branches stay shown until one of their
    // buttons clears the action.
    when (val currentAction = action) {
        is BrasaVioAction.NewPayment -> {
            // NewPayment builds its route from the action's facilityId and paymentId, on a route
            // separate from the one the other two navigating actions use.
            navigator.navigate(
                PaymentRoutes.NewPayment(currentAction.facilityId, currentAction.paymentId).route
            )
            model.acknowledgeEvent()
        }
        is BrasaVioAction.OpenPaymentQr -> {
            // OpenPaymentQr and OpenPaymentDetails both navigate to PaymentRoutes.Payment with the
            // same two ids; only the action type differs.
            navigator.navigate(
                PaymentRoutes.Payment(currentAction.facilityId, currentAction.paymentId).route
            )
            // Same as NewPayment: acknowledge at once so the navigation runs only once for this action.
            model.acknowledgeEvent()
        }
        is BrasaVioAction.OpenPaymentDetails -> {
            // A settled payment opens on the same route: its details show its summary.
            navigator.navigate(
                PaymentRoutes.Payment(currentAction.facilityId, currentAction.paymentId).route
            )
            model.acknowledgeEvent()
        }
        is BrasaVioAction.ShowOptions -> {
            // Each option in the action becomes one button, in list order, and tapping it hands
            // that option to onTransactionOptionSelected. The screen does not clear the action
            // there, so what replaces the dialog is up to the view model. Only Cancel clears it
            // directly through acknowledgeEvent.
            ButtonsDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = currentAction.options.map { option ->
                    AlertDialogButton(
                        text = option.name,
                        onClick = { model.onTransactionOptionSelected(option) }
                    )
                },
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = model::acknowledgeEvent
                )
            )
        }
        is BrasaVioAction.RefundPayment -> {
            // Yes passes the action's paymentId to refundPayment, and while showConfirmation is
            // true the Yes button is drawn in its loading state. No only clears the action.
            AlertDialog(
                title = stringResource(R.string.PaymentDetails_RefundConfirmationTitle),
                confirmButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Yes),
                    isLoading = currentAction.showConfirmation,
                    onClick = {
                        model.refundPayment(currentAction.paymentId)
                    }
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_No),
                    onClick = model::acknowledgeEvent
                ),
            )
        }
        is BrasaVioAction.DeletePayment -> {
            // This works like the refund dialog, but Yes calls deletePayment with the action's
            // paymentId instead.
            AlertDialog(
                title = stringResource(R.string.PaymentDetails_DeleteConfirmationTitle),
                confirmButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Yes),
                    isLoading = currentAction.showConfirmation,
                    onClick = {
                        model.deletePayment(currentAction.paymentId)
                    }
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_No),
                    onClick = model::acknowledgeEvent
                ),
            )
        }
        else -> {}
    }
    // This block runs after the action block in the same composition, so its alert is emitted
    // after any action dialog.
    when (val dialog = dialogState) {
        is DialogState.ErrorDialog -> {
            // ErrorDialog and Success both draw WarningAlert from dialog.alert. Dismissing calls
            // acknowledgeGeneralEvent rather than acknowledgeEvent, so a pending action is left as
            // it is.
            WarningAlert(
                ui = dialog.alert,
                onDismiss = model::acknowledgeGeneralEvent
            )
        }
        is DialogState.Success -> {
            // A finished delete or refund says so until the alert hides itself.
            WarningAlert(
                ui = dialog.alert,
                onDismiss = model::acknowledgeGeneralEvent
            )
        }
        else -> {}
    }
}

/** View **/

@Composable
private fun BrasaVioViewStateLayout(
    state: PaymentTabState,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onFilterItemSelect: (DropDownItem) -> Unit,
    onNewPaymentClick: () -> Unit,
    onTransactionClick: (BrasaVioTransactionViewData) -> Unit,
    onTransactionOptionsClick: (BrasaVioTransactionViewData) -> Unit
) {
    // Only PaymentTabData carries a club name. In every other state, EmptyPaymentTab included, the
    // title is formatted with an empty string.
    val name = (state as? PaymentTabState.PaymentTabData)?.clubName ?: ""
    // Of the toolbar's paddingValues only the top inset is used. The side and bottom padding are
    // fixed spacing values set here.
    ScrollableToolbarScreen(
        title = stringResource(R.string.ManageBrasaVio_Title, name)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = MaterialTheme.spacing.small,
                    top = paddingValues.calculateTopPadding(),
                    end = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.large
                ),
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            // New payment button
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onNewPaymentClick,
                text = stringResource(R.string.ManageBrasaVio_NewPaymentBtn)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            // Transactions filter and list
            AppText(
                text = stringResource(R.string.ManageBrasaVio_TransactionsTitle),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.title,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            // Only tab data and the empty tab (loading) draw anything below the title.
            if (state is PaymentTabState.PaymentTabData) {
                // Inside this branch state is smart-cast to PaymentTabData, which is the type
                // TransactionsLayout requires.
                TransactionsLayout(
                    state = state,
                    isLoading = isLoading,
                    onRefresh = onRefresh,
                    onFilterItemSelect = onFilterItemSelect,
                    onTransactionClick = onTransactionClick,
                    onTransactionOptionsClick = onTransactionOptionsClick
                )
            } else if (state == PaymentTabState.EmptyPaymentTab) {
                // No filters exist yet in this state, so LoadingLayout stands in for both the
                // dropdown and the list.
                LoadingLayout()
            }
        }
    }
}

/**
 * A shimmer bar 40% wide and 34dp tall takes the dropdown's place, followed by the same
 * placeholder rows used while transactions are null.
 */
@Composable
private fun LoadingLayout() {
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .height(34.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        LoadingTransactionsLayout()
    }
}

/**
 * The placeholder mirrors TransactionItemLayout's shape: a weighted left column holding two text
 * bars, one full width and one 60% wide, plus a fixed 110dp bar on the right where the status and
 * amount go.
 */
@Composable
private fun LoadingTransactionLayout() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .shimmer()
            )
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(13.dp)
                    .shimmer()
            )
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.large))
        Box(
            modifier = Modifier
                .width(110.dp)
                .height(18.dp)
                .shimmer()
        )
    }
}

@Composable
private fun LoadingTransactionsLayout() {
    // spacedBy puts small spacing only between rows, not before the first row or after the last.
    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // There are always seven placeholder rows, however many transactions later arrive.
        repeat(7) {
            LoadingTransactionLayout()
        }
    }
}

/**
 * A tap anywhere on the row calls onClick. The MoreVert IconButton has its own handler, which
 * calls onOptionsClick instead.
 */
@Composable
private fun TransactionItemLayout(
    item: BrasaVioTransactionViewData,
    onOptionsClick: () -> Unit,
    onClick: () -> Unit
) {
    // Padding comes before appClickable in the chain, so the 12dp vertical padding lies outside
    // the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .appClickable {
                onClick.invoke()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title column only the width left after the right-hand row is
        // measured, so long text stays in this column instead of pushing the amount off screen.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            AppText(
                text = item.title,
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 13.sp,
                style = MaterialTheme.appTypography.body
            )
            Spacer(modifier = Modifier.height(4.dp))
            AppText(
                text = item.description,
                color = MaterialTheme.appColors.textSecondary,
                fontSize = 11.sp,
                style = MaterialTheme.appTypography.caption
            )
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            TransactionStatusLayout(
                status = item.status
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
            // widthIn caps the amount at 100dp, so an amount string longer than that cannot widen
            // the right-hand group any further.
            AppText(
                text = item.amount,
                modifier = Modifier.widthIn(max = 100.dp),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.body
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
            IconButton(
                onClick = onOptionsClick
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The label text comes from status.labelResId and its colour from status.color. Only a Paid status
 * adds a second line showing paidBy, in the same colour.
 */
@Composable
private fun TransactionStatusLayout(
    status: BrasaVioTransactionViewData.TransactionStatus
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = stringResource(status.labelResId),
            color = Color(status.color),
            fontSize = 11.sp,
            style = MaterialTheme.appTypography.body
        )
        if (status is BrasaVioTransactionViewData.TransactionStatus.Paid) {
            AppText(
                text = status.paidBy,
                color = Color(status.color),
                fontSize = 11.sp,
                style = MaterialTheme.appTypography.body
            )
        }
    }
}

/**
 * The opt-in is needed because the pull-refresh APIs come from Material, not Material3, and are
 * marked experimental there.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TransactionsLayout(
    state: PaymentTabState.PaymentTabData,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onFilterItemSelect: (DropDownItem) -> Unit,
    onTransactionClick: (BrasaVioTransactionViewData) -> Unit,
    onTransactionOptionsClick: (BrasaVioTransactionViewData) -> Unit
) {
    Column {
        // Location filter
        DropDownBox(
            label = stringResource(R.string.ManageBrasaVio_TransactionFilter_Location),
            items = state.filters,
            selectedIndex = state.selectedIndex,
            onItemSelectionChange = onFilterItemSelect
        )
        // transactions is copied into a local val so the null check below smart-casts it for the
        // later branches.
        val transactions = state.transactions
        // There are three cases. A null list means not loaded yet and shows the shimmer rows. An
        // empty list shows a centred message. Anything else shows the list itself. The filter
        // dropdown stays above all three.
        if (transactions == null) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            LoadingTransactionsLayout()
        } else if (transactions.isEmpty()) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
            AppText(
                text = stringResource(R.string.ManageBrasaVio_NoTransactionsTitle),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        } else {
            // The pull-refresh state exists only when there is at least one transaction, so a null
            // or empty list offers no pull. A pull past the threshold calls onRefresh, and the
            // indicator keeps showing as long as isLoading stays true.
            val pullRefreshState = rememberPullRefreshState(isLoading, onRefresh)
            Box(
                modifier = Modifier.pullRefresh(pullRefreshState),
            ) {
                // items is given no key, so list items are tracked by their position rather than
                // by transaction identity.
                LazyColumn {
                    items(transactions) { item ->
                        TransactionItemLayout(
                            item = item,
                            onOptionsClick = {
                                onTransactionOptionsClick(item)
                            },
                            onClick = {
                                onTransactionClick(item)
                            }
                        )
                    }
                }
                // The indicator is declared after the LazyColumn inside the same Box, so it draws
                // on top of the list, aligned to the top centre.
                PullRefreshIndicator(
                    refreshing = isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}

/** Preview **/

@Preview
@Composable
private fun BrasaVioMainPreview(
    @PreviewParameter(BrasaVioPreviewProvider::class) state: PaymentTabState
) {
    // The preview feeds the layout each state from BrasaVioViewStateProvider, with loading off and
    // no-op callbacks, so it needs no view model.
    BrasaVioViewStateLayout(
        state = state,
        isLoading = false,
        onRefresh = {},
        onFilterItemSelect = {},
        onNewPaymentClick = {},
        onTransactionClick = {},
        onTransactionOptionsClick = {}
    )
}
