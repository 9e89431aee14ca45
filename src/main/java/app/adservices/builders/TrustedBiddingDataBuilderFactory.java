/*
 * Returns a new TrustedBiddingData.Builder on each call, never a shared one.
 */
package app.adservices.builders;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataBuilderFactory {

    public static TrustedBiddingData.Builder newBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
