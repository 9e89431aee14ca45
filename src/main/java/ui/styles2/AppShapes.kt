/*
 * Holds the shape set that AppTheme provides through LocalAppShapes and screens read with
 * MaterialTheme.appShapes; cornerRadius is a plain Dp for callers building their own
 * RoundedCornerShape, and button's 50 is a percent, giving fully rounded ends.
 */
package ui.styles2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner rounding of cards, fields and buttons. */
data class AppShapes(
    val cornerRadius: Dp = 14.dp,
    val small: Shape = RoundedCornerShape(8.dp),
    val medium: Shape = RoundedCornerShape(14.dp),
    val large: Shape = RoundedCornerShape(20.dp),
    val button: Shape = RoundedCornerShape(50),
)

/**
 * Where no provider sets a value, the default AppShapes() applies.
 */
val LocalAppShapes = staticCompositionLocalOf { AppShapes() }

/**
 * An extension on MaterialTheme so call sites read it like Material's own theme values.
 */
inline val MaterialTheme.appShapes: AppShapes
    @Composable
    @ReadOnlyComposable get() = LocalAppShapes.current
