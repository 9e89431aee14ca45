/*
 * Converts RemovePinPlacementRequestDto to and from a one-key JSON object such as {"HoleId": 5}.
 * fromJson skips any other keys and throws if HoleId is absent or null. toJson writes only that
 * key.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonValueWriter

import com.squareup.moshi.internal.Util as JsonErrors

class RemovePinPlacementRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemovePinPlacementRequestDto>() {

    /**
     * HoleId is the only known name, so selectName yields 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("HoleId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "holeId")

    override fun toString(): String = "GeneratedJsonAdapter(RemovePinPlacementRequestDto)"

    override fun fromJson(reader: JsonReader): RemovePinPlacementRequestDto {
        var holeId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If HoleId appears twice in the input, each read overwrites holeId, so the
                    // last value wins.
                    holeId = intAdapter.fromJson(reader)
                    if (holeId == null) {
                        throw JsonErrors.unexpectedNull("holeId", "HoleId", reader)
                    }
                }
            }
        }
        reader.endObject()

        if (holeId == null) throw JsonErrors.missingProperty("holeId", "HoleId", reader)

        return RemovePinPlacementRequestDto(
            holeId = holeId,
        )
    }

    override fun toJson(writer: JsonValueWriter, dto: RemovePinPlacementRequestDto?) {
        // A null DTO cannot be written as JSON null by this method, so callers that need that must
        // wrap the adapter with nullSafe().
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("HoleId")
        intAdapter.toJson(writer, dto.holeId)
        writer.endObject()
    }
}
