/*
 * Adds a show-failure callback, carrying an AdError, to the lifecycle events.
 */
package mediation;

import ads.AdError;

import annotation.NonNull;

public interface FullScreenAdListener extends AdLifecycleListener {
    void onAdFailedToShow(@NonNull AdError error);
}
