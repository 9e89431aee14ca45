package app.ads2;

import android.net.Uri;

import annotation.BinderConfig;

import keep.KeepAnnotation;

/**
 * Both methods default to no-ops; override whichever outcome matters.
 */
@KeepAnnotation
public abstract class UriCallback {

    @KeepAnnotation
    public void onUriReceived(@BinderConfig Uri uri) {

    }

    @KeepAnnotation
    public void onMessage(@BinderConfig String message) {

    }
}
