/*
 * Maps a JSON object holding one TeeBoxes array to TeeBoxesDto and back, handing the array to a
 * list adapter obtained from Moshi.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TeeBoxesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeeBoxesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("TeeBoxes")
    /**
     * Moshi resolves this from the parameterized type List<TeeBoxDto>, so each array element is
     * read and written by whatever adapter Moshi holds for TeeBoxDto.
     */
    private val teeBoxesAdapter: JsonAdapter<List<TeeBoxDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TeeBoxDto::class.java),
        emptySet<Annotation>(),
        "teeBoxes"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TeeBoxesDto {
        var teeBoxes: List<TeeBoxDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> teeBoxes = teeBoxesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the TeeBoxes key never appears, the DTO is built with a null list, not an empty one.
        return TeeBoxesDto(teeBoxes = teeBoxes)
    }

    override fun toJson(writer: JsonWriter, value: TeeBoxesDto?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("TeeBoxes")
        teeBoxesAdapter.toJson(writer, value.teeBoxes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeeBoxesDto)"
}
