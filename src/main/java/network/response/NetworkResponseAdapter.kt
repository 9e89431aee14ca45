package network.response

import app.result2.NetworkResult
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

class NetworkResponseAdapter<S>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, ErrorResponseDto>,
    private val onError: (result: NetworkResult<*>, requestUrl: String, requestBody: String?) -> Unit
) :
    CallAdapter<S, Call<NetworkResult<S>>> {
    /**
     * Retrofit picks the body converter from this type, so it must be the inner S, not
     * NetworkResult<S>.
     */
    override fun responseType() = successType

    override fun adapt(call: Call<S>): Call<NetworkResult<S>> {
        return NetworkResponseCall(call, errorBodyConverter, onError)
    }
}
