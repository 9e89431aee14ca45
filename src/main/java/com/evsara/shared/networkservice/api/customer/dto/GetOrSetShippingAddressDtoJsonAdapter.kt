/*
 * Maps the object whose "CustomerAddress" key holds an address to GetOrSetShippingAddressDto and
 * back. The nested object is handed to the CustomerAddressDto adapter obtained from Moshi.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetOrSetShippingAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrSetShippingAddressDto>() {
    private val options = JsonReader.Options.of("CustomerAddress")

    private val addressAdapter: JsonAdapter<CustomerAddressDto?> = moshi.adapter(CustomerAddressDto::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): GetOrSetShippingAddressDto {
        // An absent or null CustomerAddress leaves the address null. If the key repeats, the last
        // value is kept.
        var address: CustomerAddressDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = addressAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrSetShippingAddressDto(address)
    }

    override fun toJson(writer: JsonWriter, value_: GetOrSetShippingAddressDto?) {
        // Writing null directly throws; wrap the adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("CustomerAddress")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetOrSetShippingAddressDto)"
}
