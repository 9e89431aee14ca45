/*
 * Reads and writes ValidateCodeDto as a JSON object with a single "Valid" key. Reading matches
 * each key against a prebuilt options table, skips unknown keys, and hands the value to a Boolean
 * adapter from Moshi. An absent key leaves isValid null. Writing always emits "Valid", even when
 * the value is null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class ValidateCodeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateCodeDto>() {
    /**
     * selectName returns a name's position in this table, so "Valid" maps to 0; keep the order in
     * step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Valid")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isValid",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ValidateCodeDto {
        reader.beginObject()

        var isValid: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; skipping both name and value leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "Valid" appears twice, the later value overwrites the earlier one.
                    isValid = booleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ValidateCodeDto(isValid)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ValidateCodeDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Valid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ValidateCodeDto)") }
}
