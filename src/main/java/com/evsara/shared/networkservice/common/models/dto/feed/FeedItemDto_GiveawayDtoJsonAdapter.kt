/*
 * Reads and writes FeedItemDto.GiveawayDto as a JSON object whose only recognised key is Id. Any
 * other key is skipped on read, and writing emits just Id.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedItemDto_GiveawayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemDto.GiveawayDto>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "Id"
    )
    val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "id"
    )


    /**
     * An object without Id, such as {}, yields a GiveawayDto whose id is null; if Id is repeated,
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): FeedItemDto.GiveawayDto {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = integerAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return FeedItemDto.GiveawayDto(id)
    }

    /**
     * Throws on a null giveaway instead of writing JSON null; wrap the adapter with nullSafe()
     * when null must be written.
     */
    override fun toJson(writer: JsonWriter, _value: FeedItemDto.GiveawayDto?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        integerAdapter.toJson(writer, _value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FeedItemDto.GiveawayDto" + ")"
    }
}
