/*
 * Converts GetGiveawayDetailsRequestDto to and from a JSON object whose only key, Id, holds the
 * required Int id. Reading accepts Id anywhere among other keys and skips the others; writing
 * emits exactly that one key.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGiveawayDetailsRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGiveawayDetailsRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GetGiveawayDetailsRequestDto {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for Id throws at once; if Id is repeated, the last value wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without Id, such as {}, reaches this line with id still null and throws a
        // missing-property error.
        return GetGiveawayDetailsRequestDto(id ?: throw Util.missingProperty("id", "Id", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetGiveawayDetailsRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetGiveawayDetailsRequestDto)"
}
