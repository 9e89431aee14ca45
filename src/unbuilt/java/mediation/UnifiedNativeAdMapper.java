/*
 * Mutable holder that an adapter fills with a native ad's assets: texts, icon, images, rating,
 * views, media content and an arbitrary custom object, plus flags for overriding click handling
 * and impression recording. Fields are public, and the accessors only store or return them, with
 * no validation and no default beyond an empty extras Bundle. Accessors for the views, the aspect
 * ratio and the video flag are non-final so subclasses may override them. Playback times and the
 * tracking, impression and cleanup hooks do nothing here. NativeMediationListener receives
 * instances through onNativeAdMapperLoaded.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import ads.MediaContent;

import annotation.NonNull;

import formats.LegacyNativeAd;

public abstract class UnifiedNativeAdMapper {
    /**
     * Backs hasVideoContent(); it is false until set, and it is kept separate from mediaContent,
     * so the two can disagree.
     */
    public boolean hasVideoContent;
    public String advertiser;
    public String body;
    public String callToAction;
    public LegacyNativeAd.NativeAdImage icon;
    /**
     * Raw List; setImages stores a List of LegacyNativeAd.NativeAdImage, which getImages returns
     * through an unchecked conversion.
     */
    public List images;
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public String headline;
    /**
     * Null until setMediaContent runs; it sits alongside mediaView rather than replacing it.
     */
    public MediaContent mediaContent;
    public View mediaView;
    public String store;
    public String price;
    public Double starRating;
    /**
     * Starts as an empty Bundle, so getExtras is non-null before setExtras is called.
     */
    public Bundle extras = new Bundle();
    public View adView;
    public float mediaContentAspectRatio;
    /**
     * Holds any object the adapter attaches; nothing here reads or inspects it.
     */
    public Object customData;

    /**
     * Non-final, so a subclass can return its own view; by default it returns whatever setAdView
     * stored, or null.
     */
    @NonNull
    public View getAdView() {
        return this.adView;
    }

    public final void setAdvertiser(@NonNull String nativeAdAdvertiser) {
        this.advertiser = nativeAdAdvertiser;
    }

    public final void setBody(@NonNull String nativeAdBody) {
        this.body = nativeAdBody;
    }

    public final void setCallToAction(@NonNull String nativeAdCallToAction) {
        this.callToAction = nativeAdCallToAction;
    }

    public final void setHeadline(@NonNull String nativeAdHeadline) {
        this.headline = nativeAdHeadline;
    }

    public final void setIcon(@NonNull LegacyNativeAd.NativeAdImage nativeAdIcon) {
        this.icon = nativeAdIcon;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list appear
     * through getImages.
     */
    public final void setImages(@NonNull List<LegacyNativeAd.NativeAdImage> appInstallAdImages) {
        this.images = appInstallAdImages;
    }

    public final void setPrice(@NonNull String nativeAdPrice) {
        this.price = nativeAdPrice;
    }

    public final void setStarRating(@NonNull Double nativeAdStarRating) {
        this.starRating = nativeAdStarRating;
    }

    public final void setStore(@NonNull String nativeAdStore) {
        this.store = nativeAdStore;
    }

    public void setAdView(@NonNull View view) {
        this.adView = view;
    }

    public void setMediaView(@NonNull View mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Replaces the default Bundle outright; entries in the earlier Bundle are lost.
     */
    public final void setExtras(@NonNull Bundle bundle) {
        this.extras = bundle;
    }

    /**
     * A plain float with no range check; 0.0f remains until this is called.
     */
    public void setMediaContentAspectRatio(float mediaContentAspectRatio) {
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }

    public final void setOverrideClickHandling(boolean z) {
        this.overrideClickHandling = z;
    }

    public final void setOverrideImpressionRecording(boolean z) {
        this.overrideImpressionRecording = z;
    }

    public boolean hasVideoContent() {
        return this.hasVideoContent;
    }

    public void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public float getMediaContentAspectRatio() {
        return this.mediaContentAspectRatio;
    }

    /**
     * Final, unlike setMediaView, so subclasses cannot intercept it.
     */
    public final void setMediaContent(@NonNull MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    /**
     * Accepts any object and overwrites an earlier one; passing null would clear it even though
     * the parameter is marked NonNull.
     */
    public final void setCustomData(@NonNull Object custom) {
        this.customData = custom;
    }

    @NonNull
    public final String getAdvertiser() {
        return this.advertiser;
    }

    @NonNull
    public final String getBody() {
        return this.body;
    }

    @NonNull
    public final String getCallToAction() {
        return this.callToAction;
    }

    /**
     * Like the other text getters, this returns null until its setter runs, because these fields
     * have no initializer.
     */
    @NonNull
    public final String getHeadline() {
        return this.headline;
    }

    @NonNull
    public final LegacyNativeAd.NativeAdImage getIcon() {
        return this.icon;
    }

    @NonNull
    public final List<LegacyNativeAd.NativeAdImage> getImages() {
        return this.images;
    }

    @NonNull
    public final String getPrice() {
        return this.price;
    }

    @NonNull
    public final Double getStarRating() {
        return this.starRating;
    }

    @NonNull
    public final String getStore() {
        return this.store;
    }

    @NonNull
    public final View getMediaView() {
        return this.mediaView;
    }

    @NonNull
    public final MediaContent getMediaContent() {
        return this.mediaContent;
    }

    /**
     * Returns the live Bundle, so keys added by the caller stay in this mapper.
     */
    @NonNull
    public final Bundle getExtras() {
        return this.extras;
    }

    public final boolean hasOverrideClickHandling() {
        return this.overrideClickHandling;
    }

    public final boolean hasOverrideImpressionRecording() {
        return this.overrideImpressionRecording;
    }

    /**
     * Returns the stored object as it is, or null if setCustomData was never called.
     */
    @NonNull
    public final Object getCustomData() {
        Object obj = this.customData;
        return obj;
    }

    /**
     * Always 0.0f here; only an override can report a real position.
     */
    public float getCurrentTime() {
        return 0.0f;
    }

    public float getDuration() {
        return 0.0f;
    }

    /**
     * Empty hook that receives the ad view and two maps of named views but keeps no reference to
     * them.
     */
    public void trackViews(@NonNull View view, @NonNull Map<String, View> map, @NonNull Map<String, View> map2) {
    }

    public void untrackView(@NonNull View view) {
    }

    /**
     * Records nothing by default, whatever overrideImpressionRecording is set to.
     */
    public void recordImpression(@NonNull View view) {
    }

    /**
     * Nothing is held that needs releasing, so cleanup is a no-op unless overridden.
     */
    public void cleanUp() {
    }
}
