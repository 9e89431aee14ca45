package app.feed.injection;

import stability.StabilityInferred;

import flow.FlowFactory;
import flow.ItemFlow;

import contracts.NonNull;

import collections.EmptyPlaceholder;
import app.collections.ListBuilder;
import app.collections.ListFactory;

import app.viewdata.ActionUrl;

import app.image.key.ImageKey.RemoteImageKey;

import poststate.NewFeedPostUiState;
import poststate.NewFeedPostUiState.PropertyItem;
import poststate.NewFeedPostUiState.PropertyItem.PropertyType;

import preview.InjectProvider;

/**
 * Provides preview data for the feed post UI, specifically for creating and editing posts.
 * It includes multiple instances of [NewFeedPostUiState] for different post states,
 * such as new post and edit post.
 */
@StabilityInferred(parameters = 1)
public final class NewPostPreviewProvider implements InjectProvider<NewFeedPostUiState> {
    public static final int STABLE = 0;

    @Override
    @NonNull
    public ItemFlow<NewFeedPostUiState> getValues() {
        // Three states, in order. First, a new post with no images and five property rows holding
        // placeholder values such as "Now". Second, a new post with five remote images keyed 1 to
        // 5 and fixed publish and expiry times, the expiry ten days after the publish time. Third,
        // an edit post with one image and three rows: publish and expiry first, location last. In
        // the first two states, two rows share the INTERACTIONS type. The edit state builds its
        // single-image list with ListBuilder rather than ListFactory.
        return FlowFactory.of(
                new NewFeedPostUiState(
                    "New Post",
                    "Post",
                    new ActionUrl("", null, false, 6, null),
                    EmptyPlaceholder.INSTANCE,
                    ListFactory.listOf(
                        new PropertyItem(PropertyType.CTA, "Call to Action Button", "No Button", false),
                        new PropertyItem(PropertyType.INTERACTIONS, "Post Interaction", "Likes, Comments", false),
                        new PropertyItem(PropertyType.INTERACTIONS, "Publish Location", "Greenfield Acres, Harbor Point Course", false),
                        new PropertyItem(PropertyType.PUBLISH_DATE, "Publish Date", "Now", false),
                        new PropertyItem(PropertyType.EXPIRY_DATE, "Expiration Date", "No expiration date", false)
                    )
                ),
                new NewFeedPostUiState(
                    "New Post",
                    "Post",
                    new ActionUrl("", null, false, 6, null),
                    ListFactory.listOf(
                        new RemoteImageKey(1, ""),
                        new RemoteImageKey(2, ""),
                        new RemoteImageKey(3, ""),
                        new RemoteImageKey(4, ""),
                        new RemoteImageKey(5, "")
                    ),
                    ListFactory.listOf(
                        new PropertyItem(PropertyType.CTA, "Call to Action Button", "No Button", false),
                        new PropertyItem(PropertyType.INTERACTIONS, "Post Interaction", "Likes, Comments", false),
                        new PropertyItem(PropertyType.INTERACTIONS, "Publish Location", "Greenfield Acres, Harbor Point Course", false),
                        new PropertyItem(PropertyType.PUBLISH_DATE, "Publish Date", "14 Nov, 2023 at 4:00 PM", false),
                        new PropertyItem(PropertyType.EXPIRY_DATE, "Expiration Date", "24 Nov, 2023 at 4:00 PM", false)
                    )
                ),
                new NewFeedPostUiState(
                    "Edit Post",
                    "Edit",
                    new ActionUrl("", null, false, 6, null),
                    ListBuilder.listOf(new RemoteImageKey(1, "")),
                    ListFactory.listOf(
                        new PropertyItem(PropertyType.PUBLISH_DATE, "Publish Date", "14 Nov, 2023 at 4:00 PM", false),
                        new PropertyItem(PropertyType.EXPIRY_DATE, "Expiration Date", "24 Nov, 2023 at 4:00 PM", false),
                        new PropertyItem(PropertyType.INTERACTIONS, "Publish Location", "Greenfield Acres, Harbor Point Course", false)
                    )
                )
        );
    }
}
