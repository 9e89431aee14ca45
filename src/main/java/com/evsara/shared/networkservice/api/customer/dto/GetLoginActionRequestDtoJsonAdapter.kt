/*
 * Maps a request object holding one required EmailAddress key to GetLoginActionRequestDto and
 * back. Unlike the other adapters here, reading enforces the value: a JSON null or a missing key
 * raises an error instead of producing a DTO.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLoginActionRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetLoginActionRequestDto>() {
    private val options = JsonReader.Options.of("EmailAddress")

    /**
     * Uses a non-null String adapter type to match the non-null email property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): GetLoginActionRequestDto {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, with a message naming both the property and its JSON
                // key.
                0 -> email =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "EmailAddress", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLoginActionRequestDto(
            email ?: throw Util.missingProperty("email", "EmailAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLoginActionRequestDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetLoginActionRequestDto)"
}
