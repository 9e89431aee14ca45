/*
 * Reads and writes ReleaseReservationRequestDto as the one-key object {"ReservationId": n}.
 * fromJson scans the keys, skips unknown ones, and builds the DTO only after the object is closed.
 * The id is required in two ways. A JSON null fails at once with unexpectedNull. A missing key
 * fails after endObject with missingProperty.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseReservationRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReleaseReservationRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ReservationId")

  /**
   * This adapter is looked up by the primitive int type, so it is not the nullable variant used
   * for optional fields.
   */
  private val reservationIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "reservationId")

  override fun toJson(writer: JsonWriter, `value_`: ReleaseReservationRequestDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ReservationId")
    reservationIdAdapter.toJson(writer, `value_`.reservationId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ReleaseReservationRequestDto {
    // Kept nullable so that a key never seen can be told apart from a value that was read.
    var reservationId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = reservationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "ReservationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"Other":1}, the unknown key is skipped, reservationId stays null and missingProperty is
    // thrown here.
    return ReleaseReservationRequestDto(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "ReservationId", reader),
    )
  }

  /**
   * 21 characters of prefix, plus 28 for the type name, plus 1 for the closing parenthesis make
   * 50.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ReleaseReservationRequestDto").append(')') }
}
