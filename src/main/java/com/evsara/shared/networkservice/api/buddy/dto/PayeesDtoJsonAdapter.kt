/*
 * Reads and writes PayeesDto as a JSON object with one key, Payees, and hands the list itself to a
 * List<PayeeDto> adapter that Moshi supplies when this adapter is constructed.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PayeesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayeesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Payees")

  private val nullableListOfPayeeDtoAdapter: JsonAdapter<List<PayeeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PayeeDto::class.java),
      kotlin.collections.emptySet(), "payees")

  override fun fromJson(reader: JsonReader): PayeesDto {
    // Stays null when Payees is absent, and if the key appears more than once the last value read
    // wins.
    var payees: List<PayeeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payees = nullableListOfPayeeDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayeesDto(
        payees = payees
    )
  }

  override fun toJson(writer: JsonWriter, value: PayeesDto?) {
    if (value == null) {
      // Only a null PayeesDto fails here; a null payees list is still passed on to the list
      // adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Payees")
    nullableListOfPayeeDtoAdapter.toJson(writer, value.payees)
    writer.endObject()
  }

  /**
   * The capacity 31 is the exact length of the result: 21 characters for the prefix with its
   * opening parenthesis, 9 for PayeesDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PayeesDto").append(')') }
}
