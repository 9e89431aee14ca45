/*
 * Holds two composable lambdas on receiver f_2, both with empty bodies.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import yf0.f_2

object ComposableSingletons {
    val `lambda-1`: @Composable f_2.() -> Unit = {

    }
    val `lambda-2`: @Composable f_2.() -> Unit = {

    }
}
