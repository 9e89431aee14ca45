/*
 * Holds the text style and colors resolved for one day cell.
 */
package yards.weekly.day

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class DayViewData(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val borderColor: Color
)
