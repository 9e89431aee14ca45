/*
 * Generic loader contract: loadAd takes a mediation ad and returns its callback object, and
 * failures are reported either as an AdError or as a deprecated string.
 */
package mediation;

import ads.AdError;

import annotation.NonNull;

import marker.ClassMarker;

@ClassMarker
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {

    @NonNull
    MediationAdCallbackT loadAd(@NonNull MediationAdT mediationAd);

    void onLoadFailedWithError(@NonNull AdError error);

    @Deprecated
    void onLoadFailedWithMessage(@NonNull String str);
}
