/*
 * Rewarded ad callbacks on top of the lifecycle ones: load and show failures, shown, dismissed,
 * and reward earned with its RewardItem.
 */
package mediation;

import ads.AdError;

import annotation.NonNull;

import rewards.RewardItem;

public interface RewardedAdEventListener extends AdLifecycleListener {
    @Deprecated
    void onAdFailedToLoad(@NonNull String str);

    void onAdFailedToShow(@NonNull AdError adError);

    void onAdShown();

    void onAdDismissed();

    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
