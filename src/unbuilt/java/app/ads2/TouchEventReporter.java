package app.ads2;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.sh0_2;
import com.google.android.gms.internal.ads.th0_2;

import java.util.List;
import java.util.Map;

import annotation.BinderConfig;

import keep.KeepAnnotation;

/**
 * Reports clicks, impressions and touch events for an ad view.
 * Instances are created with {@link Builder}.
 */
@KeepAnnotation
public final class TouchEventReporter {

    public final th0_2 delegate;

    /**
     * The analytics argument is ignored; only the builder's helper is passed to the delegate.
     */
    public TouchEventReporter(Builder builder, Analytics analytics) {
        this.delegate = new th0_2(builder.helper);
    }

    @KeepAnnotation
    public void reportClicks(@BinderConfig List<Uri> assets) {
        delegate.a(assets);
    }

    @KeepAnnotation
    public void reportImpressions(@BinderConfig List<Uri> assets) {
        delegate.b(assets);
    }

    @KeepAnnotation
    public void handleTouch(@BinderConfig MotionEvent motionEvent) {
        delegate.c(motionEvent);
    }

    @KeepAnnotation
    public void handleUriClick(@BinderConfig Uri uri, @BinderConfig UriCallback callback) {
        // Results or messages come back through the UriCallback rather than a return value.
        delegate.d(uri, callback);
    }

    @KeepAnnotation
    public void handleUrisClick(@BinderConfig List<Uri> uris, @BinderConfig UriListCallback callback) {
        delegate.e(uris, callback);
    }

    /**
     * Collects the ad view and asset views on one helper, which the built reporter then wraps.
     */
    @KeepAnnotation
    public static final class Builder {

        public final sh0_2 helper;

        /**
         * Creates a builder for {@link TouchEventReporter}, anchored onto the
         * given ad view.
         *
         * @param view view of the ad.
         */
        @KeepAnnotation
        public Builder(@BinderConfig View view) {
            // The view is stored on the helper before any setViews call, so the anchor view is
            // always set.
            this.helper = new sh0_2();
            this.helper.a = view;
        }

        /**
         * Associates a map of asset identifiers (Strings) to the views of the ad.
         *
         * @param assetIdsToViewsMap A map of asset IDs and asset views.
         */
        @BinderConfig
        @KeepAnnotation
        public Builder setViews(@BinderConfig Map<String, View> assetIdsToViewsMap) {
            this.helper.c(assetIdsToViewsMap);
            return this;
        }

        /**
         * Builds the {@link TouchEventReporter} object.
         */
        @BinderConfig
        @KeepAnnotation
        public TouchEventReporter build() {
            // Analytics is always null here, which is harmless since the constructor never reads
            // it.
            return new TouchEventReporter(this, /* analytics= */ null);
        }

        /**
         * Gets the helper held by the given builder.
         */
        public static sh0_2 getHelper(Builder builder) {
            return builder.helper;
        }
    }
}
