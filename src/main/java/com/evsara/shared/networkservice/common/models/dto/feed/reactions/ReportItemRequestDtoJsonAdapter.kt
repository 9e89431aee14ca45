/*
 * Converts ReportItemRequestDto to and from a JSON object keyed Reason, Text and ItemId. fromJson
 * accepts the keys in any order and keeps the last value seen for a repeated key. It checks that
 * both integers were present only after endObject. toJson always emits all three keys in
 * declaration order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for {@link ReportItemRequestDto}.
 */
public class ReportItemRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReportItemRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Reason", "Text", "ItemId")

  /**
   * This one adapter is shared by Reason and ItemId, since both are non-null Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reason")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): ReportItemRequestDto {
    var reason: Int? = null
    var text: String? = null
    var itemId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for Reason throws at once, while an absent Reason is only caught
          // by missingProperty when the object is built.
          reason = intAdapter.fromJson(reader) ?: throw unexpectedNull("reason", "Reason", reader)
        }
        1 -> {
          text = stringAdapter.fromJson(reader)
        }
        2 -> {
          itemId = intAdapter.fromJson(reader) ?: throw unexpectedNull("itemId", "ItemId", reader)
        }
        -1 -> {
          // An unknown key is skipped together with its whole value, nested objects and arrays
          // included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportItemRequestDto(
        reason = reason ?: throw missingProperty("reason", "Reason", reader),
        text = text,
        itemId = itemId ?: throw missingProperty("itemId", "ItemId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReportItemRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Reason")
    intAdapter.toJson(writer, value_.reason)
    writer.name("Text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("ItemId")
    intAdapter.toJson(writer, value_.itemId)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ReportItemRequestDto").append(')')
  }
}
