/*
 * Converts CompleteYardRedemptionRequestDto to and from a JSON object with the single key "Code".
 * Reading matches names against options, takes the string for "Code", skips anything else and
 * throws JsonDataException when "Code" is null or missing; writing emits just that key.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompleteYardRedemptionRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompleteYardRedemptionRequestDto>() {
    /**
     * Position in this list is the value selectName returns, so adding a key means adding a
     * matching branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")


    override fun fromJson(reader: JsonReader): CompleteYardRedemptionRequestDto {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code =
                        stringAdapter.fromJson(reader)
                    // Checked at once so the error names the field and the reader path of the null
                    // value, not just its absence.
                    if (code ==null){
                        val e: JsonDataException = Util.unexpectedNull(
                            "code",
                            "Code",
                            reader
                        )
                        throw e
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The DTO is built only after the whole object has been read, so with duplicate "Code"
        // keys the last value wins.
        reader.endObject()
        return if (code == null) {
            val e: JsonDataException = Util.missingProperty(
                "code",
                "Code",
                reader
            )
            throw e
        } else {
            CompleteYardRedemptionRequestDto(code)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompleteYardRedemptionRequestDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompleteYardRedemptionRequestDto)"
}
