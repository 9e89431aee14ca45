/*
 * Supplies Compose previews with sample ScoreState values, so a preview bound to this provider
 * renders once per value, in sequence order.
 */
package ui.scoring.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.score.ScoreItemsViewData
import app.score.ScoreState
import app.scoring.summary.RoundViewData
import app.ui.facility.FacilityNameViewData

/** The score list's states for its preview: one month with a round, idle, loading, empty. */
class ScoreStatePreviewProvider : PreviewParameterProvider<ScoreState> {
    /**
     * Four values give four previews: a Data with one November 2022 group holding one round, then
     * Idle, Loading and Empty. The constructors are called positionally, so reordering the
     * parameters of RoundViewData or ScoreItemsViewData.Item changes which field each sample
     * string fills.
     */
    override val values = sequenceOf(
        ScoreState.Data(
            listOf(
                ScoreItemsViewData(
                    "November 2022",
                    listOf(
                        ScoreItemsViewData.Item(
                            1,
                            RoundViewData("Nov 13, 2022", 18, "White Tee", "Black Course", "86", "+14"),
                            FacilityNameViewData("Evsara Golf Club", ""),
                        ),
                    ),
                ),
            ),
        ),
        ScoreState.Idle,
        ScoreState.Loading,
        ScoreState.Empty,
    )
}
