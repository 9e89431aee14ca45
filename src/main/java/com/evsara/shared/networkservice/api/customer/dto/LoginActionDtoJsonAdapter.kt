/*
 * Converts LoginActionDto to and from JSON with Moshi's streaming API. fromJson reads the object
 * in one pass and routes each key by its index in options: LoginAction goes to a boxed Int adapter
 * and FacilityName goes to a nullable String adapter. Any other key is skipped, and a field absent
 * from the JSON stays null. toJson throws on a null DTO and writes both keys in a fixed order,
 * passing null field values straight to the adapters.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginActionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginActionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("LoginAction", "FacilityName")

  /**
   * Asking for the boxed Integer type rather than the primitive lets a JSON null come through as a
   * null loginAction.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "loginAction")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "facility")

  override fun fromJson(reader: JsonReader): LoginActionDto {
    var loginAction: Int? = null
    var facility: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The property is named facility, but it is bound to the FacilityName key at index 1.
      when (reader.selectName(options)) {
        0 -> loginAction = intAdapter.fromJson(reader)
        1 -> facility = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginActionDto(
        loginAction = loginAction,
        facility = facility
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginActionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("LoginAction")
    intAdapter.toJson(writer, value_.loginAction)
    writer.name("FacilityName")
    stringAdapter.toJson(writer, value_.facility)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LoginActionDto").append(')') }
}
