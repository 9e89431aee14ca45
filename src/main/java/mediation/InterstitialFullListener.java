/*
 * Extends the lifecycle callbacks with load, show, impression, show-failure, reward and dismissal
 * events.
 */
package mediation;

public interface InterstitialFullListener extends AdLifecycleListener {
    void onAdLoaded();
    void onAdShown();
    void onAdImpression();
    void onAdFailedToShow();
    void onUserEarnedReward();
    void onAdDismissed();
}
