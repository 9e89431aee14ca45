package network.interceptors

import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import database.DatabaseHandler
import java.io.IOException
import kg0.c_2
import kotlinx.coroutines.runBlocking
import session.SessionDataStore
import net.jalvovia.f0_2
import net.jalvovia.g0_2
import net.jalvovia.w_2

public class TokenRefreshAuthenticator(
    private val moshi: Moshi,
    private val sessionDataStore: SessionDataStore,
    private val databaseHandler: DatabaseHandler
) : w_2 {

    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): f0_2 {
        val response = chain.d(chain.q0())
        // Unauthorized: drop the stored session and local data, pass the response through unchanged.
        if (response.i0 == 401) {
            runBlocking {
                sessionDataStore.clearSession()
                databaseHandler.clearDatabase()
            }
            return response
        }

        val responseBody = response.Q(Long.MAX_VALUE)
        // A blank body returns the original response.
        val responseBodyString = responseBody.B().takeIf { it.isNotBlank() } ?: return response
        // Only JsonDataException is caught, which leaves errorResponse null. Other parse
        // exceptions propagate out of a.
        val errorResponse = try {
            moshi.f<ErrorResponseDto>(ErrorResponseDto::class.java, c_2.a).fromJson(responseBodyString)
        } catch (e: JsonDataException) {
            null
        }

        return f0_2.a_2(response)
            .apply { g = g0_2.Y.a(responseBodyString, responseBody.n()) }
            .apply { errorResponse?.error?.number?.takeIf { it > 0 }?.also { c = 400 } }
            .c()
    }
}
