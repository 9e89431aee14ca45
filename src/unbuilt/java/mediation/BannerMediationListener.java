/*
 * Deprecated callback set through which a banner adapter reports app events, clicks, closes, load
 * and show failures, impressions, loads and opens. Every method receives the reporting
 * MediationBannerAdapter, so one listener can tell several adapters apart.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.AdError;

import annotation.NonNull;

@Deprecated
public interface BannerMediationListener {
    void onBannerAppEvent(@NonNull MediationBannerAdapter adapter, @NonNull String str, @NonNull String str2);

    void onBannerClicked(@NonNull MediationBannerAdapter adapter);

    void onBannerClosed(@NonNull MediationBannerAdapter adapter);

    /**
     * Load failure comes as a bare int code, while show failure uses an AdError.
     */
    @Deprecated
    void onBannerFailedToLoad(@NonNull MediationBannerAdapter adapter, int i);

    void onBannerFailedToShow(@NonNull MediationBannerAdapter adapter, @NonNull AdError adError);

    void onBannerImpression(@NonNull MediationBannerAdapter adapter);

    void onBannerLoaded(@NonNull MediationBannerAdapter adapter);

    void onBannerOpened(@NonNull MediationBannerAdapter adapter);
}
