/*
 * Converts ValidateEmailRequestDto to and from a JSON object whose only recognized key is "Code".
 * Reading skips any other key and throws at once if the adapter returns null for "Code". It throws
 * after the object closes if "Code" never appeared, and a repeated key keeps the last value.
 * Writing refuses a null DTO and emits the single key.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class ValidateEmailRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateEmailRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    override fun fromJson(reader: JsonReader): ValidateEmailRequestDto {
        reader.beginObject()

        var code: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped along with their values, so extra fields from the
                    // other side do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"Other":1} is skipped entirely, which leaves code null here, so
        // missingProperty fails instead of building a DTO.
        if (code == null) {
            throw Util.missingProperty("code", "Code", reader)
        }
        return ValidateEmailRequestDto(code)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ValidateEmailRequestDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(ValidateEmailRequestDto)") }
}
