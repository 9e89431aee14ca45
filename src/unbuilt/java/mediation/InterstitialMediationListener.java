/*
 * Deprecated callback set through which an interstitial adapter reports clicks, closes, load and
 * show failures, leaving the app, loads and opens. Each call names the reporting
 * MediationInterstitialAdapter.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.AdError;

import annotation.NonNull;

@Deprecated
public interface InterstitialMediationListener {
    void onInterstitialClicked(@NonNull MediationInterstitialAdapter adapter);

    void onInterstitialClosed(@NonNull MediationInterstitialAdapter adapter);

    /**
     * Load failure is a bare int code; show failure uses an AdError instead.
     */
    @Deprecated
    void onInterstitialFailedToLoad(@NonNull MediationInterstitialAdapter adapter, int i);

    void onInterstitialFailedToShow(@NonNull MediationInterstitialAdapter adapter, @NonNull AdError adError);

    void onInterstitialLeftApp(@NonNull MediationInterstitialAdapter adapter);

    void onInterstitialLoaded(@NonNull MediationInterstitialAdapter adapter);

    void onInterstitialOpened(@NonNull MediationInterstitialAdapter adapter);
}
