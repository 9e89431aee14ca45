/*
 * Converts AddressDto to and from a JSON object whose keys are names like StateProv. Reading
 * matches each name against a fixed option table and reads its value with one shared String
 * adapter. Writing emits all six keys in a fixed order through that same adapter. Missing keys
 * leave their property null, and unknown keys are skipped.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressDto>() {
    /**
     * Positions here must match the when branches in fromJson; for example, index 3 is StateProv
     * and fills state.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Address1", "Address2", "City", "StateProv", "PostalCode", "CountryCode")

    /**
     * One String adapter serves all six properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address1")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(AddressDto)") }

    override fun fromJson(reader: JsonReader): AddressDto {
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's index in options, or -1 when nothing matches; a repeated
            // key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader is left at the
                    // next name.
                    reader.skipValue()
                }

                0 -> address1 = stringAdapter.fromJson(reader)
                1 -> address2 = stringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader)
                3 -> state = stringAdapter.fromJson(reader)
                4 -> postalCode = stringAdapter.fromJson(reader)
                5 -> countryCode = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AddressDto(
            address1 = address1, 
            address2 = address2, 
            city = city, 
            state = state, 
            postalCode = postalCode, 
            countryCode = countryCode,
        )
    }

    /**
     * Throws on a null value, so callers that may pass null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddressDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("Address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("StateProv")
        stringAdapter.toJson(writer, value_.state)
        writer.name("PostalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("CountryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}
