/*
 * Converts AddPayeeRequestDto to and from a JSON object with one key. fromJson rejects a null
 * CustomerGuid as soon as it is read and a missing one once the object is closed, so every DTO it
 * returns carries a non-null guid. toJson writes the key every time.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddPayeeRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPayeeRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("CustomerGuid")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerGuid")

    override fun fromJson(reader: JsonReader): AddPayeeRequestDto {
        reader.beginObject()

        var customerGuid: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerGuid = nullableStringAdapter.fromJson(reader)
                    if (customerGuid == null) {
                        throw Util.unexpectedNull("customerGuid", "CustomerGuid", reader)
                    }
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are skipped, leaving the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AddPayeeRequestDto(
            customerGuid = customerGuid ?: throw Util.missingProperty("customerGuid", "CustomerGuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddPayeeRequestDto?) {
        // A null DTO is refused rather than written as JSON null; a caller that needs null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CustomerGuid")
        nullableStringAdapter.toJson(writer, value.customerGuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(AddPayeeRequestDto)") }
}
