/*
 * Converts between a JSON object whose only recognised key is "Reservations" and a BookingsDto,
 * passing the array under that key to a Moshi list adapter for BookingDto elements. Reading and
 * writing both walk a single object and use that same key, and any other key met while reading is
 * skipped together with its value.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class BookingsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Reservations")

  private val bookingsAdapter: JsonAdapter<List<BookingDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookingDto::class.java), emptySet(), "bookings")

  override fun toString(): String = "GeneratedJsonAdapter(BookingsDto)"

  override fun fromJson(reader: JsonReader): BookingsDto {
      
      // Stays null when the key is absent, since no missing-property check follows the loop, so {}
      // reads as BookingsDto(bookings = null). A repeated key keeps the last value read.
      var bookings: List<BookingDto>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> bookings = bookingsAdapter.fromJson(reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return BookingsDto(
          bookings = bookings
      )
  }

  override fun toJson(writer: JsonWriter, value_: BookingsDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("Reservations")
      bookingsAdapter.toJson(writer, value_.bookings)
      writer.endObject()
  }
}
