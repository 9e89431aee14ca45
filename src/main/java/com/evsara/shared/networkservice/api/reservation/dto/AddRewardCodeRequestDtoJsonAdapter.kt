/*
 * Maps AddRewardCodeRequestDto to and from a JSON object with the integer keys ReservationId and
 * PromoCodeId. Both fields go through a single Int adapter. fromJson gathers them into nullable
 * locals, ignores unknown keys, and checks for missing ones only after endObject. toJson writes
 * both keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddRewardCodeRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddRewardCodeRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ReservationId", "PromoCodeId")

  /**
   * This one primitive Int adapter serves both fields. The reservationId label is only the name
   * given at lookup, and PromoCodeId is read and written through the same instance.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "reservationId")

  override fun fromJson(reader: JsonReader): AddRewardCodeRequestDto {
    var reservationId: Int? = null
    var promoCodeId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null on either key fails immediately with unexpectedNull instead of leaving the
        // local null.
        0 -> reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "ReservationId", reader)
        1 -> promoCodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCodeId",
            "PromoCodeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys fail here. If both keys are missing, the error names reservationId, because it
    // is checked first.
    return AddRewardCodeRequestDto(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "ReservationId",
            reader),
        promoCodeId = promoCodeId ?: throw Util.missingProperty("promoCodeId", "PromoCodeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AddRewardCodeRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ReservationId")
    intAdapter.toJson(writer, value.reservationId)
    writer.name("PromoCodeId")
    intAdapter.toJson(writer, value.promoCodeId)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(AddRewardCodeRequestDto)"
}
