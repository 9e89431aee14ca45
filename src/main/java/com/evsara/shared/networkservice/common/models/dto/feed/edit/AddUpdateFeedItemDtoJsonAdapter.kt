/*
 * Converts AddUpdateFeedItemDto to and from a JSON object with one key, Item, whose value is
 * handed to the FeedItemDto adapter that Moshi supplies.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddUpdateFeedItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddUpdateFeedItemDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Item")
    private val itemAdapter: JsonAdapter<FeedItemDto?> = moshi.adapter(FeedItemDto::class.java,
        emptySet(), "item")


    override fun fromJson(reader: JsonReader): AddUpdateFeedItemDto {
        var item: FeedItemDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Item is nullable and has no default, so an absent key and a JSON null both give
                // a null item; a repeated key keeps the last value.
                0 -> item = itemAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than Item are skipped together with their values, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddUpdateFeedItemDto(item = item)
    }

    /**
     * A null DTO is refused; the Item key is always written, and its possibly null value is passed
     * to the item adapter.
     */
    override fun toJson(writer: JsonWriter, value_: AddUpdateFeedItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Item")
        itemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(AddUpdateFeedItemDto)"

}
