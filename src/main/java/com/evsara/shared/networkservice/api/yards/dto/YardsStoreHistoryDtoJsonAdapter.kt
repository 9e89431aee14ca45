/*
 * Converts between a JSON object holding one "Items" array and YardsStoreHistoryDto. fromJson
 * scans the object's keys, hands the array to a list adapter that Moshi builds for the item type,
 * and skips every other key. toJson writes the same "Items" key back.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class YardsStoreHistoryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YardsStoreHistoryDto>() {
  /**
   * selectName returns 0 for "Items" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Items")

  private val itemsAdapter: JsonAdapter<List<YardsStoreHistoryItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      YardsStoreHistoryItemDto::class.java), emptySet(), "items")

  public override fun fromJson(reader: JsonReader): YardsStoreHistoryDto {
    // Stays null when "Items" is missing; if the key repeats, the last value wins.
    var items: List<YardsStoreHistoryItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YardsStoreHistoryDto(
        items = items,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: YardsStoreHistoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * The capacity 42 equals the output length: 21 characters for "GeneratedJsonAdapter(", 20 for
   * the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("YardsStoreHistoryDto").append(')') }
}
