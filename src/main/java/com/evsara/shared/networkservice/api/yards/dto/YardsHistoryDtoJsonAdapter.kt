/*
 * Converts YardsHistoryDto to and from a JSON object with a single key, YardBalance, whose value
 * is a list. The list delegate is built once from a parameterized List type and handles each
 * element through whatever adapter Moshi supplies for YardsHistoryItemDto. Any other keys are
 * skipped when reading.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YardsHistoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<YardsHistoryDto>() {

    /**
     * Index 0 is YardBalance, which fills the property items. An empty object, or a JSON null
     * value, leaves items null, while [] gives an empty list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("YardBalance")
    private val nullableYardBalanceAdapter = moshi.adapter<List<YardsHistoryItemDto>?>(
        com.squareup.moshi.Types.newParameterizedType(
            List::class.java,
            YardsHistoryItemDto::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): YardsHistoryDto {
        var yardBalance: List<YardsHistoryItemDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> yardBalance = nullableYardBalanceAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value drops an unknown key without losing the
                    // reader's position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return YardsHistoryDto(items = yardBalance)
    }

    override fun toJson(writer: JsonWriter, value: YardsHistoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("YardBalance")
        nullableYardBalanceAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YardsHistoryDto)"
}
