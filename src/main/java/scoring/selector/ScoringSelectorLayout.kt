/*
 * Shows the scoring choices as an expandable multi-action button driven by the view model's list
 * state. Each item in a Data state becomes a FabItem whose click reports that item's ScoreType.
 * The highlight flag switches the active colour and turns the scrim on.
 */
package scoring.selector

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.scoring.ScoreListState
import app.scoring.ScoreType
import app.ui.buttons.FabItem
import app.ui.buttons.MultiFabState
import app.ui.buttons.MultiFloatingActionButton
import com.evsara.admin.R
import ui.styles2.appColors

@Composable
fun ScoringSelectorLayout(
    expandState: MutableState<MultiFabState> = remember { mutableStateOf(MultiFabState.COLLAPSED) },
    viewState: ScoreListState,
    onItemSelected: (ScoreType) -> Unit,
) {
    // Nothing is drawn for any state other than Data.
    if (viewState is ScoreListState.Data) {
        val fabItems = with(viewState.items) {
            // Keyed on the item list, so the FabItems are rebuilt only when a different list
            // arrives. The click lambdas keep the onItemSelected captured at that build.
            remember(this) {
                map {
                    FabItem(
                        label = it.title,
                        subLabel = it.subtitle,
                        onClick = { onItemSelected.invoke(it.type) },
                    )
                }
            }
        }
        // The main button's labels come from fixed resources, not from the list state. Only the
        // colour and scrim follow highlight.
        MultiFloatingActionButton(
            mainItem = FabItem(
                label = stringResource(R.string.scoring_gps_title),
                subLabel = stringResource(R.string.scoring_default_subtitle),
            ),
            items = fabItems,
            state = expandState,
            activeColor = if (viewState.highlight) MaterialTheme.appColors.accent else MaterialTheme.appColors.primary,
            showScrim = viewState.highlight,
        )
    }
}
