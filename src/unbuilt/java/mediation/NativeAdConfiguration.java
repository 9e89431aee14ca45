/*
 * Native ad configuration. It forwards ten shared values to AdConfiguration and keeps one extra
 * nullable m20_2 object, which getNativeAdMapper hands to m20_2.P0 to obtain an AdOptions.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.m20_2;

import annotation.NonNull;
import annotation.Nullable;

import marker.ClassMarker;

import app.ads.AdOptions;

@ClassMarker
public class NativeAdConfiguration extends AdConfiguration {

    /**
     * May be null, and it is passed on as it is, not checked.
     */
    @Nullable
    public final m20_2 nativeAdData;

    public NativeAdConfiguration(
            Context context,
            String serverParams,
            Bundle mediationExtras,
            Bundle mediationExtras2,
            boolean isMuted,
            @Nullable Location location,
            int i,
            int i2,
            @Nullable String str,
            String str2,
            @Nullable m20_2 nativeAdData) {
        super(context, serverParams, mediationExtras, mediationExtras2, isMuted, location, i, i2, str, str2);
        this.nativeAdData = nativeAdData;
    }

    @NonNull
    public AdOptions getNativeAdMapper() {
        // Builds no result of its own: every call invokes m20_2.P0 afresh with the stored,
        // possibly null, object and returns whatever that yields.
        return m20_2.P0(nativeAdData);
    }
}
