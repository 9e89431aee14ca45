package paymentdetails.ui

import alerts.AlertHost
import alerts.AlertUi
import alerts.warningAlert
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
import appdimens.dimens
import buttons.FilledButton
import com.google.zxing.EncodeHintType
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.brasavio.paymentdetails.PaymentDetailsViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import contextutils.findActivity
import common.ui.buttons.OutlinedButton
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import dialogstate.DialogState
import net.glxn.qrgen.android.QRCode
import palette.Danger
import palette.Warning
import paymentnavigation.PaymentDetailsNavigator
import paymentstate.PaymentDetailsEvent
import paymentstate.PaymentDetailsState
import app.brasavio.payment.PaymentSummaryScreen
import sheets.FullBottomSheet
import spacers.VerticalSpacer
import texts.Text
import ui.styles2.appColors
import ui.styles2.appTypography
import theme.buttonStyles
import ui.styles2.spacing

@Composable
private fun PaymentDetailsLayout(
    state: PaymentDetailsState.Details,
    refreshEnabled: Boolean,
    deleteEnabled: Boolean,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onDelete: () -> Unit
) {
    FullBottomSheet(
        title = stringResource(R.string.PaymentDetails_Title),
        showBackButton = true,
        onDismissRequest = onClose,
        onBackClick = onBack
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
                        MaterialTheme.appColors.sectionBackground,
                        RoundedCornerShape(MaterialTheme.dimens.cornerRadius)
                    )
                    .padding(MaterialTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.PaymentDetails_AmountLabel),
                    color = MaterialTheme.appColors.text,
                    style = MaterialTheme.appTypography.label
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                Text(
                    text = state.amount,
                    color = MaterialTheme.appColors.text,
                    style = MaterialTheme.appTypography.headline
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                Text(
                    text = stringResource(R.string.PaymentDetails_WaitingLabel),
                    color = Warning,
                    style = MaterialTheme.appTypography.body
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                OutlinedButton(
                    onClick = onRefresh,
                    text = stringResource(R.string.PaymentDetails_RefreshBtn),
                    enabled = refreshEnabled,
                    style = MaterialTheme.buttonStyles.secondary,
                    contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.large)
                )
            }

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.appColors.sectionBackground,
                        RoundedCornerShape(MaterialTheme.dimens.cornerRadius)
                    )
                    .padding(MaterialTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // QR image is rebuilt only when the code changes
                val qrBitmap by remember(state.code) {
                    // The QR bitmap is built from the code text alone. The amount and location
                    // never enter it, so only a change to state.code gives a different image.
                    val writer = QRCode.from(state.code)
                    // A zero quiet-zone margin makes the modules fill the whole bitmap. The
                    // padding of the surrounding section is the only border around the code.
                    writer.withHint(EncodeHintType.MARGIN, 0)
                    // Dark modules are drawn on a transparent background, so the section
                    // background shows through behind the code.
                    val builder = writer.withColor(Color.BLACK, Color.TRANSPARENT
                    ).withSize(360, 360)
                    mutableStateOf(builder.bitmap().asImageBitmap())
                }
                // The code is also shown as text below, so the image carries no content
                // description.
                Image(
                    bitmap = qrBitmap,
                    contentDescription = null,
                    modifier = Modifier.size(160.dp)
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                Text(
                    text = stringResource(R.string.PaymentDetails_CodeLabel),
                    color = MaterialTheme.appColors.text,
                    style = MaterialTheme.appTypography.label
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // Wide letter spacing keeps the digits of the code readable when they are copied
                // by eye, e.g. "1436".
                Text(
                    text = state.code,
                    color = MaterialTheme.appColors.text,
                    letterSpacing = 8.sp,
                    style = MaterialTheme.appTypography.title
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

            Row(Modifier.fillMaxWidth()) {
                // Both sections take weight 1f, so location and collector each get half of the row
                // width minus the spacer.
                SimpleSectionLayout(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.PaymentDetails_LocationLabel),
                    value = state.location
                )
                Spacer(Modifier.width(MaterialTheme.spacing.small))

                SimpleSectionLayout(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.NewPayment_CollectedByTitle),
                    value = state.collectedBy
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            FilledButton(
                modifier = Modifier.padding(MaterialTheme.spacing.medium),
                onClick = onDelete,
                text = stringResource(R.string.PaymentDetails_DeleteBtn),
                containerColor = Danger,
                enabled = deleteEnabled
            )
        }
    }
}

@Preview
@Composable
private fun PaymentDetailsPreview() {
    // Both buttons are disabled in the preview, so it shows the inactive look.
    PaymentDetailsLayout(
        state = PaymentDetailsState.Details(
            amount = "$30",
            code = "1436",
            location = "Bev Card",
            collectedBy = "Sam Example"
        ),
        refreshEnabled = false,
        deleteEnabled = false,
        onClose = {},
        onBack = {},
        onRefresh = {},
        onDelete = {}
    )
}

@Composable
fun PaymentDetailsScreen(
    navigator: PaymentDetailsNavigator,
    model: PaymentDetailsViewModel = injectViewModel()
) {
    val state by model.uiState.collectAsState()
    val event by model.event.collectAsState()
    val dialog by model.dialogState.collectAsState()
    // This is null when the hosting activity is not an AlertHost. The success alert is then
    // skipped, but navigation and event consumption still run.
    val alertHost = LocalContext.current.findActivity() as? AlertHost

    // The details layout is hidden once the event is Completed, because the summary screen takes
    // over the sheet then. It is also hidden while the state is anything other than Details.
    if (event !is PaymentDetailsEvent.Completed && state is PaymentDetailsState.Details) {
        // Delegated `by` properties cannot be smart-cast, so the check above is repeated here as
        // an explicit cast. The same applies at 238 and 262.
        val details = state as PaymentDetailsState.Details
        PaymentDetailsLayout(
            state = details,
            refreshEnabled = event is PaymentDetailsEvent.Loading,
            deleteEnabled = event is PaymentDetailsEvent.Deleting,
            onClose = { navigator.back() },
            onBack = { navigator.done() },
            onRefresh = { model.refresh() },
            onDelete = { model.requestDelete() }
        )
    }

    // The error dialog is driven by its own dialogState, so it can show alongside any event,
    // including over the summary screen.
    if (dialog is DialogState.ErrorDialog) {
        val errorDialog = dialog as DialogState.ErrorDialog
        warningAlert(
            message = errorDialog.message,
            onHide = { model.dismissDialog() }
        )
    }

    when (event) {
        // The delete confirmation appears only for the ConfirmDelete event. Nothing is deleted
        // until the positive button calls performDelete.
        PaymentDetailsEvent.ConfirmDelete -> {
            AlertDialog(
                title = stringResource(R.string.PaymentDetails_DeleteConfirmationTitle),
                message = "",
                positiveButton = AlertDialogButton(
                    text = stringResource(R.string.General_Yes),
                    onAction = { model.performDelete() }
                ),
                negativeButton = AlertDialogButton(
                    text = stringResource(R.string.General_No),
                    onAction = { model.consumeEvent() }
                )
            )
        }

        is PaymentDetailsEvent.Completed -> {
            val evt = event as PaymentDetailsEvent.Completed
            PaymentSummaryScreen(
                brief = evt.brief,
                detail = evt.detail,
                navigator = navigator,
                onFinished = {
                    navigator.back()
                    model.consumeEvent()
                }
            )
        }

        PaymentDetailsEvent.Deleted -> {
            alertHost?.show(
                AlertUi(
                    title = stringResource(R.string.General_Success_Title),
                    message = stringResource(R.string.PaymentDetails_DeleteSuccess),
                    type = AlertUi.Type.Success
                )
            )
            // This navigation is requested after the success alert is queued, so the alert is
            // raised before the screen leaves.
            navigator.done()
            // The Deleted event is consumed after navigating so this branch does not run again on
            // the next recomposition.
            model.consumeEvent()
        }

        else -> {}
    }
}

@Composable
private fun SimpleSectionLayout(
    modifier: Modifier = Modifier,
    label: String,
    value: String
) {
    Column(
        modifier
            .background(
                MaterialTheme.appColors.sectionBackground,
                RoundedCornerShape(MaterialTheme.dimens.cornerRadius)
            )
            .padding(MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = MaterialTheme.appColors.text,
            style = MaterialTheme.appTypography.label
        )
        // The fixed gap of 6 between label and value does not follow the theme spacing used
        // elsewhere on this screen.
        VerticalSpacer(6, Modifier)
        Text(
            text = value,
            color = MaterialTheme.appColors.text,
            style = MaterialTheme.appTypography.body
        )
    }
}
