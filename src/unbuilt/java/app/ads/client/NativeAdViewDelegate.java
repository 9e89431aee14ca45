/*
 * Builds the holder delegate for a native ad view from the view and two maps of asset views, the
 * second holding the clickable ones. createDelegate reads a boolean setting to choose between a
 * creator loaded through DynamiteLoader and the client's broker. createNativeAdView gives a
 * supplied creator the same three inputs, wrapped the same way. initialize records a marker name
 * and returns a new ViewHolder.
 */
package app.ads.client;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.internal.ads.h30_2;
import com.google.android.gms.internal.ads.i30_2;
import com.google.android.gms.internal.ads.l30_2;
import com.google.android.gms.internal.ads.oz_2;
import com.google.android.gms.internal.ads.zh0_2;

import java.util.HashMap;

import annotation.Nullable;
import dynamic.ObjectWrapperFactory;
import util.DynamiteLoader;

public final class NativeAdViewDelegate extends ViewDelegateBase {
    public final HashMap assetViews;
    public final HashMap clickableAssetViews;
    public final DelayedTask client;
    public final View view;

    public NativeAdViewDelegate(DelayedTask delayedTask, View view2, HashMap hashMap, HashMap hashMap2) {
        super(0);
        this.view = view2;
        this.assetViews = hashMap;
        this.clickableAssetViews = hashMap2;
        this.client = delayedTask;
    }

    @Override
    @Nullable
    public final Object createDelegate() throws RemoteException {
        oz_2.a(this.view.getContext());
        // When the oz_2.Ja setting is true the delegate comes from the dynamically loaded creator;
        // when it is false it comes from the client's broker.
        if (((Boolean) Settings.getInstance().get(oz_2.Ja)).booleanValue()) {
            try {
                // The view and both maps are wrapped and passed in the same order as in
                // createNativeAdView: view, asset views, clickable asset views.
                return h30_2.Fc(((l30_2) DynamiteLoader.load(this.view.getContext(), "com.google.android.gms.ads.ChimeraNativeAdViewHolderDelegateCreatorImpl", new OptionsBase(0))).Na(ObjectWrapperFactory.wrap(this.view), new ObjectWrapperFactory<>(this.assetViews), new ObjectWrapperFactory<>(this.clickableAssetViews)));
            } catch (zzp | RemoteException | NullPointerException e) {
                NativeAdViewDelegate.this.client.errorHandler = zh0_2.c(this.view.getContext());
                NativeAdViewDelegate.this.client.errorHandler.b(e, "ClientApiBroker.createNativeAdViewHolderDelegate");
                return null;
            }
        } else {
            DelayedTask delayedTask = NativeAdViewDelegate.this.client;
            View view2 = this.view;
            HashMap hashMap = this.assetViews;
            HashMap hashMap2 = this.clickableAssetViews;
            // The broker path receives the raw view and maps, not wrapped copies.
            i30_2 viewDelegate = delayedTask.broker.createNativeViewDelegate(view2, hashMap, hashMap2);
            return viewDelegate;
        }
    }

    @Override
    public final Object createNativeAdView(NativeAdViewCreator nativeAdViewCreator) throws RemoteException {
        HashMap hashMap = this.clickableAssetViews;
        return nativeAdViewCreator.createView(ObjectWrapperFactory.wrap(this.view), new ObjectWrapperFactory<>(this.assetViews), new ObjectWrapperFactory<>(hashMap));
    }

    @Override
    public final Object initialize() {
        // The marker is recorded against the view's context each time initialize runs.
        DelayedTask.record(this.view.getContext(), "native_ad_view_holder_delegate");
        return new ViewHolder(0);
    }
}
