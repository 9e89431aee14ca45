/*
 * Runnable that holds every argument of one ad load so that AdLoader can run it on its background
 * executor. Its run method makes the same mh0_2 call as the synchronous branch of
 * AdLoader.loadInternal, then passes the listener to b.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.mh0_2;

import rounds.EndRoundData;
import rounds.Round;

public final class AdLoadTask implements Runnable {

    public final Context context;
    public final EndRoundData adConfig;
    /**
     * May be null, because AdLoader.load accepts a missing round.
     */
    public final Round callback;
    public final String adUnitId;
    public final AdLoadCallback listener;

    public AdLoadTask(Context context, EndRoundData adConfig,
                      Round callback, String adUnitId,
                      AdLoadCallback listener) {
        this.context = context;
        this.adConfig = adConfig;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null round sends a null round info instead of calling getRoundInfo.
        new mh0_2(
                context,
                adConfig,
                callback == null ? null : callback.getRoundInfo(),
                adUnitId
        ).b(listener);
    }
}
