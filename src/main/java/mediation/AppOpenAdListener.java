/*
 * Adds a shown callback to the shared lifecycle events for app-open ads.
 */
package mediation;

public interface AppOpenAdListener extends AdLifecycleListener {

    void onAdShown();
}
