/*
 * Adapts a media delegate to MediaContent by forwarding each query to it. Any RemoteException is
 * logged and replaced by a default: 0 for float values, false for flags, null for the drawable.
 * The image is held locally and never goes through the delegate. The video controller is created
 * once per wrapper, and each request for it attaches it to the delegate's controller.
 */
package app.ads.client;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.s30_2;
import com.google.android.gms.internal.ads.u20_2;

import annotation.Nullable;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperFactory;
import media.MediaContent;
import media.VideoController;
import util.Logger;

public final class NativeAdImageWrapper implements MediaContent {
    public final u20_2 delegate;
    @Nullable
    public final s30_2 image;
    /**
     * One instance for the wrapper's lifetime; getVideoController attaches to it rather than
     * replacing it, so callers always get this same object.
     */
    public final VideoController videoController = new VideoController();

    public NativeAdImageWrapper(u20_2 delegate, @Nullable s30_2 image) {
        this.delegate = delegate;
        this.image = image;
    }

    @Override
    public final float getAspectRatio() {
        try {
            // A failed call returns 0.0f, which looks the same to callers as a delegate that
            // reports zero.
            return this.delegate.d();
        } catch (RemoteException e) {
            Logger.e("", e);
            return 0.0f;
        }
    }

    @Override
    public final float getCurrentTime() {
        try {
            return this.delegate.e();
        } catch (RemoteException e) {
            Logger.e("", e);
            return 0.0f;
        }
    }

    @Override
    public final float getDuration() {
        try {
            return this.delegate.g();
        } catch (RemoteException e) {
            Logger.e("", e);
            return 0.0f;
        }
    }

    @Override
    @Nullable
    public final Drawable getDrawable() {
        try {
            ObjectWrapper wrapper = this.delegate.i();
            // A null wrapper from the delegate gives null; otherwise the unwrapped object is cast
            // to Drawable, which throws ClassCastException if it holds anything else.
            if (wrapper != null) {
                return (Drawable) ObjectWrapperFactory.unwrap(wrapper);
            }
            return null;
        } catch (RemoteException e) {
            Logger.e("", e);
            return null;
        }
    }

    @Override
    @Nullable
    public final s30_2 getImage() {
        return this.image;
    }

    @Override
    public final VideoController getVideoController() {
        try {
            // The delegate's h() is called twice, once for the check and once to attach; if either
            // call throws, the controller is returned as it was before.
            if (this.delegate.h() != null) {
                this.videoController.attach(this.delegate.h());
            }
        } catch (RemoteException e) {
            Logger.e("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }

    @Override
    public final boolean hasVideoContent() {
        try {
            return this.delegate.k();
        } catch (RemoteException e) {
            Logger.e("", e);
            return false;
        }
    }

    @Override
    public final boolean isPlaying() {
        try {
            return this.delegate.l();
        } catch (RemoteException e) {
            Logger.e("", e);
            return false;
        }
    }

    @Override
    public final void setDrawable(@Nullable Drawable drawable) {
        try {
            // On failure the error is logged and the drawable change is dropped, with nothing
            // reported to the caller.
            this.delegate.C0(ObjectWrapperFactory.wrap(drawable));
        } catch (RemoteException e) {
            Logger.e("", e);
        }
    }

    public final u20_2 getDelegate() {
        return this.delegate;
    }
}
