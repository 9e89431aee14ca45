/*
 * Returns a new CustomAudience.Builder each call; no instance is shared.
 */
package app.adservices.builders;

import android.adservices.customaudience.CustomAudience;

public final class CustomAudienceBuilderFactory {

    public static CustomAudience.Builder newBuilder() {
        return new CustomAudience.Builder();
    }
}
