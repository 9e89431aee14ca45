/*
 * Runs the manager's a() inside a coroutine started with the context from g1_2.a(), then passes
 * the resulting Deferred to c, which returns it as an a1_2. Instances come only from create.
 */
package velvotor.futures

import android.content.Context
import f9.a_2
import f9.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import l.u_2
import ml.a1_2
import o9.c
import app.coroutines.g1_2

abstract class VelvoTorFutures {
    abstract fun getVelvoTor(): a1_2<a_2>

    class VelvoTorFuturesImpl(private val mVelvoTorManager: h_2) :
        VelvoTorFutures() {

        @u_2
        override fun getVelvoTor(): a1_2<a_2> {
            // Each call builds a fresh CoroutineScope, and async starts the work at once by
            // default.
            val deferred = CoroutineScope(g1_2.a()).async { mVelvoTorManager.a() }
            return c(deferred)
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): VelvoTorFutures? {
            val velvoTorClient = h_2.a.a(context)
            // A null result from h_2.a.a(context) makes create return null.
            return if (velvoTorClient == null) null else VelvoTorFuturesImpl(velvoTorClient)
        }
    }
}
