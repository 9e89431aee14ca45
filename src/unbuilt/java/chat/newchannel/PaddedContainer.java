package chat.newchannel;

import androidx.compose.foundation.layout.c2_2;
import androidx.compose.foundation.layout.f2_2;

import runtime.Composer;

public final class PaddedContainer {
    /**
     * Places content on the modifier padded by the given amount, then starts the group with the given key.
     *
     * @param modifier The modifier to pad.
     * @param padding The padding to be applied around the content.
     * @param composer The current composer.
     * @param changed The change flags passed on to the content.
     * @param groupKey The key of the group started afterwards.
     */
    public static void paddedContent(androidx.compose.ui.e_2.a_2 modifier, float padding, Composer composer,
            int changed, int groupKey) {
        f2_2.a(c2_2.i(modifier, padding), composer, changed);
        // The group opens only after the padded content is placed, so the content sits outside it
        // and the caller must end the group.
        composer.startGroup(groupKey);
    }
}
