/*
 * Supplies three FeedState values to Compose preview tooling: a Data state, an Empty state and the
 * Loading singleton. A composable taking FeedState can therefore be previewed in each state. The
 * feed items are built as locals and passed into the Data state. Together with one inline item,
 * they fill the two lists that Data takes, and the third Data argument is null. Each call builds
 * new objects and keeps nothing afterwards.
 */
package feed.list.views;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import app.feed2.FeedItemBodyViewData;
import app.feed2.FeedItemPostedByViewData;
import app.feed2.FeedItemViewData;
import app.feed2.FeedState;

import feed.comments.FeedCommentViewData;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import com.evsara.admin.R;

import app.scoring.summary.RoundScoreSummaryTypeViewData;
import app.scoring.summary.RoundSummaryGameViewData;
import app.scoring.summary.RoundSummaryScoreViewData;

@StabilityInferred(parameters = 1)
public final class ReservationPreviewProvider implements PreviewParameterProvider<FeedState> {
    @NotNull
    @Override
    public Sequence<FeedState> getValues() {
        // This item has a Generic detail with two entries, a label string, a sixth argument of
        // true and one comment with a count of 29. PostedOn is null, and the trailing flags are
        // true, false, false.
        FeedItemViewData item1 = new FeedItemViewData(1, new FeedItemBodyViewData("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                "1 hour ago",
                new FeedItemPostedByViewData("John Doe", "", "@johndoe")),
                "Make a Reservation",
                new FeedItemViewData.FeedItemDetails.Generic(CollectionsKt.listOf("Test1", "Test2")),
                true,
                new FeedItemViewData.Reactions(true, 32),
                new FeedItemViewData.Comments("", CollectionsKt.listOf(new FeedCommentViewData(1, "Johny Depp", "@johndoe", "", "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29),
                new FeedItemViewData.Sharing(false),
                null,
                true,
                false,
                false
        );

        // This item has Score details, null in place of a label, and a Comments argument that is
        // itself null rather than an empty Comments object. It therefore covers the
        // missing-comments case. PostedOn holds two empty strings, and the trailing flags are
        // true, true, false.
        FeedItemViewData item2 = new FeedItemViewData(2, new FeedItemBodyViewData("Check out my score...", "2 hours ago",
                new FeedItemPostedByViewData("John Doe", "", null)),
                null,
                new FeedItemViewData.FeedItemDetails.Score(
                        new RoundScoreSummaryTypeViewData(R.string.Feed_Score_BelowTarget, R.drawable.score_below_target),
                        new RoundSummaryScoreViewData("82", "85", "+1", "72", "+2"),
                        new RoundSummaryGameViewData("Nov 13", "18 HOLES", "Black Course", "72", "6931 Yards", "74.1 / 135")
                ),
                false,
                new FeedItemViewData.Reactions(false, 24),
                null,
                new FeedItemViewData.Sharing(false),
                new FeedItemViewData.PostedOn(CollectionsKt.listOf("", "")),
                true,
                true,
                false
        );

        // Equal to item1 in every argument except two: the third posted-by argument is null, and
        // the second trailing flag is true instead of false.
        FeedItemViewData item3 = new FeedItemViewData(1, new FeedItemBodyViewData("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                "1 hour ago",
                new FeedItemPostedByViewData("John Doe", "", null)),
                "Make a Reservation",
                new FeedItemViewData.FeedItemDetails.Generic(CollectionsKt.listOf("Test1", "Test2")),
                true,
                new FeedItemViewData.Reactions(true, 32),
                new FeedItemViewData.Comments("", CollectionsKt.listOf(new FeedCommentViewData(1, "Johny Depp", "@johndoe", "", "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29),
                new FeedItemViewData.Sharing(false),
                null,
                true,
                true,
                false
        );

        // The first Data list holds item1, item2 and item3 in that order. The second list holds
        // one inline item that equals item3 except for a second trailing flag of false. Empty gets
        // null, and Loading is the shared singleton instance.
        return SequencesKt.sequenceOf(
                new FeedState.Data(CollectionsKt.listOf(item1, item2, item3),
                        CollectionsKt.listOf(
                                new FeedItemViewData(1, new FeedItemBodyViewData("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                                        "1 hour ago",
                                        new FeedItemPostedByViewData("John Doe", "", null)),
                                        "Make a Reservation",
                                        new FeedItemViewData.FeedItemDetails.Generic(CollectionsKt.listOf("Test1", "Test2")),
                                        true,
                                        new FeedItemViewData.Reactions(true, 32),
                                        new FeedItemViewData.Comments("", CollectionsKt.listOf(new FeedCommentViewData(1, "Johny Depp", "@johndoe", "", "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29),
                                        new FeedItemViewData.Sharing(false),
                                        null,
                                        true,
                                        false,
                                        false
                                )
                        ),
                        null
                ),
                new FeedState.Empty(null),
                FeedState.Loading.INSTANCE
        );
    }
}
