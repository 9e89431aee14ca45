/*
 * Reads and writes the wrapper object whose single "Customer" key holds a customer record. The
 * inner object is handed to the CustomerInfoDto adapter that Moshi resolves at construction.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerInfoResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerInfoResponseDto>() {
    private val options = JsonReader.Options.of("Customer")

    private val customerInfoDtoAdapter: JsonAdapter<CustomerInfoDto?> =
        moshi.adapter(CustomerInfoDto::class.java, emptySet(), "customerInfo")

    override fun fromJson(reader: JsonReader): CustomerInfoResponseDto {
        // Stays null when the Customer key is absent or null, so a response can carry no customer
        // without failing.
        var customerInfo: CustomerInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerInfo = customerInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped along with its value, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerInfoResponseDto(customerInfo)
    }

    override fun toJson(writer: JsonWriter, value_: CustomerInfoResponseDto?) {
        // A null wrapper is rejected here; wrap the adapter with nullSafe() to write nullable
        // values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Customer")
        customerInfoDtoAdapter.toJson(writer, value_.customerInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerInfoResponseDto)"
}
