/*
 * Maps CheckoutRequestDto to and from a JSON object with the keys "ReservationId", "UseBrasaVio"
 * and "csc", passing each value to a Moshi adapter created once in the constructor. fromJson
 * stores each recognised key in a nullable local, skips unknown keys, and builds the DTO only
 * after the closing brace. The two required fields reject both explicit nulls and absence, while
 * csc accepts either.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class CheckoutRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutRequestDto>() {
  /**
   * The order here fixes the indices 0, 1 and 2 matched in fromJson. Reordering these names
   * without changing the when branches would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ReservationId", "UseBrasaVio", "csc")

  private val reservationIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "reservationId")

  private val useBrasaVioAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "useBrasaVio")

  private val cscAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "csc")

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutRequestDto)"

  override fun fromJson(reader: JsonReader): CheckoutRequestDto {
      var reservationId: Int? = null
      var useBrasaVio: Boolean? = null
      var csc: String? = null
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
                  useBrasaVio = useBrasaVioAdapter.fromJson(reader)
                  if (useBrasaVio == null) {
                      throw Util.unexpectedNull("useBrasaVio", "UseBrasaVio", reader)
                  }
              }

              // There is no null check here, so {"ReservationId":5,"UseBrasaVio":true,"csc":null}
              // and the same object without csc both give csc = null.
              2 -> csc = cscAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Missing ReservationId or UseBrasaVio fails with missingProperty; for example,
      // {"ReservationId":5} throws for UseBrasaVio.
      return CheckoutRequestDto(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "ReservationId", reader),
          useBrasaVio = useBrasaVio ?: throw Util.missingProperty("useBrasaVio", "UseBrasaVio", reader),
          csc = csc
      )
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutRequestDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("ReservationId")
      reservationIdAdapter.toJson(writer, value_.reservationId)
      writer.name("UseBrasaVio")
      useBrasaVioAdapter.toJson(writer, value_.useBrasaVio)
      // The csc name is written even when the value is null. Whether the null actually appears in
      // the output depends on the writer's null-serialization setting.
      writer.name("csc")
      cscAdapter.toJson(writer, value_.csc)
      writer.endObject()
  }
}
