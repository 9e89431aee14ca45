/*
 * Converts DeleteFeedItemRequestDto to and from a single-key JSON object {"Id": <int>}. fromJson
 * ignores every other key and throws if "Id" is null or absent. toJson writes just that one key.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteFeedItemRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteFeedItemRequestDto>() {
    /**
     * With only one name, selectName returns 0 for "Id" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "id")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): DeleteFeedItemRequestDto {
        reader.beginObject()
        // Nullable so a missing "Id" can be detected; if "Id" repeats, the last value wins.
        var _id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown value so the loop can read the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when no "Id" key was seen, for example with {}.
        return DeleteFeedItemRequestDto(
            id = _id ?: throw Util.missingProperty("id", "Id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, dto: DeleteFeedItemRequestDto?) {
        // A null DTO throws instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, dto.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteFeedItemRequestDto)"
}
