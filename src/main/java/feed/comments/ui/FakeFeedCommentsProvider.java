/*
 * Supplies three sample PostInputState values for Compose previews. The first is a Content state
 * holding eight fixed comments, the second a Content state with no comments, and the third the
 * Empty state. getValues builds the comment list again on every call. It then wraps that list and
 * the other two states in a Sequence, and the preview tool renders one preview per element, in
 * that order.
 */
package feed.comments.ui;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import feed.comments.FeedCommentViewData;
import feed.comments.input.PostInputState;

@StabilityInferred(parameters = 1)
public final class FakeFeedCommentsProvider implements PreviewParameterProvider<PostInputState> {
    public static final int stability = 0;

    @Override
    public @NotNull Sequence<PostInputState> getValues() {
        // Ids run 0 to 7 and stay distinct, while entries 4 to 7 repeat the author, handle, text
        // and time of entries 0 to 3.
        List<FeedCommentViewData> comments = CollectionsKt.listOf(new FeedCommentViewData[] {
            new FeedCommentViewData(0,  "John Doe", "@johndoe", "", "Hey, check my lates photo session from my last perfect game\u2026", "1 hour ago"),
            new FeedCommentViewData(1,  "Maple Ridge", "@mapleridge", "", "Hey, John, welcome to our Golf Course, happy you like playing here\u2026", "2 hours ago"),
            new FeedCommentViewData(2,  "John Doe", "@johndoe", "", "Thank you!", "3 hours ago"),
            new FeedCommentViewData(3,  "Alex K", "@alexk", "", "Hey John, nice play!", "3 hours ago"),
            new FeedCommentViewData(4,  "John Doe", "@johndoe", "", "Hey, check my lates photo session from my last perfect game\u2026", "1 hour ago"),
            new FeedCommentViewData(5,  "Maple Ridge", "@mapleridge", "", "Hey, John, welcome to our Golf Course, happy you like playing here\u2026", "2 hours ago"),
            new FeedCommentViewData(6,  "John Doe", "@johndoe", "", "Thank you!", "3 hours ago"),
            new FeedCommentViewData(7,  "Alex K", "@alexk", "", "Hey John, nice play!", "3 hours ago")
        });
        // The two Content states differ only in their fourth argument: the eight-item list against
        // EmptyList.INSTANCE. Index 0 is the populated case, 1 the empty-list case and 2 the Empty
        // singleton.
        return SequencesKt.sequenceOf(new PostInputState[] {
            new PostInputState.Content(
                "",
                "",
                false,
                comments
            ),
            new PostInputState.Content(
                "",
                "",
                false,
                EmptyList.INSTANCE
            ),
            PostInputState.Empty.INSTANCE
        });
    }
}
