/*
 * Serialises SetAllowFeedReactionsRequestDto as a JSON object with two required integers, ItemId
 * and AllowReactionType. fromJson reads the keys in any order and rejects a JSON null for either
 * as soon as it is read. It rejects a missing key after the object ends. toJson writes ItemId
 * first, then AllowReactionType.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for {@link SetAllowFeedReactionsRequestDto}.
 */
public class SetAllowFeedReactionsRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetAllowFeedReactionsRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ItemId", "AllowReactionType")

  /**
   * The single Int adapter reads and writes both fields, since each is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  public override fun fromJson(reader: JsonReader): SetAllowFeedReactionsRequestDto {
    var itemId: Int? = null
    var allowType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemId = intAdapter.fromJson(reader) ?: throw unexpectedNull("itemId", "ItemId", reader)
        }
        1 -> {
          // The Kotlin property is allowType while the JSON key is AllowReactionType, so errors
          // name both; for example, a payload of {"ItemId":5} fails in missingProperty with
          // allowType and AllowReactionType.
          allowType = intAdapter.fromJson(reader)
              ?: throw unexpectedNull("allowType", "AllowReactionType", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetAllowFeedReactionsRequestDto(
        itemId = itemId ?: throw missingProperty("itemId", "ItemId", reader),
        allowType = allowType ?: throw missingProperty("allowType", "AllowReactionType", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SetAllowFeedReactionsRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ItemId")
    intAdapter.toJson(writer, value_.itemId)
    writer.name("AllowReactionType")
    intAdapter.toJson(writer, value_.allowType)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("SetAllowFeedReactionsRequestDto").append(')')
  }
}
