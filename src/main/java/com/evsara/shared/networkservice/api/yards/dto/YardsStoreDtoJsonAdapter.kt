/*
 * Converts YardsStoreDto to and from a JSON object with the keys TotalYards and Items. Decoding
 * fills fields by key index and skips unknown keys. Encoding writes both keys in table order and
 * passes the list to a Moshi adapter built for a List of YardStoreItemDto.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class YardsStoreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<YardsStoreDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("TotalYards", "Items")

    private val totalYardsAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalYards")

    /**
     * The parameterized List type lets Moshi find an adapter for the element class, so each array
     * entry decodes as a YardStoreItemDto.
     */
    private val itemsAdapter: JsonAdapter<List<YardStoreItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, YardStoreItemDto::class.java),
            emptySet(),
            "items"
        )

    /**
     * A missing key leaves its field null. Index 0 fills totalYards and index 1 fills items,
     * following the options order.
     */
    override fun fromJson(reader: JsonReader): YardsStoreDto {
        var totalYards: Int? = null
        var items: List<YardStoreItemDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalYards = totalYardsAdapter.fromJson(reader)
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return YardsStoreDto(totalYards, items)
    }

    override fun toJson(writer: JsonWriter, obj: YardsStoreDto?) {
        // A null object throws instead of being written as JSON null.
        if (obj == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        for (name in options.strings()) {
            writer.name(name)
            when (name) {
                "TotalYards" -> totalYardsAdapter.toJson(writer, obj.totalYards)
                "Items" -> itemsAdapter.toJson(writer, obj.items)
            }
        }
        writer.endObject()
    }

    /**
     * Capacity 35 equals 21 prefix characters, 13 for YardsStoreDto and one parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("YardsStoreDto").append(')')
    }
}
