/*
 * Converts a BuddyRequestsDto to and from a JSON object whose "Requests" and "RequestsSent" keys
 * each hold a list of CustomerDto. Both properties are nullable, so fromJson needs no
 * required-field checks or default mask. It reads the keys in any order, skips unknown keys and
 * leaves absent keys null. toJson writes both keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuddyRequestsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuddyRequestsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Requests", "RequestsSent")

    /**
     * One list adapter serves both keys because they share the element type List<CustomerDto>.
     */
    private val requestsAdapter: JsonAdapter<List<CustomerDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomerDto::class.java),
            emptySet(),
            "requestsReceived"
        )

    override fun fromJson(reader: JsonReader): BuddyRequestsDto {
        var requestsReceived: List<CustomerDto>? = null
        var requestsSent: List<CustomerDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    requestsReceived = requestsAdapter.fromJson(reader)
                }

                1 -> {
                    requestsSent = requestsAdapter.fromJson(reader)
                }

                -1 -> {
                    // The name and value of an unknown key are consumed together, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuddyRequestsDto(
            requestsReceived = requestsReceived,
            requestsSent = requestsSent,
        )
    }

    override fun toJson(writer: JsonWriter, value: BuddyRequestsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Requests")
        requestsAdapter.toJson(writer, value.requestsReceived)
        writer.name("RequestsSent")
        requestsAdapter.toJson(writer, value.requestsSent)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(BuddyRequestsDto)") }

}
