/*
 * Converts GetFeedItemRequestDto to and from a JSON object with a single Id key. Reading walks the
 * object's names, keeps the Id value and skips every other name with its value. Writing always
 * emits Id.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GetFeedItemRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetFeedItemRequestDto>() {
    /**
     * With selectName, a name matching Id returns index 0 and any other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "id")

    override fun fromJson(reader: JsonReader): GetFeedItemRequestDto {
        reader.beginObject()
        var id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for Id throws here. If Id appears twice, the later value overwrites
                // the earlier one.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "Id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that never contained Id reaches this point with id still null, so
        // missingProperty is thrown.
        return GetFeedItemRequestDto(
            id = id ?: throw Util.missingProperty("id", "Id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetFeedItemRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Id")
            intAdapter.toJson(writer, value.id)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetFeedItemRequestDto)"
    }
}
