/*
 * Converts CustomerAddressDto to and from a JSON object with the keys Id, FirstName, LastName,
 * EmailAddress, Phone and Address. Reading walks the object one name at a time, matches each name
 * against a fixed option list and hands the value to an Int, String or AddressDto adapter. Those
 * three adapters come from the Moshi instance at construction and serve both directions. Writing
 * emits the same six keys in that order.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerAddressDto>() {
    /**
     * Option indices 0 to 5 are the branches of the when in fromJson, so reordering this list
     * sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "FirstName", "LastName",
            "EmailAddress", "Phone", "Address")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    /**
     * One String adapter serves all four text fields, not only firstName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val addressAdapter: JsonAdapter<AddressDto> = moshi.adapter(AddressDto::class.java,
            emptySet(), "address")

    override fun fromJson(reader: JsonReader): CustomerAddressDto {
        reader.beginObject()
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var phone: String? = null
        var address: AddressDto? = null
        // A missing key leaves its variable null, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> emailAddress = stringAdapter.fromJson(reader)
                4 -> phone = stringAdapter.fromJson(reader)
                5 -> address = addressAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so that an enclosing reader can go on to its next token.
        reader.endObject()
        return CustomerAddressDto(
                id = id,
                firstName = firstName,
                lastName = lastName,
                emailAddress = emailAddress,
                phone = phone,
                address = address
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerAddressDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("Phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("Address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    /**
     * Capacity 40 fits the label exactly: 21 prefix characters, 18 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CustomerAddressDto").append(')') }
}
