/*
 * Holds three fixed composable lambdas for the round screen: one draws the toolbar title from an
 * icon, and the other two draw nothing.
 */
package ui.scoring.round

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.fullscreen.ToolbarTitleLayout
import com.evsara.admin.R

object RoundScreenSingletons {
    val lambda1: @Composable (() -> Unit) = {
        ToolbarTitleLayout(painterResource(R.drawable.ic_round_toolbar))
    }
    val lambda2: @Composable () -> Unit = { Unit }
    val lambda3: @Composable () -> Unit = { Unit }
}
