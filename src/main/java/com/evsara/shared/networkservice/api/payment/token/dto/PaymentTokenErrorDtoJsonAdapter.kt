/*
 * Reads and writes PaymentTokenErrorDto as a JSON object. fromJson matches each key against the
 * fixed options list, hands its value to the adapter for that type, and builds the object once the
 * closing brace is consumed. toJson writes all three keys in the same order under the same names.
 */
package com.evsara.shared.networkservice.api.payment.token.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentTokenErrorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentTokenErrorDto>() {
  /**
   * Indices here must match the when branches in fromJson: 0 is title, 1 is detail, 2 is
   * statusCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "detail", "statusCode")

  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

  override fun fromJson(reader: JsonReader): PaymentTokenErrorDto {
    // A key that is missing leaves its field null, and a key that repeats overwrites the earlier
    // value.
    var title: String? = null
    var details: String? = null
    var statusCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)

        1 -> details = stringAdapter.fromJson(reader)

        2 -> statusCode = nullableIntAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentTokenErrorDto(
      title = title,
      details = details,
      statusCode = statusCode,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: PaymentTokenErrorDto?,
  ) {
    // Only the whole value must be non-null; null fields are still handed to their adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("detail")
    stringAdapter.toJson(writer, value_.details)
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentTokenErrorDto)"
}
