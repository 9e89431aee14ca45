/*
 * Converts HolesDto to and from JSON. It hands the Holes array to a Moshi list adapter built over
 * HoleDto, whose elements Moshi converts with the adapter it resolves for HoleDto.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class HolesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HolesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Holes"
    )

    private val listOfHoleDtoAdapter: JsonAdapter<List<HoleDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HoleDto::class.java),
        emptySet(), "holes")

    /**
     * Without a Holes key, or with only unknown keys, the result carries null holes rather than an
     * empty list.
     */
    override fun fromJson(reader: JsonReader): HolesDto {
        var holes: List<HoleDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> holes = listOfHoleDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HolesDto(
            holes = holes
        )
    }

    /**
     * Rejects a null value with NullPointerException; otherwise writes a one-key object.
     */
    override fun toJson(writer: JsonWriter, value_: HolesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Holes")
        listOfHoleDtoAdapter.toJson(writer, value_.holes)
        writer.endObject()
    }

    /**
     * 30 is the exact length of the result: 21 for the prefix, plus 8 for HolesDto, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HolesDto").append(')')
    }
}
