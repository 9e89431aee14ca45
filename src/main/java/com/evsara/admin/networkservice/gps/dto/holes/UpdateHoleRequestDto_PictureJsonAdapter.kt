/*
 * Converts one picture of a hole update, a URL and an order number, between JSON and
 * UpdateHoleRequestDto.Picture. Unlike the nullable adapters, this one requires both fields.
 * Reading fails on a null value at once, and fails again after the object ends on a key that never
 * appeared. Each error names both the field and its JSON key.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateHoleRequestDto_PictureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateHoleRequestDto.Picture>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Url", "Order")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * The capacity of 52 only sizes the builder; the text is the same either way.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UpdateHoleRequestDto.Picture").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateHoleRequestDto.Picture {
    var url: String? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "Url", reader)
        1 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "Order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"Url":"a.png"} reads without error, then fails here because order is still
    // null.
    return UpdateHoleRequestDto.Picture(
        url = url ?: throw Util.missingProperty("url", "Url", reader),
        order = order ?: throw Util.missingProperty("order", "Order", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateHoleRequestDto.Picture?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("Order")
    orderAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
