/*
 * Forwards AdManager calls to a remote binder as numbered transactions. Each call starts from a
 * parcel made by z1 and writes its arguments in a fixed order through cq_2 helpers or writeInt. It
 * then hands the code and parcel to Y1, or to Q1 when a reply parcel is needed. Replies are
 * decoded into booleans, strings, parcelables or interface objects and recycled before returning.
 * Returned binders resolve to a same-process object when one exists, or else are wrapped in the
 * matching proxy class.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aq_2;
import com.google.android.gms.internal.ads.cq_2;
import com.google.android.gms.internal.ads.eh0_2;
import com.google.android.gms.internal.ads.fk0_2;
import com.google.android.gms.internal.ads.hh0_2;
import com.google.android.gms.internal.ads.is_2;
import com.google.android.gms.internal.ads.k00_2;

import dynamic.ObjectWrapper;

public final class AdManagerProxy extends aq_2 implements AdManager {
    public AdManagerProxy(IBinder iBinder) {
        // This descriptor identifies the manager interface; the getters below check returned
        // binders against sibling descriptors that share its prefix.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public final void pause() throws RemoteException {
        // Code 5 is sent with only z1's parcel: no argument is written and no reply is read, the
        // same shape as destroy, resume and start.
        Y1(5, z1());
    }

    @Override
    public final void setAdMuteListener(AdMuteListener adMuteListener) throws RemoteException {
        Parcel parcel = z1();
        // The listener is appended after what z1 wrote, then the parcel goes out with code 45; the
        // other setters that send data follow this same write-then-send order.
        cq_2.f(parcel, adMuteListener);
        Y1(45, parcel);
    }

    @Override
    public final void resume() throws RemoteException {
        Y1(11, z1());
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        // Q1 returns the reply parcel for code 23; the boolean is read with cq_2.g before recycle,
        // since a recycled parcel must not be read again.
        Parcel reply = Q1(23, z1());
        boolean result = cq_2.g(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setUserId(String str) throws RemoteException {
        throw null;
    }

    @Override
    public final void setOnCustomRenderedAdListener(k00_2 listener) throws RemoteException {
        throw null;
    }

    @Override
    public final void setAdListener(AdListener adListener) throws RemoteException {
        Parcel parcel = z1();
        cq_2.f(parcel, adListener);
        Y1(7, parcel);
    }

    @Override
    public final void destroy() throws RemoteException {
        Y1(6, z1());
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) throws RemoteException {
        Parcel parcel = z1();
        cq_2.f(parcel, appEventListener);
        Y1(8, parcel);
    }

    @Override
    public final void setAdSizes(AdSizes adSize) throws RemoteException {
        Parcel parcel = z1();
        // The sizes object is written with cq_2.d, the helper also used for the request, size and
        // video option parcelables, while the listeners, the correlator and the wrapper go through
        // cq_2.f.
        cq_2.d(parcel, adSize);
        Y1(29, parcel);
    }

    @Override
    public final void showManager() throws RemoteException {
        throw null;
    }

    @Override
    public final void setAdInspectorListener(is_2 adInspectorListener) throws RemoteException {
        Parcel parcel = z1();
        cq_2.f(parcel, adInspectorListener);
        Y1(40, parcel);
    }

    @Override
    public final void setCorrelator(Correlator correlator) throws RemoteException {
        Parcel parcel = z1();
        cq_2.f(parcel, correlator);
        Y1(20, parcel);
    }

    @Override
    public final void loadAd(hh0_2 request, String str) throws RemoteException {
        throw null;
    }

    @Override
    public final void setAppEventSender(AppEventSender appEventSender) throws RemoteException {
        throw null;
    }

    @Override
    public final Bundle getAdMetadata() throws RemoteException {
        throw null;
    }

    @Override
    public final AdSizeParcel getAdSize() throws RemoteException {
        Parcel reply = Q1(12, z1());
        // cq_2.a decodes the reply with AdSizeParcel.CREATOR; the decode and cast happen before
        // recycle because the object is read out of the reply.
        AdSizeParcel adSizeParcel = (AdSizeParcel) cq_2.a(reply, AdSizeParcel.CREATOR);
        reply.recycle();
        return adSizeParcel;
    }

    @Override
    public final AdListener getAdListener() throws RemoteException {
        AdListener adListenerProxy;
        Parcel reply = Q1(33, z1());
        // A null binder in the reply short-circuits to a null result without any interface lookup.
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adListenerProxy = null;
        } else {
            // queryLocalInterface returns the object itself when the binder lives in this process,
            // so that object is used directly; otherwise an AdListenerProxy wraps the binder and
            // each call crosses processes.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
            if (queryLocalInterface instanceof AdListener) {
                adListenerProxy = (AdListener) queryLocalInterface;
            } else {
                adListenerProxy = new AdListenerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return adListenerProxy;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        throw null;
    }

    @Override
    public final AppEventListener getAppEventListener() throws RemoteException {
        AppEventListener appEventListenerProxy;
        // Same binder resolution as getAdListener, using code 32, the app-event descriptor and
        // AppEventListenerProxy.
        Parcel reply = Q1(32, z1());
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            appEventListenerProxy = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof AppEventListener) {
                appEventListenerProxy = (AppEventListener) queryLocalInterface;
            } else {
                appEventListenerProxy = new AppEventListenerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return appEventListenerProxy;
    }

    @Override
    public final void loadAdRequest(eh0_2 request) throws RemoteException {
        throw null;
    }

    @Override
    public final ResponseInfo getResponseInfo() throws RemoteException {
        ResponseInfo responseInfo;
        // Same resolution again with code 41; a null binder gives a null ResponseInfo.
        Parcel reply = Q1(41, z1());
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            responseInfo = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof ResponseInfo) {
                responseInfo = (ResponseInfo) queryLocalInterface;
            } else {
                responseInfo = new ResponseInfoProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return responseInfo;
    }

    @Override
    public final VideoControllerInterface getVideoController() throws RemoteException {
        VideoControllerInterface videoControllerProxy;
        // Code 26 follows the same pattern, falling back to VideoControllerProxy when no local
        // object matches the video controller descriptor.
        Parcel reply = Q1(26, z1());
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            videoControllerProxy = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            if (queryLocalInterface instanceof VideoControllerInterface) {
                videoControllerProxy = (VideoControllerInterface) queryLocalInterface;
            } else {
                videoControllerProxy = new VideoControllerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return videoControllerProxy;
    }

    @Override
    public final void setAdLoader(AdRequestParcel adRequestParcel, AdLoaderListener adLoaderListener) throws RemoteException {
        // Parcel data is read back in the order it was written, so the request parcelable must
        // stay ahead of the listener for code 43.
        Parcel parcel = z1();
        cq_2.d(parcel, adRequestParcel);
        cq_2.f(parcel, adLoaderListener);
        Y1(43, parcel);
    }

    @Override
    public final void setAdUnitName(String str) throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getNativeAdView() throws RemoteException {
        // The reply from code 1 is passed whole to ObjectWrapperReader.read; no recycle happens in
        // this method.
        return ObjectWrapperReader.read(Q1(1, z1()));
    }

    @Override
    public final boolean isTestMode() throws RemoteException {
        Parcel reply = Q1(46, z1());
        boolean result = cq_2.g(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setAdSize(AdSizeParcel adSizeParcel) throws RemoteException {
        Parcel parcel = z1();
        cq_2.d(parcel, adSizeParcel);
        Y1(13, parcel);
    }

    @Override
    public final void setOnAdMetadataListener(OnAdMetadataListener onAdMetadataListener) throws RemoteException {
        Parcel parcel = z1();
        cq_2.f(parcel, onAdMetadataListener);
        Y1(42, parcel);
    }

    @Override
    public final void setVideoOptions(VideoOptions videoOptions) throws RemoteException {
        Parcel parcel = z1();
        cq_2.d(parcel, videoOptions);
        Y1(39, parcel);
    }

    @Override
    public final void setVideoListener(VideoListener videoListener) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isLoadRequested(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel parcel = z1();
        // Unlike the other getters, this one writes an argument before requesting the reply: the
        // request goes in, code 4 is sent, and one boolean is read back.
        cq_2.d(parcel, adRequestParcel);
        Parcel reply = Q1(4, parcel);
        boolean result = cq_2.g(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        throw null;
    }

    @Override
    public final void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) throws RemoteException {
        throw null;
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = z1();
        int ignored = cq_2.b;
        // The flag travels as an int, so true becomes 1 and false becomes 0 before code 34 is
        // sent.
        parcel.writeInt(enabled ? 1 : 0);
        Y1(34, parcel);
    }

    @Override
    public final String getMediationAdapterVersion() throws RemoteException {
        Parcel reply = Q1(31, z1());
        // readString can yield null if the remote side wrote a null string; the value is taken
        // before recycle.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setRewardListener(fk0_2 rewardListener) throws RemoteException {
        throw null;
    }

    @Override
    public final void setAdViewContainer(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = z1();
        // The wrapper is written with cq_2.f, like the listeners, and sent with code 44.
        cq_2.f(parcel, objectWrapper);
        Y1(44, parcel);
    }

    @Override
    public final String getAdUnitName() throws RemoteException {
        throw null;
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel parcel = z1();
        int ignored = cq_2.b;
        // Same 1-or-0 encoding as setManualImpressionsEnabled, here with code 22; muted=false
        // writes 0.
        parcel.writeInt(muted ? 1 : 0);
        Y1(22, parcel);
    }

    @Override
    public final void start() throws RemoteException {
        // Code 2 with an empty argument list; the method returns as soon as Y1 does.
        Y1(2, z1());
    }
}
