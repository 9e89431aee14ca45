package app.feed.injection;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import fielddata.ActionUrl;

import app.image.key.ImageKey;

import state.NewFeedPostUiState;
import state.NewFeedPostUiState.Property;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

/**
 * Provides preview data for the feed post UI, specifically for creating and editing posts.
 * It includes multiple instances of [NewFeedPostUiState] for different post states,
 * such as new post and edit post.
 */
@StabilityInferred(parameters = 1)
public final class NewPostPreviewProvider implements PreviewParameterProvider<NewFeedPostUiState> {
    public static final int STABLE = 0;

    @Override
    @NotNull
    public Sequence<NewFeedPostUiState> getValues() {
        // Three states, in order. First, a new post with no images and five property rows holding
        // placeholder values such as "Now". Second, a new post with five remote images keyed 1 to
        // 5 and fixed publish and expiry times, the expiry ten days after the publish time. Third,
        // an edit post with one image and three rows: publish and expiry first, location last. In
        // the first two states, two rows share the INTERACTIONS type.
        return SequencesKt.sequenceOf(
                new NewFeedPostUiState(
                    "New Post",
                    "Post",
                    new ActionUrl("", null),
                    CollectionsKt.<ImageKey>emptyList(),
                    CollectionsKt.listOf(
                        new Property(Property.Type.CTA, "Call to Action Button", "No Button", false),
                        new Property(Property.Type.INTERACTIONS, "Post Interaction", "Likes, Comments", false),
                        new Property(Property.Type.INTERACTIONS, "Publish Location", "Greenfield Acres, Harbor Point Course", false),
                        new Property(Property.Type.PUBLISH_DATE, "Publish Date", "Now", false),
                        new Property(Property.Type.EXPIRY_DATE, "Expiration Date", "No expiration date", false)
                    )
                ),
                new NewFeedPostUiState(
                    "New Post",
                    "Post",
                    new ActionUrl("", null),
                    CollectionsKt.listOf(
                        new ImageKey.Remote(1, ""),
                        new ImageKey.Remote(2, ""),
                        new ImageKey.Remote(3, ""),
                        new ImageKey.Remote(4, ""),
                        new ImageKey.Remote(5, "")
                    ),
                    CollectionsKt.listOf(
                        new Property(Property.Type.CTA, "Call to Action Button", "No Button", false),
                        new Property(Property.Type.INTERACTIONS, "Post Interaction", "Likes, Comments", false),
                        new Property(Property.Type.INTERACTIONS, "Publish Location", "Greenfield Acres, Harbor Point Course", false),
                        new Property(Property.Type.PUBLISH_DATE, "Publish Date", "14 Nov, 2023 at 4:00 PM", false),
                        new Property(Property.Type.EXPIRY_DATE, "Expiration Date", "24 Nov, 2023 at 4:00 PM", false)
                    )
                ),
                new NewFeedPostUiState(
                    "Edit Post",
                    "Edit",
                    new ActionUrl("", null),
                    CollectionsKt.listOf(new ImageKey.Remote(1, "")),
                    CollectionsKt.listOf(
                        new Property(Property.Type.PUBLISH_DATE, "Publish Date", "14 Nov, 2023 at 4:00 PM", false),
                        new Property(Property.Type.EXPIRY_DATE, "Expiration Date", "24 Nov, 2023 at 4:00 PM", false),
                        new Property(Property.Type.INTERACTIONS, "Publish Location", "Greenfield Acres, Harbor Point Course", false)
                    )
                )
        );
    }
}
