/*
 * Maps GetYardsOrderRequestDto to and from a JSON object with one integer key, Id. Parsing loops
 * over every key, stores Id, discards the rest, and throws if Id never arrived. Writing emits Id
 * and then closes the object.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GetYardsOrderRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetYardsOrderRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    /**
     * The Int adapter is resolved once from the Moshi instance and reused for both reading and
     * writing Id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GetYardsOrderRequestDto {
        reader.beginObject()
        var id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A null result throws through Util.unexpectedNull, so {"Id":null} fails with
                    // a different error than an absent Id.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                -1 -> {
                    // Unknown keys, for example {"Extra":[1,2]}, are dropped whole, including any
                    // nested value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        return GetYardsOrderRequestDto(id = id)
    }

    override fun toJson(
        writer: JsonWriter,
        dto: GetYardsOrderRequestDto?,
    ) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, dto.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetYardsOrderRequestDto)"
}
