/*
 * Reads and writes ProfileFeedItemsDto as a JSON object with a single Items key. It hands the list
 * itself to an adapter for List<FeedItemDto> obtained from Moshi.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileFeedItemsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileFeedItemsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Items")

    /**
     * The parameterized type keeps the element type, so each array element is parsed as a
     * FeedItemDto rather than as a generic map.
     */
    private val nullableListOfFeedItemDtoAdapter: JsonAdapter<List<FeedItemDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FeedItemDto::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ProfileFeedItemsDto {
        var items: List<FeedItemDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> items = nullableListOfFeedItemDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If Items never appears, items stays null, and the DTO is still built without an error.
        return ProfileFeedItemsDto(
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileFeedItemsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Items")
        // The Items name is always written, and a null list is passed to the delegate adapter as
        // it is.
        nullableListOfFeedItemDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileFeedItemsDto)"
}
