/*
 * Supplies sample FeedPostState values to Compose preview tooling, which renders one preview per
 * value in the order the sequence yields them. getValues builds two Loaded states around almost
 * the same FeedItemViewData, then appends the shared Loading singleton, so the previews cover two
 * variants of a loaded post and the loading state. Every value is a literal; nothing is read from
 * a repository or formatter, and the class keeps no state between calls.
 */
package app.preview;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import feed.comments.FeedCommentViewData;

import app.feed2.FeedItemPostedByViewData;
import app.feed2.FeedItemBodyViewData;
import app.feed2.FeedItemViewData;

import feedpost.FeedPostState;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

/**
 * With no fields, the provider carries no state; each result depends only on the literals written
 * in getValues.
 */
@StabilityInferred(parameters = 1)
public final class PreviewStateProvider implements PreviewParameterProvider<FeedPostState> {

    /**
     * Builds new objects on every call rather than caching them, and sequenceOf wraps values that
     * are already constructed, so all three states exist before the first is read. Adding,
     * removing or reordering entries changes which previews appear and in what order.
     */
    @NotNull
    @Override
    public Sequence<FeedPostState> getValues() {

        // The two Loaded entries differ in exactly two arguments: the third
        // FeedItemPostedByViewData value ("@johndoe" in the first, null in the second) and the
        // first of the three booleans after the null argument (true, then false). Every other
        // argument is identical, including the single FeedCommentViewData, the reaction values
        // true and 32, the count 29 and Sharing(false). Any visual difference between the first
        // two previews therefore comes from those two inputs.
        return SequencesKt.sequenceOf(
                new FeedPostState.Loaded(
                        new FeedItemViewData(
                                1,
                                new FeedItemBodyViewData(
                                        "This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                                        "1 hour ago",
                                        new FeedItemPostedByViewData(
                                                "John Doe",
                                                "",
                                                "@johndoe"
                                        )
                                ),
                                "Make a Reservation",
                                new FeedItemViewData.FeedItemDetails.Generic(
                                        CollectionsKt.listOf("Test1", "Test2")
                                ),
                                true,
                                new FeedItemViewData.Reactions(true, 32),
                                new FeedItemViewData.Comments(
                                        "",
                                        CollectionsKt.listOf(
                                                new FeedCommentViewData(
                                                        1,
                                                        "Johny Depp",
                                                        "@johndoe",
                                                        "",
                                                        "Hey, John, welcome to our Golf Course, happy you like playing here...",
                                                        "3 hours agon"
                                                )
                                        ),
                                        29
                                ),
                                new FeedItemViewData.Sharing(false),
                                null,
                                true,
                                false,
                                false
                        )
                ),
                new FeedPostState.Loaded(
                        new FeedItemViewData(
                                1,
                                new FeedItemBodyViewData(
                                        "This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                                        "1 hour ago",
                                        new FeedItemPostedByViewData(
                                                "John Doe",
                                                "",
                                                null
                                        )
                                ),
                                "Make a Reservation",
                                new FeedItemViewData.FeedItemDetails.Generic(
                                        CollectionsKt.listOf("Test1", "Test2")
                                ),
                                true,
                                new FeedItemViewData.Reactions(true, 32),
                                new FeedItemViewData.Comments(
                                        "",
                                        CollectionsKt.listOf(
                                                new FeedCommentViewData(
                                                        1,
                                                        "Johny Depp",
                                                        "@johndoe",
                                                        "",
                                                        "Hey, John, welcome to our Golf Course, happy you like playing here...",
                                                        "3 hours agon"
                                                )
                                        ),
                                        29
                                ),
                                new FeedItemViewData.Sharing(false),
                                null,
                                false,
                                false,
                                false
                        )
                ),
                FeedPostState.Loading.INSTANCE
        );
    }
}
