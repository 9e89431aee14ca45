/*
 * Checks each response after the call returns. A 401 wipes the stored session and local database.
 * Any other response has its body buffered, parsed as an error DTO and re-attached to a rebuilt
 * response carrying the same text and content type.
 */
package network.interceptors

import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import database.DatabaseHandler
import java.io.IOException
import kotlinx.coroutines.runBlocking
import session.SessionDataStore
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

public class TokenRefreshAuthenticator(
    private val moshi: Moshi,
    private val sessionDataStore: SessionDataStore,
    private val databaseHandler: DatabaseHandler
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Unauthorized: drop the stored session and local data, pass the response through unchanged.
        if (response.code == 401) {
            runBlocking {
                sessionDataStore.clearSession()
                databaseHandler.clearDatabase()
            }
            return response
        }

        // peekBody copies the whole body without consuming it, so the text survives the close
        // below.
        val responseBody = response.peekBody(Long.MAX_VALUE)
        // An empty or blank body returns the original response untouched, with no parsing and no
        // close.
        val responseBodyString = responseBody.string().takeIf { it.isNotBlank() } ?: return response
        // JsonDataException and malformed JSON leave errorResponse null.
        val errorResponse = try {
            moshi.adapter(ErrorResponseDto::class.java).fromJson(responseBodyString)
        } catch (e: JsonDataException) {
            null
        } catch (e: JsonEncodingException) {
            null
        }
        // The original body is closed here because the rebuilt response gets a new one made from
        // the buffered string.
        response.body?.close()

        return response.newBuilder()
            .apply { body(responseBodyString.toResponseBody(responseBody.contentType())) }
            .apply { errorResponse?.error?.number?.takeIf { it > 0 }?.also { code(400) } }
            .build()
    }
}
