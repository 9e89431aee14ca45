/*
 * Reads and writes SendValidationRequestDto as a JSON object with a single required string,
 * EmailAddress. fromJson walks every name in the object, keeps only EmailAddress, and discards
 * other names with their values. It fails when the field is null or missing, and toJson writes the
 * one field.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SendValidationRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendValidationRequestDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("EmailAddress")

  private val emailAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(SendValidationRequestDto)"

  override fun fromJson(reader: JsonReader): SendValidationRequestDto {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null raises an error naming both email and EmailAddress, and if the name
        // repeats, the last value wins.
        0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "EmailAddress", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Email is still null at this point only when the object lacked EmailAddress, which throws.
    return SendValidationRequestDto(
        email = email ?: throw Util.missingProperty("email", "EmailAddress", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SendValidationRequestDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EmailAddress")
    emailAdapter.toJson(writer, `value`.email)
    writer.endObject()
  }
}
