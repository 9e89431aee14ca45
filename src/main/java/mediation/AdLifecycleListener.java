/*
 * Callback contract for four ad events: click, close, leaving the app and open.
 */
package mediation;

public interface AdLifecycleListener {
    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
