/*
 * Converts BuddiesDto to and from a JSON object whose only recognized key is Buddies. The list is
 * read and written through a Moshi adapter for List<CustomerDto>, which handles each element. No
 * key is required, so an object without Buddies, such as {}, yields a BuddiesDto with a null list.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BuddiesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuddiesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Buddies")

    private val listOfNullableCustomerDtoAdapter: JsonAdapter<List<CustomerDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CustomerDto::class.java), emptySet(), "buddies")

    override fun fromJson(reader: JsonReader): BuddiesDto {
        var buddies: List<CustomerDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check because the property is nullable; a JSON null is stored
                // as it is, and a repeated key replaces the earlier list.
                0 -> buddies = listOfNullableCustomerDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BuddiesDto(
            buddies = buddies,
        )
    }

    override fun toJson(writer: JsonWriter, value: BuddiesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Buddies")
        listOfNullableCustomerDtoAdapter.toJson(writer, value.buddies)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(BuddiesDto)") }
}
