/*
 * Gives callers a fresh, empty AdData.Builder on every call.
 */
package app.adservices.builders;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {

    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
