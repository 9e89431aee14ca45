package app.datetimepicker

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import g1.a_2
import graphics.path.s3_2

internal object DateTimePickerSingletons {
    /**
     * Built once when the object loads, so every caller reuses the same composable lambda
     * instance.
     */
    val lambda: @Composable () -> Unit = { DateTimePickerLambda.Content() }

    private object DateTimePickerLambda {
        @Composable
        fun Content() {
            // A null description leaves this icon out of accessibility announcements.
            Icon(
                s3_2.a(a_2.b_2.a),
                contentDescription = null,
            )
        }
    }
}
