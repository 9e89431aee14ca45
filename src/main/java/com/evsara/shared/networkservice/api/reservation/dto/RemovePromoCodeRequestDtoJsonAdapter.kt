/*
 * Serializes RemovePromoCodeRequestDto as an object with two required integer keys, ReservationId
 * and PromoCodeCustomerId. Both fields share a single Int adapter. toJson writes the keys in a
 * fixed order. fromJson reads them in any order, skips unknown keys, and throws if either key is
 * null or absent.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemovePromoCodeRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemovePromoCodeRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ReservationId", "PromoCodeCustomerId")

  /**
   * One adapter serves both integer fields, so swapping it changes how reservationId and codeId
   * are both read and written.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "reservationId")

  override fun toJson(writer: JsonWriter, `value_`: RemovePromoCodeRequestDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ReservationId")
    integerAdapter.toJson(writer, `value_`.reservationId)
    writer.name("PromoCodeCustomerId")
    // The property is named codeId, but its key comes from options index 1, not from the property
    // name.
    integerAdapter.toJson(writer, `value_`.codeId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RemovePromoCodeRequestDto {
    var reservationId: Int? = null
    var codeId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "ReservationId", reader)
        // Index 1 matches the second name in options, PromoCodeCustomerId.
        1 -> codeId = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeId",
            "PromoCodeCustomerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both keys are missing the error names reservationId.
    return RemovePromoCodeRequestDto(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "ReservationId", reader),
        codeId = codeId ?: throw Util.missingProperty("codeId", "PromoCodeCustomerId", reader),
    )
  }

  /**
   * 21 + 25 + 1 = 47, the exact length of the string built.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemovePromoCodeRequestDto").append(')') }
}
