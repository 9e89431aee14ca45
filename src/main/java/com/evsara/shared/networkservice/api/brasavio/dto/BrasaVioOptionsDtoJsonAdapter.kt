/*
 * Converts BrasaVioOptionsDto to and from a JSON object by stepping through Moshi's streaming
 * reader and writer directly. The entries of the list are handled by an adapter taken once from
 * the Moshi instance passed in at construction.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps the "Options" key to a list of BrasaVioOptionDto; every other key in the object is read
 * past and dropped.
 */
class BrasaVioOptionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrasaVioOptionsDto>() {
    /**
     * selectName against this table returns 0 for an exact, case-sensitive "Options" name and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Options")

    private val listAdapter: JsonAdapter<List<BrasaVioOptionDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BrasaVioOptionDto::class.java),
            emptySet(),
            "options",
        )

    override fun fromJson(reader: JsonReader): BrasaVioOptionsDto {
        // Stays null if the key never appears, so a missing key gives null rather than an empty
        // list; if the key repeats, the last value read wins.
        var options: List<BrasaVioOptionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> options = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrasaVioOptionsDto(options = options)
    }

    override fun toJson(
        writer: JsonWriter,
        value: BrasaVioOptionsDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Options")
        listAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrasaVioOptionsDto)"
}
