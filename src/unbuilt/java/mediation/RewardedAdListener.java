/*
 * Narrower rewarded callback set: load failure as a string, show failure as an AdError, and shown.
 */
package mediation;

import ads.AdError;

import annotation.NonNull;

public interface RewardedAdListener extends AdLifecycleListener {
    @Deprecated
    void onAdFailedToLoad(@NonNull String str);

    void onAdFailedToShow(@NonNull AdError adError);

    void onAdShown();
}
