/*
 * Deprecated extension of AdRequestOptions. It adds adapter info, native options, a custom
 * targeting map, and flags for families, overlay and mute, plus an aspect ratio.
 */
package mediation;

import java.util.Map;

import annotation.NonNull;

import ads.NativeAdOptions;

import app.ads.AdOptions;

@Deprecated
public interface ExtendedRequestOptions extends AdRequestOptions {
    @NonNull
    AdOptions getMediationAdapterInfo();

    @Deprecated
    @NonNull
    NativeAdOptions getMediationExtras();

    @NonNull
    Map getCustomTargeting();

    boolean isDesignedForFamilies();

    boolean isOverlayEnabled();

    boolean isMuted();

    float getAspectRatio();
}
