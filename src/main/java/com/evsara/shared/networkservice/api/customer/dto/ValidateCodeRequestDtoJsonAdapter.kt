/*
 * Converts ValidateCodeRequestDto to and from a JSON object with "Code" and "EmailAddress" keys,
 * and one String adapter serves both fields. Reading gathers each field into a nullable local,
 * skips unrecognized keys, and builds the DTO only after endObject, once both fields are present.
 * A null returned for either key throws at once through unexpectedNull. A key that never appears
 * throws missingProperty after the object closes. Writing emits both keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class ValidateCodeRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateCodeRequestDto>() {
    /**
     * Positions give "Code" 0 and "EmailAddress" 1; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "EmailAddress")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    override fun fromJson(reader: JsonReader): ValidateCodeRequestDto {
        reader.beginObject()

        var code: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "EmailAddress", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"Code":"x"} gets through the loop but reaches here with email null, so
        // missingProperty names EmailAddress.
        if (code == null) {
            throw Util.missingProperty("code", "Code", reader)
        }
        if (email == null) {
            throw Util.missingProperty("email", "EmailAddress", reader)
        }
        return ValidateCodeRequestDto(
            code,
            email,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ValidateCodeRequestDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ValidateCodeRequestDto)") }
}
