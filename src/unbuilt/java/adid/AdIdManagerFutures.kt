package adid

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import ads.id.a_2
import ads.id.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import o9.c

public abstract class AdIdManagerFutures {
    /**
     * Callers must hold this permission before calling.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    public abstract fun getAdIdAsync(): ListenableFuture<out a_2>

    private class Api33Ext4JavaImpl(
        private val mAdIdManager: i_2
    ) : AdIdManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        override fun getAdIdAsync(): ListenableFuture<out a_2> {
            // Each call starts a new scope on Dispatchers.Default that nothing cancels, and the
            // returned future carries the result or exception of the suspending call.
            return CoroutineScope(Dispatchers.Default).async {
                mAdIdManager.a()
            }.c()
        }
    }

    /**
     * The factory returns null exactly when i_2.a.a(context) returns null; otherwise it wraps that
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
        ): AdIdManagerFutures? = i_2.a.a(context)?.let {
            Api33Ext4JavaImpl(it)
        }
    }
}
