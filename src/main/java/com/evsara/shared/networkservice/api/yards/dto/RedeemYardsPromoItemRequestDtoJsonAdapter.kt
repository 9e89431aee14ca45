package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Handles RedeemYardsPromoItemRequestDto JSON, an object with a single required integer, Id.
 * fromJson scans the keys, taking Id and skipping the others, and requires Id once the object
 * closes. toJson writes only Id.
 */
class RedeemYardsPromoItemRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedeemYardsPromoItemRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RedeemYardsPromoItemRequestDto {
        reader.beginObject()
        var id: Int? = null
        while (reader.hasNext()) {
            // Index 0 is Id, the only option; every other name yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Code":"A"} has no Id, so parsing ends here with a missing-property error
        // after the whole object has been consumed.
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        return RedeemYardsPromoItemRequestDto(id = id)
    }

    override fun toJson(
        writer: JsonWriter,
        dto: RedeemYardsPromoItemRequestDto?,
    ) {
        // This check comes before beginObject, so nothing is written to writer when dto is null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, dto.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RedeemYardsPromoItemRequestDto)"
}
