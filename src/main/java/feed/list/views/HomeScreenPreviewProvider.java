/*
 * Supplies four FeedItemViewData samples to Compose preview tooling, one preview per value in the
 * returned sequence. The items are built as locals and then handed to sequenceOf in order, with
 * nothing kept between calls. They differ in several ways: the leading int (3, 1, 1, 2), whether
 * the details are a Generic list or a Score summary, whether the argument after the body is null
 * or a label, the reactions and comments, whether PostedOn is present, and the trailing booleans.
 * Together they cover several combinations of optional parts.
 */
package feed.list.views;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import app.feed2.FeedItemBodyViewData;
import app.feed2.FeedItemPostedByViewData;
import app.feed2.FeedItemViewData;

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
public final class HomeScreenPreviewProvider implements PreviewParameterProvider<FeedItemViewData> {
    @NotNull
    @Override
    public Sequence<FeedItemViewData> getValues() {
        // This first sample has a leading value of 3 and a Generic detail with an empty list. It
        // has null where item3 carries a label, one comment with a count of 29, a PostedOn holding
        // two empty strings, and trailing flags true, false, false.
        FeedItemViewData item1 = new FeedItemViewData(3, new FeedItemBodyViewData("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                "1 hour ago",
                new FeedItemPostedByViewData("John Doe", "", "@johndoe")),
                null,
                new FeedItemViewData.FeedItemDetails.Generic(CollectionsKt.emptyList()),
                false,
                new FeedItemViewData.Reactions(true, 32),
                new FeedItemViewData.Comments("", CollectionsKt.listOf(new FeedCommentViewData(1, "Johny Depp", "@johndoe", "", "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29),
                new FeedItemViewData.Sharing(false),
                new FeedItemViewData.PostedOn(CollectionsKt.listOf("", "")),
                true,
                false,
                false
        );

        // Matches item1 in every argument except two: the leading value is 1 and the Generic list
        // has two entries. Comparing the two previews therefore shows the effect of just those
        // inputs.
        FeedItemViewData item2 = new FeedItemViewData(1, new FeedItemBodyViewData("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                "1 hour ago",
                new FeedItemPostedByViewData("John Doe", "", "@johndoe")),
                null,
                new FeedItemViewData.FeedItemDetails.Generic(CollectionsKt.listOf("Test1", "Test2")),
                false,
                new FeedItemViewData.Reactions(true, 32),
                new FeedItemViewData.Comments("", CollectionsKt.listOf(new FeedCommentViewData(1, "Johny Depp", "@johndoe", "", "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29),
                new FeedItemViewData.Sharing(false),
                new FeedItemViewData.PostedOn(CollectionsKt.listOf("", "")),
                true,
                false,
                false
        );

        // This sample passes null as the third posted-by argument and supplies a label string
        // instead of null. It uses Reactions(false, 24) and a Comments object with an empty list
        // and a count of 0, so the zero-comment case is previewed. PostedOn is null.
        FeedItemViewData item3 = new FeedItemViewData(1, new FeedItemBodyViewData("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                "1 hour ago",
                new FeedItemPostedByViewData("John Doe", "", null)),
                "Make a Reservation",
                new FeedItemViewData.FeedItemDetails.Generic(CollectionsKt.listOf("Test1", "Test2")),
                false,
                new FeedItemViewData.Reactions(false, 24),
                new FeedItemViewData.Comments("", CollectionsKt.emptyList(), 0),
                new FeedItemViewData.Sharing(false),
                null,
                true,
                false,
                false
        );

        // This is the only sample here with Score details, built from score-summary data and
        // resource ids from R. It is also the only one whose sixth argument is true. Its trailing
        // flags are false, true, false, and PostedOn is null.
        FeedItemViewData item4 = new FeedItemViewData(2, new FeedItemBodyViewData("Check out my score...", "2 hours ago",
                new FeedItemPostedByViewData("John Doe", "", null)),
                null,
                new FeedItemViewData.FeedItemDetails.Score(
                        new RoundScoreSummaryTypeViewData(R.string.Feed_Score_BelowTarget, R.drawable.score_below_target),
                        new RoundSummaryScoreViewData("82", "85", "+1", "72", "+2"),
                        new RoundSummaryGameViewData("Nov 13", "18 HOLES", "Black Course", "72", "6931 Yards", "74.1 / 135")
                ),
                true,
                new FeedItemViewData.Reactions(true, 32),
                new FeedItemViewData.Comments("", CollectionsKt.listOf(new FeedCommentViewData(1, "Johny Depp", "@johndoe", "", "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29),
                new FeedItemViewData.Sharing(false),
                null,
                false,
                true,
                false
        );

        // The order here is the order the values come out of the sequence: item1, item2, item3,
        // item4.
        return SequencesKt.sequenceOf(item1, item2, item3, item4);
    }
}
