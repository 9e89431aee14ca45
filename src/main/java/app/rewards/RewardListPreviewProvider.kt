/*
 * Feeds the preview tool fixed PointsHistoryItem values, so the reward list can be seen without
 * any data source.
 */
package app.rewards

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.points.state.PointsHistoryItem
import app.transfer.TransferDirection
import transactions.PointsEntry
import transactions.PointsGroup

/** The reward list's states for its preview: points with one group, loading, empty. */
class RewardListPreviewProvider : PreviewParameterProvider<PointsHistoryItem> {
    /**
     * The data sample has one group with a single incoming entry, and its amount is passed already
     * formatted, sign included.
     */
    override val values = sequenceOf(
        PointsHistoryItem.Data(
            "1,250 points",
            listOf(PointsGroup("Today", listOf(PointsEntry(1, "Round played", "10:20 AM", amount = "+ 100", direction = TransferDirection.IN)))),
        ),
        PointsHistoryItem.Loading,
        PointsHistoryItem.Empty,
    )
}
