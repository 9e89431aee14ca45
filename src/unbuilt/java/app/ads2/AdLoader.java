/*
 * Wraps an AdRequestData and exposes its ad unit id, extras and response id. The static load and
 * loadWithAdUnitId entry points both lead to loadInternal. When both flags it reads are true,
 * loadInternal posts an AdLoadTask to AdExecutors.background. Otherwise it makes the same mh0_2
 * call on the calling thread, so the listener is handed over on either path. The only difference
 * between the two entry points is whether an ad unit id is passed on.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.fz_2;
import com.google.android.gms.internal.ads.j10_2;
import com.google.android.gms.internal.ads.mh0_2;
import com.google.android.gms.internal.ads.oz_2;

import rounds.EndRoundData;
import rounds.Round;

import annotation.BinderConfig;
import annotation.MaybeNull;

import precondition.Checks;

import adexec.AdExecutors;

import app.ads.client.AdRequestData;
import app.ads.client.Settings;

import keep.KeepAnnotation;

public class AdLoader {

    /**
     * Every getter reads from this object, so the loader keeps no state of its own.
     */
    public final AdRequestData delegate;

    public AdLoader(AdRequestData delegate) {
        this.delegate = delegate;
    }

    @BinderConfig
    public String getAdUnitId() {
        return delegate.adUnitId;
    }

    @BinderConfig
    @KeepAnnotation
    public Bundle getExtras() {
        return delegate.extras;
    }

    @BinderConfig
    @KeepAnnotation
    public String getResponseId() {
        return delegate.getResponseId();
    }

    public static void load(@BinderConfig Context context, @BinderConfig EndRoundData adConfig,
                            @MaybeNull Round callback, @BinderConfig AdLoadCallback listener) {
        // Passes a null ad unit id; use loadWithAdUnitId to supply one.
        loadInternal(context, adConfig, callback, null, listener);
    }

    public static void loadWithAdUnitId(@BinderConfig Context context, @BinderConfig EndRoundData adConfig,
                                        @MaybeNull Round callback, @BinderConfig String adUnitId,
                                        @BinderConfig AdLoadCallback listener) {
        // Checked here because loadInternal itself accepts a null id.
        Checks.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        loadInternal(context, adConfig, callback, adUnitId, listener);
    }

    public static void loadInternal(Context context, EndRoundData adConfig, @MaybeNull Round round,
                                    @MaybeNull String adUnitId, AdLoadCallback listener) {
        // Called before either flag below is read.
        oz_2.a(context);
        // Both flags must be true to take the background path; with &&, the settings lookup is
        // skipped when the first flag is false.
        if ((Boolean) j10_2.k.e()
                && (Boolean) Settings.getInstance().getValue(oz_2.hb)
        ) {
            // Loads on the background executor when the flags allow it
            AdExecutors.background.execute(new AdLoadTask(
                    context, adConfig, round, adUnitId, listener
            ));
        } else {
            // Runs on the caller's thread with the same arguments that AdLoadTask.run uses.
            new mh0_2(
                    context,
                    adConfig,
                    round == null ? null : round.getRoundInfo(),
                    adUnitId
            ).b(listener);
        }
    }

}
