/*
 * Serializes GetBrasaVioTransactionsRequestDto as a one-key JSON object and parses it back,
 * treating MaxCount as mandatory. Reading fails on a null or absent value, and writing always
 * emits the key.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class GetBrasaVioTransactionsRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBrasaVioTransactionsRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("MaxCount")

    /**
     * Primitive int adapter; the value is written as a JSON number and read into a local nullable
     * Int so that an absent key can be detected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "maxCount")

    override fun toString(): String = "GeneratedJsonAdapter(GetBrasaVioTransactionsRequestDto)"

    override fun fromJson(reader: JsonReader): GetBrasaVioTransactionsRequestDto {
        reader.beginObject()

        var maxCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // With {"MaxCount":20,"x":[1,2]} this branch stores 20 and the -1 branch skips the
                // whole array, giving maxCount 20.
                0 -> maxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxCount", "MaxCount", reader)
            }
        }

        reader.endObject()

        return GetBrasaVioTransactionsRequestDto(maxCount = maxCount ?: throw Util.missingProperty(
            "maxCount", "MaxCount", reader
        )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        dto: GetBrasaVioTransactionsRequestDto?, ) {
        // A null dto is rejected instead of being written as JSON null; wrap the adapter with
        // nullSafe() for that.
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("MaxCount")
        intAdapter.toJson(writer, dto.maxCount)
        writer.endObject()
    }
}
