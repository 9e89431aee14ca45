/*
 * Deprecated callback set for native ad adapters. It covers clicks, closes, impressions, leaving
 * the app and opens, as well as loads of plain, custom and mapper-based ads. A load failure comes
 * either as a deprecated int code or as an AdError.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.t30_2;

import ads.AdError;

import annotation.NonNull;

@Deprecated
public interface NativeMediationListener {
    /**
     * Unlike most callbacks here, its parameters carry no NonNull marks; besides the adapter, it
     * receives a t30_2 object and a string.
     */
    void onCustomAdClicked(MediationNativeAdapter mediationNativeAdapter, t30_2 customAd, String str);

    void onNativeAdClicked(@NonNull MediationNativeAdapter adapter);

    void onNativeAdClosed(@NonNull MediationNativeAdapter adapter);

    @Deprecated
    void onNativeAdFailedToLoadCode(@NonNull MediationNativeAdapter adapter, int i);

    void onNativeAdFailedToLoad(@NonNull MediationNativeAdapter mediationNativeAdapter, @NonNull AdError adError);

    void onNativeAdImpression(@NonNull MediationNativeAdapter adapter);

    void onNativeAdLeftApplication(@NonNull MediationNativeAdapter adapter);

    void onNativeAdLoaded(@NonNull MediationNativeAdapter adapter);

    void onCustomAdLoaded(MediationNativeAdapter mediationNativeAdapter, t30_2 customAd);

    /**
     * Hands over the loaded ad as a UnifiedNativeAdMapper, the asset holder in this package.
     */
    void onNativeAdMapperLoaded(@NonNull MediationNativeAdapter mediationNativeAdapter, @NonNull UnifiedNativeAdMapper unifiedNativeAdMapper);

    void onNativeAdOpened(@NonNull MediationNativeAdapter adapter);
}
