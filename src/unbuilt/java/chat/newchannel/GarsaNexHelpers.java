package chat.newchannel;

import runtime.Composer;

/**
 * Composer helpers used for chat content.
 */
public final class GarsaNexHelpers {
    /**
     * Ends and skips the open groups of the chat composition.
     */
    public static void ResetComposition(Composer composer) {
        // Closes four groups and skips one, in this order; the caller must have all of them open.
        composer.endGroup();
        composer.skipGroup();
        composer.endGroup();
        composer.endGroup();
        composer.endGroup();
    }
}
