/*
 * Configuration for app-open ads. It passes the shared request values up to AdConfiguration and
 * also holds an AdDelegate. The delegate is fixed at construction and is exposed both as a public
 * final field and through getDelegate.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.AdDelegate;

import annotation.NonNull;
import annotation.Nullable;

import marker.ClassMarker;

@ClassMarker
public class AppOpenAdConfiguration extends AdConfiguration {
    public final AdDelegate delegate;

    public AppOpenAdConfiguration(
            @NonNull Context context,
            @NonNull String adUnitId,
            @NonNull Bundle mediationExtras,
            @NonNull Bundle serverParams,
            boolean isMuted,
            @Nullable Location location,
            int i,
            int i2,
            @NonNull String str,
            @NonNull AdDelegate delegate,
            @NonNull String str2) {
        // The delegate sits between str and str2 in this constructor's parameters, but it is not
        // passed to the superclass; only the ten shared values go up, in order.
        super(context, adUnitId, mediationExtras, serverParams, isMuted, location, i, i2, str, str2);
        this.delegate = delegate;
    }

    @NonNull
    public AdDelegate getDelegate() {
        return this.delegate;
    }
}
