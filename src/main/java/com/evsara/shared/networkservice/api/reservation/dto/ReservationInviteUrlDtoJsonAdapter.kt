/*
 * Maps ReservationInviteUrlDto to and from the object {"Url": ...}. toJson always writes the Url
 * key. fromJson skips any other key and never fails on content: a missing key and a JSON null both
 * give url = null, and an empty object {} does the same.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationInviteUrlDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationInviteUrlDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Url")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * A null DTO is rejected, while a null url inside it is passed to the String adapter.
   */
  override fun toJson(writer: JsonWriter, `value_`: ReservationInviteUrlDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Url")
    urlAdapter.toJson(writer, `value_`.url)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ReservationInviteUrlDto {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object before building the DTO keeps the reader positioned correctly for the
    // caller.
    reader.endObject()
    return ReservationInviteUrlDto(
        url = url,
    )
  }

  /**
   * 21 + 23 + 1 = 45 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReservationInviteUrlDto").append(')') }
}
