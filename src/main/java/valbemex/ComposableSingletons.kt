/*
 * Holds one shared composable lambda that draws the loading layout.
 */
package valbemex

import androidx.compose.runtime.Composable

object ComposableSingletons {
  val `composableLambda`: @Composable () -> Unit = {
    LoadingLayout()
  }
}
