/*
 * Shows the details of a pending payment in a full bottom sheet and routes the view model's flows
 * to what appears over it. PaymentDetailsScreen collects three flows: state decides whether the
 * details layout is drawn, events pick the delete confirmation, the summary screen or the
 * post-delete alert and navigation, and uiEvents pick the error alert. PaymentDetailsLayout holds
 * no state of its own. It reads a Pending state and hands every click to a callback, so each
 * change goes through the view model and comes back as a new flow value. SimpleSectionLayout draws
 * the label and value boxes below the QR section.
 */
package paymentdetails.ui

import alerts.AlertHost
import alerts.AlertUi
import alerts.WarningAlert
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.styles2.appDimens
import common.ui.buttons.SecondaryButton
import androidx.compose.material3.Text
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.brasavio.paymentdetails.PaymentDetailsViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.transition.findActivity
import common.ui.buttons.OutlinedButton
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import dialog.DialogState
import palette.Danger
import palette.Warning
import paymentnavigation.PaymentDetailsNavigator
import uistate.PaymentDetailsEvent
import uistate.PaymentDetailsState
import app.brasavio.payment.PaymentSummaryScreen
import app.fullscreen.FullBottomSheet
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Draws one Pending state as a column of rounded surface sections: the amount with the waiting
 * label and refresh button, the QR image with its code, two label and value boxes side by side,
 * then the delete button. The two enabled flags only gate the buttons, and the callbacks run
 * whatever the caller passed.
 */
@Composable
private fun PaymentDetailsLayout(
    state: PaymentDetailsState.Pending,
    refreshEnabled: Boolean,
    deleteEnabled: Boolean,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onDelete: () -> Unit
) {
    // Dismissing the sheet runs onClose and tapping its icon runs onBack, which the screen maps to
    // navigator.back and navigator.done.
    FullBottomSheet(
        title = stringResource(R.string.PaymentDetails_Title),
        showIcon = true,
        onDismissRequest = onClose,
        onIconClick = onBack
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = MaterialTheme.spacing.large,
                    top = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.large,
                    bottom = MaterialTheme.spacing.large
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.appColors.surface,
                        RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
                    )
                    .padding(MaterialTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.PaymentDetails_AmountLabel),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.label
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                Text(
                    text = state.amount,
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.headline
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                Text(
                    text = stringResource(R.string.PaymentDetails_WaitingLabel),
                    color = Warning,
                    style = MaterialTheme.appTypography.body
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // The screen passes false for enabled while the current event is RefreshClicked.
                OutlinedButton(
                    onClick = onRefresh,
                    text = stringResource(R.string.PaymentDetails_RefreshBtn),
                    enabled = refreshEnabled
                )
            }

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.appColors.surface,
                        RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
                    )
                    .padding(MaterialTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // QR image is rebuilt only when the code changes
                val qrBitmap by remember(state.code) {
                    // The QR bitmap is built from the code text alone. The amount and location
                    // never enter it, so only a change to state.code gives a different image.
                    // A zero quiet-zone margin makes the modules fill the whole bitmap. The
                    // padding of the surrounding section is the only border around the code.
                    val matrix = QRCodeWriter().encode(state.code, BarcodeFormat.QR_CODE, 360, 360, mapOf(EncodeHintType.MARGIN to 0))
                    // ARGB_8888 keeps an alpha channel, so the light modules, set to TRANSPARENT,
                    // let the section's surface colour show through.
                    val builder = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888)
                    // Each pixel takes the value of the matrix cell at the same x and y, so one
                    // code change costs 360 × 360 = 129,600 setPixel calls.
                    for (x in 0 until 360) for (y in 0 until 360) builder.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.TRANSPARENT)
                    // Wrapping the bitmap in mutableStateOf lets the by delegate read it, and
                    // remember keeps this state object until state.code changes.
                    mutableStateOf(builder.asImageBitmap())
                }
                // The 360 pixel bitmap is scaled into a 160.dp box. A null contentDescription
                // makes accessibility services skip the image, and the same code is shown as text
                // below it.
                Image(
                    bitmap = qrBitmap,
                    contentDescription = null,
                    modifier = Modifier.size(160.dp)
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                Text(
                    text = stringResource(R.string.PaymentDetails_CodeLabel),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.label
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // The 8.sp letter spacing spreads the characters apart, so a short code such as
                // the preview's 1436 reads as four separate digits.
                Text(
                    text = state.code,
                    color = MaterialTheme.appColors.textPrimary,
                    letterSpacing = 8.sp,
                    style = MaterialTheme.appTypography.title
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

            // Both boxes take weight 1f, so they split the width left after the small spacer
            // equally, whatever the length of their values.
            Row(Modifier.fillMaxWidth()) {
                // The location box shows state.status and the collected-by box shows
                // state.statusMessage.
                SimpleSectionLayout(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.PaymentDetails_LocationLabel),
                    value = state.status
                )
                Spacer(Modifier.width(MaterialTheme.spacing.small))

                SimpleSectionLayout(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.NewPayment_CollectedByTitle),
                    value = state.statusMessage
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            // The screen passes false for enabled while the current event is ConfirmDelete.
            SecondaryButton(
                modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
                onClick = onDelete,
                text = stringResource(R.string.PaymentDetails_DeleteBtn),
                color = Danger,
                enabled = deleteEnabled
            )
        }
    }
}

/**
 * Renders the layout with a fixed sample Pending state, both buttons disabled and no-op callbacks,
 * so the preview needs no view model or navigator.
 */
@Preview
@Composable
private fun PaymentDetailsPreview() {
    PaymentDetailsLayout(
        state = PaymentDetailsState.Pending(
            amount = "$30",
            date = "Nov 21, 2022 10:30",
            status = "Bev Card",
            statusMessage = "Sam Example",
            code = "1436"
        ),
        refreshEnabled = false,
        deleteEnabled = false,
        onClose = {},
        onBack = {},
        onRefresh = {},
        onDelete = {}
    )
}

/**
 * The view model defaults to injectViewModel, and a caller may pass its own. Only the navigator is
 * required.
 */
@Composable
fun PaymentDetailsScreen(
    navigator: PaymentDetailsNavigator,
    model: PaymentDetailsViewModel = injectViewModel()
) {
    val state by model.state.collectAsState()
    val event by model.events.collectAsState()
    val dialog by model.uiEvents.collectAsState()
    // The as? cast gives null when the activity is not an AlertHost. The success alert after a
    // delete is then skipped, but navigation still happens.
    val alertHost = LocalContext.current.findActivity() as? AlertHost

    // The details layout is hidden once the event is Details, because the summary screen takes
    // over the sheet then. It is also hidden while the state is anything other than Pending.
    if (event !is PaymentDetailsEvent.Details && state is PaymentDetailsState.Pending) {
        // A delegated property cannot be smart cast, so after the is check the state is cast
        // explicitly. The same pattern is used for the dialog and the Details event.
        val details = state as PaymentDetailsState.Pending
        PaymentDetailsLayout(
            state = details,
            refreshEnabled = event !is PaymentDetailsEvent.RefreshClicked,
            deleteEnabled = event !is PaymentDetailsEvent.ConfirmDelete,
            onClose = { navigator.back() },
            onBack = { navigator.done() },
            onRefresh = { model.onRefreshClick() },
            onDelete = { model.onDeleteClick() }
        )
    }

    // Errors come from a separate flow, so the alert can appear over the details layout or the
    // summary screen whatever the current event. Dismissing it calls acknowledgeGeneralEvent, not
    // acknowledgeEvent.
    if (dialog is DialogState.ErrorDialog) {
        val errorDialog = dialog as DialogState.ErrorDialog
        WarningAlert(
            ui = errorDialog.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }

    // The event picks at most one overlay at a time. Events without a branch, such as
    // RefreshClicked and ConfirmDelete, draw nothing here and only change the buttons' enabled
    // flags.
    when (event) {
        // The delete confirmation appears only for the DeleteClicked event. Nothing is deleted
        // until the confirm button calls deletePayment.
        PaymentDetailsEvent.DeleteClicked -> {
            // The layout stays drawn under this dialog because DeleteClicked is not Details.
            // Choosing No calls acknowledgeEvent.
            AlertDialog(
                title = stringResource(R.string.PaymentDetails_DeleteConfirmationTitle),
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.General_Yes),
                    onClick = { model.deletePayment() }
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_No),
                    onClick = { model.acknowledgeEvent() }
                )
            )
        }

        is PaymentDetailsEvent.Details -> {
            val evt = event as PaymentDetailsEvent.Details
            // The summary screen replaces the details layout, receiving facilityId as its orderId
            // along with the same navigator. Dismissing it calls navigator.back.
            PaymentSummaryScreen(
                orderId = evt.facilityId,
                paymentId = evt.paymentId,
                navigator = navigator,
                onDismissRequest = {
                    navigator.back()
                }
            )
        }

        PaymentDetailsEvent.DeleteCompleted -> {
            // The strings are read here because stringResource is composable and cannot be called
            // inside the LaunchedEffect coroutine.
            val successTitle = stringResource(R.string.General_Success_Title)
            val successMessage = stringResource(R.string.PaymentDetails_DeleteSuccess)
            // Keyed on Unit, the effect starts once when this branch enters composition and is not
            // restarted by recomposition. It is cancelled when the event changes and the branch
            // leaves composition.
            LaunchedEffect(Unit) {
                alertHost?.showAlert(
                    AlertUi(
                        title = successTitle,
                        message = successMessage,
                        type = AlertUi.AlertType.DefaultAlertType
                    )
                )
                // navigator.done runs whether or not alertHost was null.
                navigator.done()
                // The DeleteCompleted event is consumed after navigating so this branch does not run
                // again on the next recomposition.
                model.acknowledgeEvent()
            }
        }

        else -> {}
    }
}

/**
 * One rounded surface box with a centred label above a centred value. The caller's modifier is
 * applied first, so a weight or size passed in takes effect before the background and padding.
 */
@Composable
private fun SimpleSectionLayout(
    modifier: Modifier = Modifier,
    label: String,
    value: String
) {
    Column(
        modifier
            .background(
                MaterialTheme.appColors.surface,
                RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
            )
            .padding(MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.label
        )
        // The gap between label and value is a fixed 6.dp rather than a theme spacing value.
        Spacer(Modifier.height(6.dp))
        Text(
            text = value,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.body
        )
    }
}
