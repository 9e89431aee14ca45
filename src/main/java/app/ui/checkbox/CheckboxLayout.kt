/*
 * Draws a small checkbox indicator, round by default, from a checked flag and a CheckboxViewData
 * palette. The flag picks one of each color pair to fill and outline an 18dp box, and a tinted
 * drawable is centered inside only when checked. It keeps no state and handles no clicks, so the
 * caller owns the checked value and must pass a new one to change it.
 */
package app.ui.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.styles2.appColors
import com.evsara.admin.R

/**
 * Default colors come from the app theme when the function is called; passing colors replaces all
 * five at once.
 */
@Composable
fun CheckboxLayout(
    checked: Boolean,
    shape: Shape = CircleShape,
    colors: CheckboxViewData = CheckboxViewData(
        checkedBgColor = MaterialTheme.appColors.primary,
        uncheckedBgColor = MaterialTheme.appColors.surface,
        checkedBorderColor = Color.Transparent,
        uncheckedBorderColor = MaterialTheme.appColors.outline,
        checkmarkColor = MaterialTheme.appColors.surface,
    ),
) {
    // Colors are only recomputed when the checked state or the colors change
    val bgColor = remember(checked, colors) { if (checked) colors.checkedBgColor else colors.uncheckedBgColor }
    val borderColor = remember(checked, colors) { if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor }

    // The border is drawn over the background in the same shape, so 2dp of border leaves 14dp of
    // fill visible.
    Box(
        modifier = Modifier
            .size(18.dp)
            .background(bgColor, shape)
            .border(2.dp, borderColor, shape),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) {
            // The 3dp padding keeps the image inside the 2dp border, and a null content
            // description keeps it from being read out.
            Image(
                painter = painterResource(R.drawable.checkmark),
                contentDescription = null,
                modifier = Modifier
                    .padding(3.dp),
                colorFilter = ColorFilter.Companion.tint(colors.checkmarkColor),
            )
        }
    }
}
