/*
 * Wraps the suspending Topics API in a Guava ListenableFuture for callers that cannot use
 * coroutines. get returns null when the platform provides no topics manager. Otherwise it returns
 * an implementation that runs each request in a coroutine and exposes the result as a future.
 */
package topics

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.concurrent.futures.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {

    companion object {

        /**
         * Obtain an instance of [TopicsManagerFutures] for the given context, or null when no
         * topics manager is available.
         */
        @JvmStatic
        fun get(context: Context): TopicsManagerFutures? {
            return TopicsManager.obtain(context)?.let { TopicsManagerImpl(it) }
        }

    }

    /**
     * Returns the user's interest topics.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    class TopicsManagerImpl(
        private val mTopicsManager: TopicsManager
    ) : TopicsManagerFutures() {

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call creates a fresh parentless scope on Dispatchers.Default, so the work is
            // not bound to any lifecycle. Cancelling the returned future cancels the underlying
            // Deferred.
            return CoroutineScope(Dispatchers.Default).async { mTopicsManager.getTopics(request) }.asListenableFuture()
        }

    }

}
