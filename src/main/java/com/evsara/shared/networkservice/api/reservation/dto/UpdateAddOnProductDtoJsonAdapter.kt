/*
 * Converts UpdateAddOnProductDto to and from an object with the keys ProductId, Selected and
 * Quantity. Two primitive adapters do the work: one Int adapter shared by productId and quantity,
 * and one Boolean adapter. fromJson accepts the keys in any order and skips unknown ones. Each
 * field is required: a JSON null throws unexpectedNull while reading, and a missing key throws
 * missingProperty when the DTO is built.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAddOnProductDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateAddOnProductDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId",
      "Selected", "Quantity")

  /**
   * Serves productId and quantity alike, since both are plain Int values.
   */
  private val productIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "productId")

  private val selectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  override fun toJson(writer: JsonWriter, `value_`: UpdateAddOnProductDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    productIdAdapter.toJson(writer, `value_`.productId)
    writer.name("Selected")
    selectedAdapter.toJson(writer, `value_`.selected)
    writer.name("Quantity")
    // Quantity goes through the same Int adapter as ProductId.
    productIdAdapter.toJson(writer, `value_`.quantity)
    writer.endObject()
  }

  /**
   * Each local stays null until its key is read, which is how missing keys are detected after the
   * loop.
   */
  override fun fromJson(reader: JsonReader): UpdateAddOnProductDto {
    var productId: Int? = null
    var selected: Boolean? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "ProductId", reader)
        1 -> selected = selectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
            "Selected", reader)
        // Index 2 is Quantity in options; a null here is reported under the name quantity.
        2 -> quantity = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "Quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked in order productId, selected, quantity, so {"Quantity":1} fails on productId first.
    return UpdateAddOnProductDto(
        productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
        selected = selected ?: throw Util.missingProperty("selected", "Selected", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "Quantity", reader),
    )
  }

  /**
   * 21 + 21 + 1 = 43, the exact length of the result.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateAddOnProductDto").append(')') }
}
