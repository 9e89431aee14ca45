/*
 * Converts VersionInfoDto to and from a JSON object with the keys AndroidMinVersion and
 * AndroidOptionalVersion. fromJson matches each name by its index in the options table and skips
 * names outside it. toJson writes both keys in the same order. One nullable Int adapter from the
 * Moshi instance serves both fields.
 */
package com.evsara.shared.networkservice.common.api.version.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VersionInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VersionInfoDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("AndroidMinVersion", "AndroidOptionalVersion")

    /**
     * Shared by minimum and optional. The "minimum" argument is only a label Moshi uses if it
     * cannot build the adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "minimum")

    override fun fromJson(reader: JsonReader): VersionInfoDto {
        reader.beginObject()
        var minimum: Int? = null
        var optional: Int? = null
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order of the names given to options, so reordering that
            // list without the branches would swap the two fields.
            when (reader.selectName(options)) {
                0 -> minimum = nullableIntAdapter.fromJson(reader)
                1 -> optional = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A field missing from the input stays null, because no key is required.
        reader.endObject()
        return VersionInfoDto(
            minimum = minimum,
            optional = optional,
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AndroidMinVersion")
        nullableIntAdapter.toJson(writer, value.minimum)
        writer.name("AndroidOptionalVersion")
        nullableIntAdapter.toJson(writer, value.optional)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VersionInfoDto)"
}
