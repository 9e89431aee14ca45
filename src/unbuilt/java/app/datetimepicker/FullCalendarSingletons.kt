/*
 * Exposes one composable lambda, created once with the object, that draws a resource icon tinted
 * from the theme's app colors.
 */
package app.datetimepicker

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import images.getResImage
import resources.ResourceIds
import ui.styles2.getAppColors

internal object FullCalendarSingletons {
    val lambda: @Composable () -> Unit = { FullCalendarLambda.Content() }

    private object FullCalendarLambda {
        @Composable
        fun Content() {
            // A null description leaves the icon without a spoken label, and the tint uses the
            // focusedBtn app color.
            Icon(
                ResourceIds.BankIconSet.icon.getResImage(),
                contentDescription = null,
                tint = MaterialTheme.getAppColors().focusedBtn,
            )
        }
    }
}
