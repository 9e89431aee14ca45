package scoring.selector

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.scoring.ScoreListState
import app.scoring.ScoreType
import app.ui.buttons.ExpandState
import app.ui.buttons.MultiFabItem
import app.ui.buttons.MultiFloatingActionButton
import resources.ResourceIds
import ui.styles2.getAppColors

@Composable
fun ScoringSelectorLayout(
    expandState: MutableState<ExpandState> = remember { mutableStateOf(ExpandState.COLLAPSED) },
    viewState: ScoreListState,
    onItemSelected: (ScoreType) -> Unit,
) {
    // Nothing is drawn for any state other than ScoreListData.
    if (viewState is ScoreListState.ScoreListData) {
        val fabItems = with(viewState.items) {
            // Keyed on the item list, so a new list builds new items; a new onItemSelected alone
            // keeps the old click handlers.
            remember(this) {
                map {
                    MultiFabItem(
                        text = it.title,
                        miniText = it.subTitle,
                        onClick = { onItemSelected.invoke(it.type) },
                    )
                }
            }
        }
        // The main button always shows the GPS title and default subtitle, whatever the items say.
        MultiFloatingActionButton(
            mainButtonItem = MultiFabItem(
                text = stringResource(ResourceIds.DimenIds.scoring_gps_title),
                miniText = stringResource(ResourceIds.DimenIds.scoring_default_subtitle),
            ),
            fabItems = fabItems,
            expandState = expandState,
            mainButtonColor = if (viewState.highlight) MaterialTheme.getAppColors().accent else MaterialTheme.getAppColors().primary,
            highlight = viewState.highlight,
        )
    }
}
