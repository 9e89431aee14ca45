/*
 * Exposes one composable lambda, created once when the object initializes, that draws a back arrow
 * icon.
 */
package app.datetimepicker

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object DateTimePickerSingletons {
    val lambda: @Composable () -> Unit = { DateTimePickerLambda.Content() }

    private object DateTimePickerLambda {
        @Composable
        fun Content() {
            // The auto-mirrored arrow flips in right-to-left layouts, and a null description marks
            // it as decorative.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
