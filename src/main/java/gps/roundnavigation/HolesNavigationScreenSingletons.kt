package gps.roundnavigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Being a var, emptyContent can be reassigned at runtime, and every reader of the object shares
 * that one value.
 */
object HolesNavigationScreenSingletons {
  // Content slot that draws nothing
  var emptyContent: @Composable (PaddingValues) -> Unit = { }
}
