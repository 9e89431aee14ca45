/*
 * Serializes GetReservationInviteUrlRequestDto as the one-key JSON object {"ReservationId": n} and
 * parses it back. Reading skips any other keys but throws if ReservationId is null or never
 * appears.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class GetReservationInviteUrlRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetReservationInviteUrlRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ReservationId")

  private val reservationIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "reservationId")

  override fun toString(): String = "GeneratedJsonAdapter(GetReservationInviteUrlRequestDto)"

  override fun fromJson(reader: JsonReader): GetReservationInviteUrlRequestDto {
      // Null means the key has not been seen yet. A repeated ReservationId key overwrites the
      // earlier value, so {"ReservationId":1,"ReservationId":2} reads as 2.
      var reservationId: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  reservationId = reservationIdAdapter.fromJson(reader)
                  if (reservationId == null) {
                      throw Util.unexpectedNull("reservationId", "ReservationId", reader)
                  }
              }

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // This consumes the unknown key's value as well, so the loop next sees a name
                  // again and not an orphaned value.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Example: {} reaches this point with reservationId still null and fails with a
      // missing-property error for reservationId/ReservationId.
      return GetReservationInviteUrlRequestDto(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "ReservationId", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationInviteUrlRequestDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("ReservationId")
      reservationIdAdapter.toJson(writer, value_.reservationId)
      writer.endObject()
  }
}
