/*
 * Supplies sample NewFeedPostViewState values to Compose previews. A preview that takes this class
 * as its PreviewParameterProvider is rendered once for each value in the returned sequence.
 */
package feed.newpost;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import app.feed.pictures.NewFeedPostViewState;
import app.image.key.ImageKey;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;
import fielddata.ActionUrl;

@StabilityInferred(parameters = 1)
public final class PostTypeProvider implements PreviewParameterProvider<NewFeedPostViewState> {

    public static final int $stable = 0;

    @Override
    @NotNull
    public Sequence<NewFeedPostViewState> getValues() {
        // Three fixed cases, in order. First, a "New Post" state with no images and flags
        // true/false. Second, a "New Post" state with five remote images keyed 1 to 5 and flags
        // true/true. Third, an "Edit Post" state with one image and flags false/false.
        return SequencesKt.sequenceOf(new NewFeedPostViewState[]{
                new NewFeedPostViewState("New Post", "Post", new ActionUrl("", null), CollectionsKt.emptyList(), true, false),
                new NewFeedPostViewState("New Post", "Post", new ActionUrl("", null), CollectionsKt.listOf(new ImageKey.Remote[]{new ImageKey.Remote(1, ""), new ImageKey.Remote(2, ""), new ImageKey.Remote(3, ""), new ImageKey.Remote(4, ""), new ImageKey.Remote(5, "")}), true, true), new NewFeedPostViewState("Edit Post", "Edit", new ActionUrl("", null), CollectionsKt.listOf(new ImageKey.Remote(1, "")), false, false)
                });
    }
}
