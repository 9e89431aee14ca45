/*
 * Converts GetProfileFeedItemsRequestDto to and from a JSON object with the keys Id, CustomerGuid,
 * Type, SearchDate and Count. fromJson reads the keys in any order into local nullable variables,
 * then builds the DTO. It requires Type and Count, while the other three fields may stay null.
 * toJson writes all five keys in a fixed order. The three delegate adapters come from the Moshi
 * instance passed in, and each one is reused for every field of its type.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProfileFeedItemsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProfileFeedItemsRequestDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "CustomerGuid", "Type", "SearchDate", "Count")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "customerId",
        )

    /**
     * Type and Count share this adapter, and they are the only two fields that must end up
     * non-null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "type",
        )

    override fun fromJson(reader: JsonReader): GetProfileFeedItemsRequestDto {
        var id: Int? = null
        var customerId: String? = null
        var type: Int? = null
        var searchDate: String? = null
        var count: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys such as "Extra": 5 are skipped together with their whole value,
                    // nested or not, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> customerId = nullableStringAdapter.fromJson(reader)
                2 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                3 -> searchDate = nullableStringAdapter.fromJson(reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count", reader)
            }
        }
        reader.endObject()

        // If Type or Count is still null here, that key never appeared, and parsing fails with a
        // missing-property error instead of using a default.
        return GetProfileFeedItemsRequestDto(
            id = id,
            customerId = customerId,
            type = type ?: throw Util.missingProperty("type", "Type", reader),
            searchDate = searchDate,
            count = count ?: throw Util.missingProperty("count", "Count", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetProfileFeedItemsRequestDto?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("CustomerGuid")
        nullableStringAdapter.toJson(writer, value_.customerId)

        writer.name("Type")
        intAdapter.toJson(writer, value_.type)

        writer.name("SearchDate")
        nullableStringAdapter.toJson(writer, value_.searchDate)

        writer.name("Count")
        intAdapter.toJson(writer, value_.count)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetProfileFeedItemsRequestDto)"
}
