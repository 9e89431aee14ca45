/*
 * Draws one title/value line: a full-width, vertically centred row gives the title all the width
 * left after the value and the gap, so the value stays at the end.
 */
package ui.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * One row of a cost summary: the title at the start, its value at the end of the same line.
 */
@Composable
fun titleValueEntryLayout(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // CenterVertically keeps the value level with the middle of the title when the title wraps or
    // is sized differently.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the title take only the width left after the unweighted gap and value
        // are measured, so a long title is squeezed rather than the value.
        autoSizeText(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.body,
        )
        // Keeps the two texts Spacing.small (8dp by default) apart even when the title fills its
        // share.
        Spacer(Modifier.width(MaterialTheme.spacing.small))
        // The value has no weight, so it is measured at its own width first; a very long value
        // leaves the title little room.
        autoSizeText(
            text = value,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.body,
        )
    }
}
