/*
 * Converts PriceAdjustmentDto to and from a JSON object with Name and Amount keys. Reading walks
 * the object once, matches each key against a prebuilt options table and hands each value to an
 * adapter obtained from Moshi. Writing emits both keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceAdjustmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAdjustmentDto>() {
  /**
   * The order of keys here sets the indices that selectName returns, so the when branches below
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name",
      "Amount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): PriceAdjustmentDto {
    var name: String? = null
    // Keys absent from the input stay null, so an empty object yields PriceAdjustmentDto(null,
    // null).
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> name = stringAdapter.fromJson(reader)
      1 -> amount = doubleAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return PriceAdjustmentDto(
        name = name,
        amount = amount
    )
  }

  override fun toJson(writer: JsonWriter, value: PriceAdjustmentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(PriceAdjustmentDto)")
  }
}
