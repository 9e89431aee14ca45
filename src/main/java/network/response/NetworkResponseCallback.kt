/*
 * Turns a Retrofit callback outcome into one NetworkResult for onResponse, and then reports errors
 * to the onError hook with the request URL. Exceptions map by type to API, network or unknown
 * errors. Non-2xx responses become API errors, built from the parsed error body when one can be
 * read.
 */
package network.response

import app.network.analytics.toJsonObject
import app.result2.NetworkResult
import com.evsara.shared.networkservice.common.models.dto.ErrorDto
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import com.squareup.moshi.JsonEncodingException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class NetworkResponseCallback<S>(
    private val onResponse: (result: NetworkResult<S>) -> Unit,
    private val errorConverter: Converter<ResponseBody, ErrorResponseDto>,
    private val onError: (result: NetworkResult<*>, requestUrl: String, requestBody: String?) -> Unit
) : Callback<S> {

    override fun onFailure(call: Call<S>, throwable: Throwable) {
        val networkResult = when {
            // Malformed JSON and an already closed stream are reported as an API error
            throwable is JsonEncodingException ||
                throwable is IllegalStateException && throwable.message.equals("closed") -> {
                NetworkResult.ApiError(
                    body = ErrorDto(
                        number = -1,
                        description = "Unexpected error"
                    ), 500
                )
            }
            // This check must come before the IOException branch, because SocketTimeoutException
            // is a subclass and would otherwise count as a network error.
            throwable is SocketTimeoutException -> NetworkResult.UnknownError(throwable)
            throwable is IOException -> NetworkResult.NetworkError(throwable)
            else -> NetworkResult.UnknownError(throwable)
        }
        onResponse(networkResult)
        // On this failure path every result type is reported and no request body is sent, while
        // onResponse reports only ApiError results.
        onError(networkResult, call.request().url.toUrl().toString(), null)
    }

    override fun onResponse(call: Call<S>, response: Response<S>) {
        val code = response.raw().code
        if (response.raw().isSuccessful) {
            // Any 2xx status counts as success, and body() may be null (for example on a 204),
            // which is wrapped as it is.
            onResponse(NetworkResult.Success(response.body()))
        } else {
            // An empty error body, or one the converter fails to parse, leaves errorResponse null.
            val errorResponse = response.errorBody()?.takeIf { it.contentLength() != 0L }
                ?.let {
                    try {
                        errorConverter.convert(it)
                    } catch (e: java.lang.Exception) {
                        null
                    }
                }
            val result: NetworkResult<S> = when {
                // A 500 always gets this fixed text, even when the server sent a body that could
                // be parsed.
                code == 500 -> NetworkResult.ApiError(
                    body = ErrorDto(
                        number = 500,
                        description = "Internal Server Error"
                    ), code
                )
                // A parsed body with no error field still gives an ApiError with generic text,
                // while a 404 with an unreadable body falls through to UnknownError(null).
                errorResponse != null -> NetworkResult.ApiError(
                    errorResponse.error ?: ErrorDto(
                        number = -1,
                        description = "An error occurred, please try again later"
                    ), code
                )
                else -> NetworkResult.UnknownError(null)
            }
            onResponse(result)

            // UnknownError results are not reported here, and the request body, if there is one,
            // is sent as a JSON string.
            if (result is NetworkResult.ApiError) {
                onError(
                    result,
                    call.request().url.toUrl().toString(),
                    call.request().body?.toJsonObject()?.toString()
                )
            }
        }
    }
}
