/*
 * Abstract holder that an adapter fills with a native ad's assets: texts, icon, images, rating,
 * store, price, views and extras, plus flags for overriding click handling and impression
 * recording. Every field is public and mutable, and the accessors only store or return it, so a
 * getter sees whatever was last assigned, whether through a setter or directly. Playback times and
 * the tracking, impression and cleanup hooks do nothing unless a subclass overrides them.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import annotation.NonNull;

import app.ads.NativeAd;

public abstract class MappedNativeAd {
    /**
     * Backs hasVideoContent(); it stays false until setHasVideoContent or a direct write changes
     * it.
     */
    public boolean hasVideoContent;
    public NativeAd.NativeAdImage icon;
    public View mediaView;
    public View adView;
    public String advertiser;
    public String body;
    public String callToAction;
    public String headline;
    /**
     * Starts as an empty Bundle, so getExtras returns a usable Bundle even if setExtras is never
     * called.
     */
    public Bundle extras = new Bundle();
    /**
     * Raw List: setImages stores a List of NativeAdImage and getImages hands it back through an
     * unchecked conversion.
     */
    public List images;
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public String price;
    /**
     * Boxed Double, so it is null until setStarRating runs.
     */
    public Double starRating;
    public String store;
    /**
     * Defaults to 0.0f until setMediaContentAspectRatio assigns a ratio.
     */
    public float mediaContentAspectRatio;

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

    public final void setIcon(@NonNull NativeAd.NativeAdImage nativeAdIcon) {
        this.icon = nativeAdIcon;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getImages.
     */
    public final void setImages(@NonNull List<NativeAd.NativeAdImage> appInstallAdImages) {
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

    /**
     * Not final, unlike the text and image setters, so a subclass can intercept assignment of the
     * ad view.
     */
    public void setAdView(@NonNull View view) {
        this.adView = view;
    }

    public void setMediaView(@NonNull View mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Replaces the default Bundle outright; keys put into the old Bundle are not carried over.
     */
    public final void setExtras(@NonNull Bundle bundle) {
        this.extras = bundle;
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

    public void setMediaContentAspectRatio(float f) {
        this.mediaContentAspectRatio = f;
    }

    public void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    /**
     * Like the other text getters, this returns null until the matching setter runs, because these
     * fields have no initializer.
     */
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

    @NonNull
    public final String getHeadline() {
        return this.headline;
    }

    @NonNull
    public final NativeAd.NativeAdImage getIcon() {
        return this.icon;
    }

    @NonNull
    public final List<NativeAd.NativeAdImage> getImages() {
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

    /**
     * Non-final, so a subclass can supply the ad view some other way than through the field.
     */
    @NonNull
    public View getAdView() {
        return this.adView;
    }

    @NonNull
    public final View getMediaView() {
        return this.mediaView;
    }

    /**
     * Returns the Bundle itself, so callers may add keys in place.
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

    public float getMediaContentAspectRatio() {
        return this.mediaContentAspectRatio;
    }

    /**
     * Fixed at 0.0f here; only an override can report a different playback position.
     */
    public float getCurrentTime() {
        return 0.0f;
    }

    /**
     * Also fixed at 0.0f, so without an override the duration and current time always agree.
     */
    public float getDuration() {
        return 0.0f;
    }

    /**
     * Empty hook: it receives the ad view and two maps of named views but records nothing.
     */
    public void trackViews(@NonNull View view, @NonNull Map<String, View> map, @NonNull Map<String, View> map2) {
    }

    public void untrackView(@NonNull View view) {
    }

    public void recordImpression(@NonNull View view) {
    }

    /**
     * No resources are held here, so cleanup has nothing to release unless overridden.
     */
    public void cleanUp() {
    }
}
