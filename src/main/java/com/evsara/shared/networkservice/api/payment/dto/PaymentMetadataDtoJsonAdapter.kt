/*
 * Maps PaymentMetadataDto to and from a JSON object. One string adapter is shared across the five
 * text fields, and a boxed integer adapter handles TokenBankId. fromJson fills local variables as
 * keys arrive, in any order, and builds the DTO only after endObject. toJson writes all six keys
 * in the declared order.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMetadataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMetadataDto>() {
    /**
     * Positions in this list are the indices returned by selectName, so user_id is 0 and
     * TokenBankId is 5; reordering or adding a key requires the when in fromJson to be updated to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_api_key",
            "developer_id", "location_id", "endpoint_POST_Url", "TokenBankId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")
    /**
     * javaObjectType requests java.lang.Integer instead of the primitive int, so the adapter type
     * fits the nullable Int field.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "tokenBankId")

    override fun fromJson(reader: JsonReader): PaymentMetadataDto {
        reader.beginObject()
        var userId: String? = null
        var userApiKey: String? = null
        var developerId: String? = null
        var locationId: String? = null
        var endpointPostUrl: String? = null
        var tokenBankId: Int? = null
        while (reader.hasNext()) {
            // Matching is exact and case-sensitive: a payload key endpoint_post_url selects -1 and
            // is skipped, which leaves endpointPostUrl null.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                1 -> userApiKey = stringAdapter.fromJson(reader)
                2 -> developerId = stringAdapter.fromJson(reader)
                3 -> locationId = stringAdapter.fromJson(reader)
                4 -> endpointPostUrl = stringAdapter.fromJson(reader)
                5 -> tokenBankId = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so a caller reading an enclosing structure
        // continues from the correct token.
        reader.endObject()
        return PaymentMetadataDto(
                userId = userId,
                userApiKey = userApiKey,
                developerId = developerId,
                locationId = locationId,
                endpointPostUrl = endpointPostUrl,
                tokenBankId = tokenBankId
        )
    }

    override fun toJson(writer: JsonWriter, dto: PaymentMetadataDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, dto.userId)
        writer.name("user_api_key")
        stringAdapter.toJson(writer, dto.userApiKey)
        writer.name("developer_id")
        stringAdapter.toJson(writer, dto.developerId)
        writer.name("location_id")
        stringAdapter.toJson(writer, dto.locationId)
        writer.name("endpoint_POST_Url")
        stringAdapter.toJson(writer, dto.endpointPostUrl)
        writer.name("TokenBankId")
        integerAdapter.toJson(writer, dto.tokenBankId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMetadataDto)"
}
