/*
 * Wraps a Retrofit call so its asynchronous result arrives as a NetworkResult. enqueue gives the
 * delegate a NetworkResponseCallback, and that callback's classified result goes back to the
 * caller's callback with this wrapper as the call. Status, cancel, request and timeout calls go
 * straight to the delegate, so both objects share one request state.
 */
package network.response

import app.result2.NetworkResult
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Every outcome, failures included, reaches the caller as a successful Response wrapping a
 * NetworkResult.
 */
internal class NetworkResponseCall<S>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, ErrorResponseDto>,
    private val onError: (result: NetworkResult<*>, requestUrl: String, requestBody: String?) -> Unit
) : Call<NetworkResult<S>> {

    /**
     * The caller's onFailure is never called from here, because NetworkResponseCallback turns
     * failures into a NetworkResult and sends them through onResponse.
     */
    override fun enqueue(callback: Callback<NetworkResult<S>>) {
        return delegate.enqueue(
            NetworkResponseCallback(
                onResponse = { result -> callback.onResponse(this, Response.success(result)) },
                errorConverter = errorConverter,
                onError = onError
            )
        )
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * The delegate is cloned too, since a Retrofit call can run only once; the converter and error
     * hook are shared with the copy.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter, onError)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    /**
     * Only the asynchronous enqueue path works here.
     */
    override fun execute(): Response<NetworkResult<S>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
