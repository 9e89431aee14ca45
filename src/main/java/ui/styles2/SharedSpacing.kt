/*
 * Holds padding steps as an immutable value, rising by 8 dp from 8 to 40 dp.
 */
package ui.styles2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SharedSpacing(
    val VerySmallPadding: Dp = 8.dp,
    val SmallPadding: Dp = 16.dp,
    val MediumPadding: Dp = 24.dp,
    val LargePadding: Dp = 32.dp,
    val VeryLargePadding: Dp = 40.dp
)
