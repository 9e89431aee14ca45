package app.feed.injection;

/**
 * Constants for Feed Post functionality.
 */
public final class FeedPostConstants {
    public static final int MAX_IMAGE_SIZE = 1024;
    /**
     * An int, so it widens to float when passed to SpacedContent.
     */
    public static final int DEFAULT_SPACING = 10;
}
