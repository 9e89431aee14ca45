package adid

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture

public abstract class AdIdManagerFutures {
    /**
     * Callers must hold this permission before calling.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    public abstract fun getAdIdAsync(): ListenableFuture<out AdId>

    private class Api33Ext4JavaImpl(
        private val mAdIdManager: AdIdManager
    ) : AdIdManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        override fun getAdIdAsync(): ListenableFuture<out AdId> {
            // Each call starts a new scope on Dispatchers.Default that nothing cancels, and the
            // returned future carries the result or exception of the suspending call.
            return CoroutineScope(Dispatchers.Default).async {
                mAdIdManager.getAdId()
            }.asListenableFuture()
        }
    }

    /**
     * The factory returns null exactly when AdIdManager.obtain(context) returns null; otherwise it wraps that
     * manager.
     */
    companion object {
        /**
         * Returns an AdIdManagerFutures instance if available. This method will return null if
         * an AdIdManagerFutures is not available in the current environment.
         *
         * @param context Context
         */
        @JvmStatic
        public fun a(
            context: Context
        ): AdIdManagerFutures? = AdIdManager.obtain(context)?.let {
            Api33Ext4JavaImpl(it)
        }
    }
}
