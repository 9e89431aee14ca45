/*
 * Converts GetGiveawayEntriesRequestDto to and from a JSON object with the single required key Id,
 * read and written through the Moshi Int adapter. Reading ignores every other key. The DTO is
 * built only after endObject, so a missing Id is reported once the whole object has been consumed.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGiveawayEntriesRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGiveawayEntriesRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GetGiveawayEntriesRequestDto {
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for Id throws unexpectedNull; a later duplicate Id overwrites an
                    // earlier one.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetGiveawayEntriesRequestDto(id = id ?: throw Util.missingProperty("id", "Id", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetGiveawayEntriesRequestDto?) {
        // A null DTO is rejected here; a caller that needs to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetGiveawayEntriesRequestDto)"
}
