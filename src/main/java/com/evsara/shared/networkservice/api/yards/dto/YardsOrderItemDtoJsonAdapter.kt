/*
 * Converts YardsOrderItemDto to and from a one-key JSON object. The nested Item value goes to
 * whichever adapter Moshi supplies for YardsStoreHistoryItemDto. Reading and writing share the
 * same key table, and unknown keys are skipped on read.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YardsOrderItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<YardsOrderItemDto>() {

    /**
     * Index 0 in this table is the value that fromJson's when branch matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Item")

    private val itemAdapter: JsonAdapter<YardsStoreHistoryItemDto?> =
        moshi.adapter(YardsStoreHistoryItemDto::class.java, emptySet(), "item")

    /**
     * If Item is absent, item stays null and the wrapper is still returned.
     */
    override fun fromJson(reader: JsonReader): YardsOrderItemDto {
        var item: YardsStoreHistoryItemDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = itemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return YardsOrderItemDto(item)
    }

    override fun toJson(writer: JsonWriter, obj: YardsOrderItemDto?) {
        // A null object throws here instead of being written as JSON null.
        if (obj == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        for (name in options.strings()) {
            writer.name(name)
            when (name) {
                "Item" -> itemAdapter.toJson(writer, obj.item)
            }
        }
        writer.endObject()
    }

    /**
     * Capacity 39 matches the string: 21 prefix characters, 17 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("YardsOrderItemDto").append(')')
    }
}
