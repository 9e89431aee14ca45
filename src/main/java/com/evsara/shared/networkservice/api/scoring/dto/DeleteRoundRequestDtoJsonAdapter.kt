/*
 * Converts DeleteRoundRequestDto to and from a one-member JSON object. Unlike the round response
 * adapters, it treats RoundId as required: fromJson throws if the value is null or if the key
 * never appears.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteRoundRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteRoundRequestDto>() {
    private val options = JsonReader.Options.of("RoundId")
    private val roundIdAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "roundId")

    override fun fromJson(reader: JsonReader): DeleteRoundRequestDto {
        var roundId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for RoundId fails at once with an exception naming both the property
                // and the key.
                0 -> roundId = roundIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId", "RoundId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after the object closes, so {}, or an object holding only unknown
        // keys, ends here with a missing-property error.
        return DeleteRoundRequestDto(
            roundId = roundId ?: throw Util.missingProperty("roundId", "RoundId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteRoundRequestDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("RoundId")
        roundIdAdapter.toJson(writer, value.roundId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteRoundRequestDto)"
}
