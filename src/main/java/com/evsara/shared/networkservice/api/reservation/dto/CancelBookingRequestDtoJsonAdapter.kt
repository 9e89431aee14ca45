/*
 * Reads and writes CancelBookingRequestDto as a JSON object with the keys "ReservationId" and
 * "Notes". The options table and both field adapters are built once per instance from the Moshi
 * passed in. fromJson maps each selectName index back to that key's position in the table. Both
 * fields are required, so an explicit null or a missing key makes reading fail instead of building
 * a partial object.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class CancelBookingRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancelBookingRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ReservationId", "Notes")

  private val reservationIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "reservationId")

  private val notesAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "notes")

  override fun toString(): String = "GeneratedJsonAdapter(CancelBookingRequestDto)"

  override fun fromJson(reader: JsonReader): CancelBookingRequestDto {
      // These nullable locals record whether each key has been seen. They become non-null
      // constructor arguments only after the whole object has been consumed.
      var reservationId: Int? = null
      var notes: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  reservationId = reservationIdAdapter.fromJson(reader)
                  if (reservationId == null) {
                      throw Util.unexpectedNull("reservationId", "ReservationId", reader)
                  }
              }

              1 -> {
                  notes = notesAdapter.fromJson(reader)
                  // Example: {"ReservationId":3,"Notes":null} stops here with an unexpected-null
                  // error that names both notes and Notes.
                  if (notes == null) {
                      throw Util.unexpectedNull("notes", "Notes", reader)
                  }
              }

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return CancelBookingRequestDto(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "ReservationId", reader),
          notes = notes ?: throw Util.missingProperty("notes", "Notes", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: CancelBookingRequestDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are always written in the same order, ReservationId then Notes, whatever order they
      // were read in.
      writer.beginObject()
      writer.name("ReservationId")
      reservationIdAdapter.toJson(writer, value_.reservationId)
      writer.name("Notes")
      notesAdapter.toJson(writer, value_.notes)
      writer.endObject()
  }
}
