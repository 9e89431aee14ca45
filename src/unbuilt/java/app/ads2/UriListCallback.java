package app.ads2;

import android.net.Uri;

import java.util.List;

import annotation.BinderConfig;

import keep.KeepAnnotation;

/**
 * Same pattern as UriCallback, but for a list of URIs; both methods are no-ops by default.
 */
@KeepAnnotation
public abstract class UriListCallback {

    @KeepAnnotation
    public void onUrisReceived(@BinderConfig List<Uri> uris) {

    }

    @KeepAnnotation
    public void onMessage(@BinderConfig String message) {

    }
}
