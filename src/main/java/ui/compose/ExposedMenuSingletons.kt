/*
 * Holds one composable lambda, built once at class load, whose body draws nothing and only
 * brackets itself with trace events while tracing runs.
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Shared instance of an empty composable lambda
internal object ExposedMenuSingletons {
  @Suppress("UNCHECKED_CAST")
  var `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(-1952521318, false) { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 3 == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Start and end are checked separately, with no work between them.
      if (isTraceInProgress()) {
        traceEventStart(
          -1952521318,
          `$changed`,
          -1,
          "androidx.compose.material3.internal.ComposableSingletons\$ExposedDropdownMenuPopup_androidKt.lambda-1.<anonymous> (ExposedDropdownMenuPopup.android.kt:263)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as (Composer, Int) -> Unit
}
