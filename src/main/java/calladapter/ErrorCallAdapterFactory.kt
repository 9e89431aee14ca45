package calladapter

import app.result2.NetworkResult
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import network.response.NetworkResponseAdapter
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Serves the service methods that return [NetworkResult] (a suspend fun reaches Retrofit as
 * Call<NetworkResult<S>>): every outcome becomes a NetworkResult, the backend's error body is read
 * as [ErrorResponseDto], and each failure is also handed to [onError] with the request's URL and
 * body. Other return types are left to the next factory.
 */
class ErrorCallAdapterFactory(
    private val onError: (result: NetworkResult<*>, requestUrl: String, requestBody: String?) -> Unit,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Only a parameterized Call is served; for anything else null makes Retrofit ask the next
        // factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        // The inner type must be a parameterized NetworkResult too, e.g.
        // Call<NetworkResult<List<X>>> gives successType List<X>.
        if (getRawType(resultType) != NetworkResult::class.java || resultType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resultType)
        // With skipPast null, the search runs over all registered converters, with no annotations.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<ErrorResponseDto>(null, ErrorResponseDto::class.java, arrayOf())
        return NetworkResponseAdapter<Any>(successType, errorBodyConverter, onError)
    }
}
