/*
 * Moshi adapter factory that supplies an adapter only for FlagRequest and returns null for any
 * other type, so Moshi keeps looking. Its adapter writes a value by fetching the adapter for its
 * concrete subtype, FlagMessageRequest or FlagUserRequest, from the same Moshi instance. Reading
 * always yields null.
 */
package chat.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import errors.JsonTokenWriter
import io.getstream.chat.android.client.api2.model.requests.FlagMessageRequest
import io.getstream.chat.android.client.api2.model.requests.FlagRequest
import io.getstream.chat.android.client.api2.model.requests.FlagUserRequest
import jsonutil.JsonQualifiers
import java.lang.reflect.Type

/**
 * Serialize [FlagMessageRequest] and [FlagUserRequest] when encountering a [FlagRequest].
 * Deserializing not supported.
 */
internal class FlagRequestAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only the exact declared type matches, so a property typed as a subtype gets Moshi's
        // usual adapter instead.
        return if (type == FlagRequest::class.java) FlagRequestJsonAdapter(moshi) else null
    }

    internal class FlagRequestJsonAdapter(val moshi: Moshi) : JsonAdapter<FlagRequest>() {

        override fun fromJson(reader: JsonReader): FlagRequest? {
            // unsupported
            reader.G()
            return null
        }

        override fun toJson(writer: JsonTokenWriter, value: FlagRequest?) {
            // A null value or any other subtype matches neither branch, so nothing is written.
            when (value) {
                is FlagMessageRequest ->
                    moshi.adapter<FlagMessageRequest>(FlagMessageRequest::class.java, JsonQualifiers.NONE).toJson(writer, value)
                is FlagUserRequest ->
                    moshi.adapter<FlagUserRequest>(FlagUserRequest::class.java, JsonQualifiers.NONE).toJson(writer, value)
            }
        }
    }

    companion object {
        val instance = FlagRequestAdapterFactory()
    }
}
