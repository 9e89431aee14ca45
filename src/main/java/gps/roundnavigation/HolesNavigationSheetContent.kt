/*
 * A stateless composable: everything it shows comes from HoleNavigationViewData and the caller's
 * sheetFraction, and every tap goes back through a callback, so the caller owns the shown hole,
 * moving between holes and opening or closing the sheet. The header row always draws at full
 * opacity. Only the lower column, with the hole grid and the confirm button, is faded. Each hole
 * circle is styled from that hole's own flags alone.
 */
package gps.roundnavigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import common.ui.buttons.TextButton
import golf.model.HoleNavigationViewData
import palette.warningAlertColor
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * The holes sheet of HolesNavigationScreen: its header (previous hole, the hole shown, next hole;
 * a tap on the title opens or closes the sheet) is what the collapsed sheet shows; below it, all
 * holes (completed ones filled, the shown one outlined, one with a warning marked) and the confirm
 * button, faded in with [sheetFraction] (0 collapsed, 1 expanded).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HolesNavigationSheetContent(
    data: HoleNavigationViewData,
    sheetFraction: Float,
    buttonTitle: String,
    onPreviousHoleClick: () -> Unit,
    onNextHoleClick: () -> Unit,
    onHoleClick: (HoleNavigationViewData.Hole) -> Unit,
    onConfirmButtonClick: () -> Unit,
    onHeaderClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 42 by 4 dp bar in the outline colour. The 2dp corner radius is half its height, so
        // both ends are fully rounded.
        Box(Modifier.width(42.dp).height(4.dp).background(MaterialTheme.appColors.outline, RoundedCornerShape(2.dp)))
        // The fixed 72dp height keeps the header the same size whatever the title's text, so the
        // grid below it does not shift when the hole changes.
        Row(Modifier.fillMaxWidth().height(72.dp), verticalAlignment = Alignment.CenterVertically) {
            // Whether the arrow works comes only from the view data. This composable never
            // compares hole numbers itself.
            IconButton(onClick = onPreviousHoleClick, enabled = data.isPreviousEnabled) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
            }
            // The hole number is formatted into the title string. weight(1f) gives the title all
            // the width left between the two arrow buttons, which are built the same way, so the
            // text stays centred. The title is the only clickable part of the header.
            Text(
                text = stringResource(R.string.ManageGps_SetHoles_HoleNumberTitle, data.holeNumber),
                modifier = Modifier.weight(1f).clickable(onClick = onHeaderClick),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.title,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
            IconButton(onClick = onNextHoleClick, enabled = data.isNextEnabled) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
        // alpha only changes drawing. At sheetFraction 0 the grid and button keep their full
        // height and still receive taps; at 0.5 they draw half transparent.
        Column(Modifier.fillMaxWidth().alpha(sheetFraction), horizontalAlignment = Alignment.CenterHorizontally) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                // One 40dp circle per entry of data.holes, in list order, which FlowRow wraps. For
                // example, at 320dp of width six circles need 6 × 40 + 5 × 14 = 310dp and seven
                // would need 364dp, so 18 holes take three rows.
                data.holes.forEach { hole ->
                    val color = if (hole.hasWarning) warningAlertColor else MaterialTheme.appColors.primaryColor
                    // A completed hole is filled with its colour (warningAlertColor when
                    // hasWarning, else primaryColor) and gets a 2dp ring only when selected. A
                    // hole not completed keeps the background fill with a 2dp ring in its colour.
                    // A tap passes the whole Hole to onHoleClick.
                    Box(
                        modifier = Modifier.size(40.dp)
                            .background(if (hole.isCompleted) color else MaterialTheme.appColors.background, CircleShape)
                            .border(if (hole.isSelected || !hole.isCompleted) 2.dp else 0.dp, color, CircleShape)
                            .clickable { onHoleClick(hole) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The number's colour follows the fill: onPrimary on a filled circle,
                        // textPrimary on the background.
                        Text(
                            text = hole.number.toString(),
                            color = if (hole.isCompleted) MaterialTheme.appColors.onPrimary else MaterialTheme.appColors.textPrimary,
                            style = MaterialTheme.appTypography.body,
                        )
                    }
                }
            }
            Spacer(Modifier.height(MaterialTheme.spacing.extraLarge))
            // Its label comes from buttonTitle, so the caller decides what the sheet confirms. It
            // sits in the faded column, so it fades with the grid.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onConfirmButtonClick,
                text = buttonTitle,
                colors = MaterialTheme.buttonColors.primary,
            )
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
        }
    }
}
