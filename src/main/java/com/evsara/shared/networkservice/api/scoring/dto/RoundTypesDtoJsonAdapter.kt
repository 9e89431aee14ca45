/*
 * Reads and writes RoundTypesDto as an object whose single known key, RoundTypes, holds an array
 * of round type objects. The list adapter built in the constructor handles each element through
 * whatever adapter Moshi supplies for RoundTypeDto, and any other keys are skipped.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RoundTypesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoundTypesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("RoundTypes")

    /**
     * Types.newParameterizedType builds List<RoundTypeDto> so that Moshi can find an element
     * adapter. A bare List class would lose the element type.
     */
    private val listAdapter: JsonAdapter<List<RoundTypeDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RoundTypeDto::class.java),
            emptySet(), "roundTypes")

    override fun fromJson(reader: JsonReader): RoundTypesDto {
        var roundTypes: List<RoundTypeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent RoundTypes leaves the property null, not an empty list.
                0 -> roundTypes = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoundTypesDto(
            roundTypes = roundTypes
        )
    }

    override fun toJson(writer: JsonWriter, value: RoundTypesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RoundTypes")
        listAdapter.toJson(writer, value.roundTypes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoundTypesDto)"
    }
}
