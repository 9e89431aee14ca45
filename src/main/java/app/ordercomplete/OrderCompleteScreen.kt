/*
 * Shows a finished order in a tall bottom sheet, with a success alert over it that appears again
 * whenever the order data changes. The only state held here is the alert's visible flag. The sheet
 * shows the order's details, an image if it has a URL, and a completion note pinned to the bottom.
 * Closing the sheet is left to the caller through onDismiss.
 */
package app.ordercomplete

import alerts.AlertUi
import alerts.WarningAlert
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.fullscreen.ModalBottomSheetScreenWithCloseButton
import coil.compose.AsyncImage
import androidx.compose.ui.draw.clip
import app.ui.orderdetails.OrderDetailsLayout
import com.evsara.admin.R
import uimodels.OrderSummaryUiModel
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * With imageUrl set to null, the image branch is skipped, so the preview shows only the details
 * card and the bottom note.
 */
@Preview
@Composable
private fun OrderCompletePreview() = OrderCompleteScreen(
    viewData = OrderSummaryUiModel(
        primaryText = "#134 Complete",
        secondaryText = "1 x Dozen Taylormade TP5",
        yardsPrice = "20,000 Yds + $36.95",
        createdDate = "NOV 17, 23",
        status = 1,
        imageUrl = null,
    ),
    onDismiss = { },
)

@Composable
internal fun OrderCompleteScreen(
    viewData: OrderSummaryUiModel,
    onDismiss: () -> Unit,
) {
    // Keyed on viewData, so a viewData that is not equal to the previous one resets the flag to
    // true and shows the alert again. Recompositions with an equal viewData keep it dismissed.
    val showSuccess = remember(viewData) { mutableStateOf(true) }

    if (showSuccess.value)
        // Composed beside the sheet, not in place of it. The trailing lambda clears the flag,
        // which removes the alert on the next recomposition.
        WarningAlert(
            ui = AlertUi(
                title = stringResource(R.string.General_Success_Title),
                message = stringResource(R.string.YardsCompleted_OrderScanSuccess),
                type = AlertUi.AlertType.DefaultAlertType,
            )
        ) {
            showSuccess.value = false
        }

    // The sheet spans the full width and 95% of the available height.
    ModalBottomSheetScreenWithCloseButton(
        title = viewData.primaryText,
        onDismiss = onDismiss,
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.95f)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = MaterialTheme.spacing.large,
                    vertical = MaterialTheme.spacing.medium,
                )
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.appColors.surface,
                        RoundedCornerShape(MaterialTheme.appShapes.cornerRadius)
                    )
                    .padding(MaterialTheme.spacing.medium)
            ) {
                OrderDetailsLayout(
                    title = viewData.primaryText,
                    name = viewData.secondaryText,
                    price = viewData.yardsPrice,
                    date = viewData.createdDate,
                )
                // The spacer and the image both sit inside this null check, so an order without an
                // image leaves no empty gap under the details.
                viewData.imageUrl?.let {
                    Spacer(Modifier.height(MaterialTheme.spacing.medium))
                    // Full width with an aspect ratio of 1 makes a square. The background and the
                    // clip share the same 10dp corners.
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .background(MaterialTheme.appColors.surface, RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp)),
                        model = it,
                        contentDescription = null,
                    )
                }
            }
            // This is a child of the Box, not the Column, so it stays at the bottom centre however
            // short the details card is.
            Text(
                text = stringResource(R.string.YardsCompleted_OrderCompleted),
                modifier = Modifier.align(Alignment.BottomCenter),
                color = MaterialTheme.appColors.secondaryText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.label,
            )
        }
    }
}
