package retry

import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Serves the calls the factories before it leave (return types other than NetworkResult): a call
 * whose transport fails (IOException) is made once more before the failure reaches the caller;
 * the next adapter then adapts the call as usual.
 */
class RetryCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = next.responseType()
            override fun adapt(call: Call<Any>): Any = next.adapt(RetryingCall(call, MAX_RETRIES))
        }
    }

    private class RetryingCall<T>(private val call: Call<T>, private val retriesLeft: Int) : Call<T> by call {
        override fun execute(): Response<T> = try {
            call.execute()
        } catch (e: IOException) {
            // With MAX_RETRIES at 1, a call runs at most twice. A cancelled call is never retried.
            if (retriesLeft == 0 || call.isCanceled) throw e
            // A Retrofit call runs only once, so the retry uses a clone with one attempt fewer.
            RetryingCall(call.clone(), retriesLeft - 1).execute()
        }

        override fun enqueue(callback: Callback<T>): Unit = call.enqueue(object : Callback<T> {
            // The callback always sees this wrapper as its call, whichever attempt answered.
            override fun onResponse(c: Call<T>, response: Response<T>): Unit = callback.onResponse(this@RetryingCall, response)
            override fun onFailure(c: Call<T>, t: Throwable) {
                if (t is IOException && retriesLeft > 0 && !call.isCanceled) {
                    RetryingCall(call.clone(), retriesLeft - 1).enqueue(callback)
                } else {
                    callback.onFailure(this@RetryingCall, t)
                }
            }
        })

        /**
         * A clone keeps the retries this wrapper has left.
         */
        override fun clone(): Call<T> = RetryingCall(call.clone(), retriesLeft)
    }

    private companion object {
        const val MAX_RETRIES = 1
    }
}
