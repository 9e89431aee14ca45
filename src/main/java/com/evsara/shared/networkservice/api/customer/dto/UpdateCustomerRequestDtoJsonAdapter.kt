/*
 * Reads and writes UpdateCustomerRequestDto as a JSON object whose single required field,
 * Customer, is a nested object. The nested value goes to the adapter Moshi supplies for
 * UpdateCustomerDto, so that adapter's optional-field handling applies inside it. This adapter
 * only enforces that Customer exists and is not null, and it skips other names.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateCustomerRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateCustomerRequestDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("Customer")

  private val customerAdapter: JsonAdapter<UpdateCustomerDto> =
      moshi.adapter(UpdateCustomerDto::class.java, emptySet(), "customer")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateCustomerRequestDto)"

  override fun fromJson(reader: JsonReader): UpdateCustomerRequestDto {
    var customer: UpdateCustomerDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Customer throws rather than producing an empty update, and a repeated
        // Customer replaces the earlier one.
        0 -> customer = customerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customer", "Customer", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCustomerRequestDto(
        customer = customer ?: throw Util.missingProperty("customer", "Customer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCustomerRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.endObject()
  }
}
