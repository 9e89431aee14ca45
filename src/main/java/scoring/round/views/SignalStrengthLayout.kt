/*
 * Draws a compact GPS signal indicator: a small label above three stacked bars that narrow from
 * 24dp to 8dp. SignalStrengthLayout maps the GpsStrength value to a three-color list, and
 * SignalLine draws each bar with its color. The preview shows the GOOD case.
 */
package scoring.round.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.injection.SpacedContent
import app.holes.ui.GpsStrength
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.badColor
import ui.styles2.fairColor
import ui.styles2.getPrimaryColor
import ui.styles2.getWarningColor
import ui.styles2.goodColor
import ui.styles2.poorColor

/**
 * Each bar is 3dp tall, and its corner radius of 1.5dp is half that height, so both ends come out
 * fully rounded.
 */
@Composable
private fun SignalLine(width: Dp, color: Color) {
    Box(
        modifier = Modifier
            .width(width)
            .height(3.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(1.5.dp)
            )
    )
}


@Preview
@Composable
private fun SignalStrenghtLayoutPreview() {
    SignalStrengthLayout(strength = GpsStrength.GOOD, label = "GPS")
}

@Composable
fun SignalStrengthLayout(modifier: Modifier = Modifier, strength: GpsStrength, label: String) {
    // Colors of the bars, from the longest to the shortest
    val signalColors = when (strength) {
        // For GOOD, the longest bar takes the primary color and the two shorter bars share
        // goodColor.
        GpsStrength.GOOD -> {
            val good = goodColor
            listOf(getPrimaryColor(), good, good)
        }
        GpsStrength.FAIR -> {
            val fair = fairColor
            listOf(getWarningColor(), fair, fair)
        }
        // For BAD, the shorter bars take badColor and then poorColor, so the middle and shortest
        // bars can differ.
        GpsStrength.BAD -> {
            val bad = badColor
            val poor = poorColor
            listOf(getWarningColor(), bad, poor)
        }
    }

    // Centering the children horizontally lines the bars up on a common axis even though their
    // widths differ.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        autoSizeText(
            label,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.labelSmall.copy(fontSize = 10.sp)
        )
        SpacedContent(2.dp, Modifier)
        // Every branch above builds exactly three colors, so the indices 0 to 2 are always in
        // range; index 0 is the widest bar.
        SignalLine(24.dp, signalColors[0])
        Spacer(modifier = Modifier.height(2.dp))
        SignalLine(16.dp, signalColors[1])
        Spacer(modifier = Modifier.height(2.dp))
        SignalLine(8.dp, signalColors[2])
    }
}
