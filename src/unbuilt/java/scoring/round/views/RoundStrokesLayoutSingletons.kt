/*
 * Keeps the round screen's strokes indicator content as one lambda held in an object, exposed
 * through a read-only property that returns that same private instance on every read.
 */
package scoring.round.views

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import indicators.StrokesIndicator
import ui.styles2.appColors
import theme.appDimens

internal object RoundStrokesLayoutSingletons {
    private val strokesContent: @Composable x1_2.() -> Unit =
        {
            StrokesIndicator(
                showEmpty = true,
                strokeWidth = MaterialTheme.appDimens.strokes.strokeWidth,
                strokeSpacing = MaterialTheme.appDimens.strokes.strokeSpacing,
                color = MaterialTheme.appColors.accent,
            )
            f2_2.a(Modifier.B(8.dp))
        }
    val RoundStrokesSwitcherContent: @Composable x1_2.() -> Unit
        get() = strokesContent
}
