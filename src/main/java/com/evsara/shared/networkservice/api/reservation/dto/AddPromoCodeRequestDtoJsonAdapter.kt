/*
 * Reads and writes AddPromoCodeRequestDto as a JSON object with the keys ReservationId and
 * PromoCode. fromJson fills two nullable locals while scanning keys, skips any other keys, and
 * builds the DTO only after the object closes. toJson writes both keys in that fixed order.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPromoCodeRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddPromoCodeRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ReservationId", "PromoCode")

  private val reservationIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "reservationId")

  private val promoCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promoCode")

  override fun fromJson(reader: JsonReader): AddPromoCodeRequestDto {
    var reservationId: Int? = null
    var promoCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 by position in options, or -1 for any other key. A repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> reservationId = reservationIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservationId", "ReservationId", reader)
        1 -> promoCode = promoCodeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("promoCode", "PromoCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested value, so an unknown object or array cannot leave
          // the reader out of position.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was present with a null value has already failed with unexpectedNull. A key that
    // never appeared fails here with missingProperty, and reservationId is checked first.
    return AddPromoCodeRequestDto(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "ReservationId", reader),
        promoCode = promoCode ?: throw Util.missingProperty("promoCode", "PromoCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AddPromoCodeRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ReservationId")
    reservationIdAdapter.toJson(writer, value.reservationId)
    writer.name("PromoCode")
    promoCodeAdapter.toJson(writer, value.promoCode)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(AddPromoCodeRequestDto)"
}
