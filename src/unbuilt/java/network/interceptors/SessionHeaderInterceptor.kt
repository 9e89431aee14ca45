package network.interceptors

import java.io.IOException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import session.SessionDataStore
import net.jalvovia.d0_2
import net.jalvovia.f0_2
import net.jalvovia.w_2

public class SessionHeaderInterceptor(
    private val sessionDataStore: SessionDataStore
) : w_2 {

    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): f0_2 {
        return chain.d(
            d0_2.a_2(chain.q0())
                .addJsonHeaders()
                .addAuthHeader()
                .b()
        )
    }

    /**
     * runBlocking holds the calling thread until the flow emits or completes. An empty flow yields
     * null, and then no header is added.
     */
    private fun d0_2.a_2.addAuthHeader(): d0_2.a_2 {
        val accessToken = runBlocking {
            sessionDataStore.observeRefreshToken().firstOrNull()
        }
        // A null or blank token leaves Authorization off instead of sending an empty Bearer value.
        if (!accessToken.isNullOrBlank()) {
            n("Authorization", "Bearer $accessToken")
        }
        return this
    }

    private fun d0_2.a_2.addJsonHeaders(): d0_2.a_2 {
        return this.a("Content-Type", "application/json").a("Accept", "application/json")
    }
}
