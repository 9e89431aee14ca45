/*
 * Converts a GetProfileDataRequestDto to and from a JSON object with a single required
 * "CustomerGuid" string. fromJson skips unknown keys and fails if the key is missing or its value
 * is null. toJson rejects a null DTO and writes the one key.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProfileDataRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProfileDataRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("CustomerGuid")

    private val guidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "guid")

    override fun fromJson(reader: JsonReader): GetProfileDataRequestDto {
        var guid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is an error here, since guid is a non-null String.
                    guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "CustomerGuid", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A guid that is still null after endObject means the key never appeared; for example, an
        // empty object {} fails here.
        return GetProfileDataRequestDto(
            guid = guid ?: throw Util.missingProperty("guid", "CustomerGuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProfileDataRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CustomerGuid")
        guidAdapter.toJson(writer, value.guid)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(GetProfileDataRequestDto)") }
}
