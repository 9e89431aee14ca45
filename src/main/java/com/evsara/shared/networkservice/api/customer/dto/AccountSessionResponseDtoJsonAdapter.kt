/*
 * Reads and writes AccountSessionResponseDto as a JSON object keyed CustomerGuid and
 * AuthentificationToken. One nullable string adapter, obtained from Moshi at construction, serves
 * both fields. Unrecognized keys are skipped, so extra fields in the input do not make parsing
 * fail, and missing keys leave their field null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountSessionResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountSessionResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CustomerGuid",
      "AuthentificationToken")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "customerGuid")

  override fun fromJson(reader: JsonReader): AccountSessionResponseDto {
    var customerGuid: String? = null
    var authentificationToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 or 1 follows the order of names in options, and -1 means the key is not listed
      // there.
      when (reader.selectName(options)) {
      0 -> customerGuid = stringAdapter.fromJson(reader)
      1 -> authentificationToken = stringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return AccountSessionResponseDto(
        customerGuid = customerGuid,
        authToken = authentificationToken
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountSessionResponseDto?) {
    // A null value throws instead of writing JSON null, so callers that need nulls must use the
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CustomerGuid")
    stringAdapter.toJson(writer, value.customerGuid)
    writer.name("AuthentificationToken")
    stringAdapter.toJson(writer, value.authToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(AccountSessionResponseDto)")
  }
}
