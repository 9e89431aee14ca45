/*
 * Converts AddFeedItemDto to and from a JSON object with the keys "Item" and "YardsInfo". Each
 * value is handed to a nested adapter that is fetched from Moshi once, in the constructor. Reading
 * matches key names against a prebuilt options table, and writing emits both keys in a fixed
 * order. Both fields are nullable, so no key is required.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddFeedItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddFeedItemDto>() {
    /**
     * fromJson's when-branches rely on this index order: 0 is "Item" and 1 is "YardsInfo".
     * Reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Item", "YardsInfo")

    private val itemAdapter: JsonAdapter<FeedItemDto?> = moshi.adapter<FeedItemDto?>(FeedItemDto::class.java,
        emptySet(), "item")

    private val yardsInfoAdapter: JsonAdapter<YardsInfoDto?> =
        moshi.adapter<YardsInfoDto?>(YardsInfoDto::class.java, emptySet(),
            "yardsInfo")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AddFeedItemDto {
        reader.beginObject()
        // These stay null when a key is missing, so {} yields AddFeedItemDto(null, null). A
        // repeated key overwrites the earlier value, so the last one wins.
        var _item: FeedItemDto? = null
        var _yardsInfo: YardsInfoDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _item = itemAdapter.fromJson(reader)
                1 -> _yardsInfo = yardsInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name, otherwise the next
                    // selectName would land on the unread value.
                    reader.skipValue()
                }
            }
        }
        // This closes the object so the reader sits after the closing brace for whatever reads
        // next.
        reader.endObject()
        return AddFeedItemDto(
            item = _item,
            yardsInfo = _yardsInfo,
        )
    }

    override fun toJson(writer: JsonWriter, dto: AddFeedItemDto?) {
        // A null top-level value is rejected instead of being written as JSON null. Callers that
        // need null output must wrap this adapter with nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Item")
        // A null item is passed straight to the nested adapter, which decides how it is written.
        itemAdapter.toJson(writer, dto.item)
        writer.name("YardsInfo")
        yardsInfoAdapter.toJson(writer, dto.yardsInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddFeedItemDto)"
}
