/*
 * Shows one payment's summary in a full bottom sheet and connects its buttons to a view model and
 * a navigator. PaymentSummaryScreen sends the order and payment ids to the model once and collects
 * three state flows from it. It passes the current UI state and a set of callbacks to
 * ViewStateLayout, which picks the completed or refunded layout; both layouts build their fields
 * from SectionLayout cards. The refund confirmation and the error alert are composed after the
 * sheet and follow the model's refund and event states. A remembered showDialog flag is shared
 * with the layout so that closing can hide the sheet.
 */
package app.brasavio.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.brasavio.paymentsummary.PaymentSummaryViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import alerts.WarningAlert
import androidx.compose.material3.Text
import app.fullscreen.FullBottomSheet
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import common.ui.buttons.AppButton
import common.ui.buttons.SecondaryButton
import dialog.DialogState
import palette.RefundedColor
import palette.SuccessColor
import summary.PaymentPayload
import summary.PaymentUiState
import summary.RefundState
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * orderId and paymentId go both into the model payload and into the request-payment navigation, so
 * both uses refer to the same payment.
 */
@Composable
fun PaymentSummaryScreen(
    orderId: Int,
    paymentId: Int,
    navigator: PaymentNavigator,
    onDismissRequest: () -> Unit,
    model: PaymentSummaryViewModel = injectViewModel(),
) {
    // Keyed on Unit, this effect runs once when the screen enters composition. Later
    // recompositions with different ids do not send a new payload.
    LaunchedEffect(Unit) {
        model.onNewPayload(PaymentPayload(orderId = orderId, paymentId = paymentId))
    }
    // Starts true and survives recomposition. Only the quaternary close action sets it to false,
    // and nothing here sets it back to true.
    val showDialog = remember { mutableStateOf(true) }
    // collectAsState is called without an initial value, so these are state flows. Each emission
    // recomposes the screen with the newest value.
    val state by model.uiState.collectAsState()
    val refundState by model.refundState.collectAsState()
    // Of the event values, only DialogState.ErrorDialog is drawn below; any other value shows
    // nothing.
    val dialogState by model.uiEvents.collectAsState()

    // Dismiss and primary both call onDismissRequest, secondary and tertiary map to
    // request-payment navigation and the model's refund click, and quaternary hides the sheet
    // before navigating back. Because the flag is cleared first, the next recomposition draws no
    // sheet even if this screen stays composed.
    ViewStateLayout(
        showDialog = showDialog,
        onDismiss = onDismissRequest,
        onPrimary = onDismissRequest,
        state = state,
        onSecondary = {navigator.navigateToRequestPayment(orderId = orderId, paymentId = paymentId)},
        onTertiary = model::onRefundClick,
        onQuaternary = {
            showDialog.value = false
            navigator.navigateBack()
        },
    )

    // Refund Confirmation dialog
    (refundState as? RefundState.Pending)?.let {
        // Shown only while refundState is Pending; Yes is off while the refund runs so a refund
        // cannot be started twice, and No acknowledges the event.
        AlertDialog(
            title = stringResource(R.string.PaymentDetails_RefundConfirmationTitle),
            confirmButton = AlertDialogButton(
                text = stringResource(R.string.General_Yes),
                enabled = !it.inFlight,
                onClick = model::refundPayment
            ),
            dismissButton = AlertDialogButton(
                text = stringResource(R.string.General_No),
                onClick = model::acknowledgeEvent
            ),
        )
    }
    (dialogState as? DialogState.ErrorDialog)?.let {
        // Dismissing the alert calls acknowledgeGeneralEvent. The refund confirmation uses
        // acknowledgeEvent instead, so each event is cleared by its own call.
        WarningAlert(
            ui = it.alert,
            onDismiss = model::acknowledgeGeneralEvent
        )
    }
}

/**
 * Takes only plain state and callbacks, never the model. That is why the preview can drive it with
 * empty lambdas.
 */
@Composable
private fun ViewStateLayout(
    showDialog: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onPrimary: () -> Unit,
    state: PaymentUiState,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
    onQuaternary: () -> Unit,
) {
    // Nothing is drawn while loading, so the dialog first appears once the model reports Complete
    // or Refunded; the Loading branch in the when below exists only to keep it exhaustive.
    // A hidden dialog (showDialog false) draws nothing either.
    if (state is PaymentUiState.Loading || !showDialog.value) return
    // Loading has already returned, so state.title here comes from a Complete or Refunded state.
    // Dismissing the sheet goes straight to onDismiss and leaves showDialog unchanged.
    FullBottomSheet(
        title = state.title,
        onDismissRequest = onDismiss,
    ) {
            // Complete receives the request, refund and close actions. Refunded receives only
            // request and close, so a refunded payment offers no refund button.
            when (state) {
                is PaymentUiState.Complete -> PaymentCompleteLayout(state, onSecondary, onTertiary, onQuaternary)
                is PaymentUiState.Refunded -> PaymentRefundedLayout(state, onSecondary, onQuaternary)
                PaymentUiState.Loading -> {}
            }
    }
}

/**
 * The tertiary refund action arrives here as onExtra and is attached to the refund button, which
 * opens the refund confirmation.
 */
@Composable
private fun PaymentCompleteLayout(
    payment: PaymentUiState.Complete,
    onRequestNewPayment: () -> Unit,
    onExtra: () -> Unit,
    onClose: () -> Unit,
) {
    // Padding is applied only at the start, end and bottom, and every child is centred
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.large,
                end = MaterialTheme.spacing.large,
                bottom = MaterialTheme.spacing.large,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both cards carry weight 1f, so they split evenly whatever width remains after the small
        // spacer between them.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Amount and tip use 24sp. SectionLayout passes fontSize as an explicit Text
            // parameter, which takes precedence over the size in valueStyle.
            SectionLayout(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.PaymentSummary_AmountLabel),
                value = payment.amount,
                valueStyle = MaterialTheme.appTypography.title,
                fontSize = 24.sp
            )
            Spacer(Modifier.width(MaterialTheme.spacing.small))
            SectionLayout(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.PaymentSummary_TipAmountLabel),
                value = payment.tipAmount,
                valueStyle = MaterialTheme.appTypography.title,
                fontSize = 24.sp
            )
        }
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        Row(modifier = Modifier.fillMaxWidth()) {
            // 17sp is the same as SectionLayout's default font size. It is written out here to
            // match the row above.
            SectionLayout(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.PaymentSummary_ClientLabel),
                value = payment.client,
                valueStyle = MaterialTheme.appTypography.title,
                fontSize = 17.sp
            )
            Spacer(Modifier.width(MaterialTheme.spacing.small))
            SectionLayout(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.PaymentSummary_CollectedByLabel),
                value = payment.collectedBy,
                valueStyle = MaterialTheme.appTypography.title,
                fontSize = 17.sp
            )
        }
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // When notes is null, both the card and its trailing spacer are skipped. The gap before
        // the status card then stays a single small spacer.
        payment.notes?.let {
            SectionLayout(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.PaymentSummary_NotesLabel),
                value = it,
                fontSize = 15.sp
            )
            Spacer(Modifier.height(MaterialTheme.spacing.small))
        }
        // The status text is always the fixed success string in SuccessColor; it is not read from
        // the payment.
        SectionLayout(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.PaymentSummary_PaymentStatusLabel),
            value = stringResource(R.string.PaymentSummary_SuccessStatus),
            color = SuccessColor,
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // The close button receives the quaternary callback, which hides the sheet and then
        // navigates back.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.General_Close),
            onClick = onClose
        )
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // This runs the secondary callback, which navigates to request payment with the screen's
        // order and payment ids.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.large),
            text = stringResource(R.string.PaymentSummary_RequestNewPaymentBtn),
            onClick = onRequestNewPayment,
            textStyle = MaterialTheme.appTypography.body
        )
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.ManageBrasaVio_Options_RefundPayment),
            onClick = onExtra,
            textStyle = MaterialTheme.appTypography.body
        )
    }
}

/**
 * Compared with the completed layout, this one drops the tip and the refund button and shows
 * createdBy in place of collectedBy. Every card here fills the full width.
 */
@Composable
private fun PaymentRefundedLayout(
    payment: PaymentUiState.Refunded,
    onRequestAgain: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.large,
                end = MaterialTheme.spacing.large,
                bottom = MaterialTheme.spacing.large,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // copy keeps every attribute of the title style and adds only the strike-through. The 24sp
        // size still wins over the style's own size.
        SectionLayout(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.PaymentSummary_AmountLabel),
            value = payment.amount,
            valueStyle = MaterialTheme.appTypography.title.copy(textDecoration = TextDecoration.LineThrough),
            fontSize = 24.sp
        )
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        SectionLayout(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.PaymentSummary_ClientLabel),
            value = payment.client,
            valueStyle = MaterialTheme.appTypography.title,
            fontSize = 17.sp
        )
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        SectionLayout(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.PaymentSummary_CreatedByLabel),
            value = payment.createdBy,
            valueStyle = MaterialTheme.appTypography.title,
            fontSize = 17.sp
        )
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // The value is the fixed refunded string in RefundedColor, drawn with the body style at
        // the default 17sp.
        SectionLayout(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.PaymentSummary_AmountLabel),
            value = stringResource(R.string.PaymentSummary_RefundedStatus),
            color = RefundedColor,
            valueStyle = MaterialTheme.appTypography.body
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.General_Close),
            onClick = onClose
        )
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // This button is wired to the same secondary callback as the completed layout's
        // request-new-payment button.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.large),
            text = stringResource(R.string.PaymentSummary_RequestAgainBtn),
            onClick = onRequestAgain,
            textStyle = MaterialTheme.appTypography.body
        )
    }
}

/**
 * Draws one card with a label over a value. By default the value is primary-coloured, uses the
 * body style and 17sp. Callers size the card through modifier, using weight in rows or
 * fillMaxWidth.
 */
@Composable
private fun SectionLayout(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    color: Color = MaterialTheme.appColors.primary,
    valueStyle: TextStyle = MaterialTheme.appTypography.body,
    fontSize: TextUnit = 17.sp,
) {
    // The caller's modifier comes first, so weight or fillMaxWidth size the whole card. The
    // background is applied before padding, so the rounded surface also covers the padded area.
    Column(
        modifier = modifier
            .background(MaterialTheme.appColors.surface, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
            .padding(MaterialTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label is always primary-coloured in the label style. The color parameter tints only
        // the value.
        Text(
            text = label,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.label,
        )
        Spacer(Modifier.height(6.dp))
        // Explicit color and fontSize override any colour or size inside valueStyle.
        Text(
            text = value,
            color = color,
            fontSize = fontSize,
            style = valueStyle
        )
    }
}

// Preview
@Preview
@Composable
private fun PaymentSummaryPreview(
    @PreviewParameter(PaymentSummaryPreviewProvider::class) state: PaymentUiState,
) {
    // The preview keeps its own flag set to true and renders one preview per provider state. A
    // Loading state would render empty, because ViewStateLayout returns early.
    val showDialog = remember { mutableStateOf(true) }
    ViewStateLayout(
        showDialog = showDialog,
        onDismiss = {},
        onPrimary = {},
        state = state,
        onSecondary = {},
        onTertiary = {},
        onQuaternary = {},
    )
}
