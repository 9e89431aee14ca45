/*
 * Maps GetBrasaVioPaymentRequestDto to and from a single-key JSON object, and requires code to be
 * present and non-null when reading.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class GetBrasaVioPaymentRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBrasaVioPaymentRequestDto>() {

    /**
     * This table has a single entry, so selectName yields 0 for code and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(GetBrasaVioPaymentRequestDto)"

    override fun fromJson(reader: JsonReader): GetBrasaVioPaymentRequestDto {
        reader.beginObject()

        var code: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both failure paths raise Moshi's data exception: {"code":null} fails here, and
                // {} fails when the DTO is constructed below.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader)
            }
        }

        reader.endObject()

        // If the key repeats, the last value wins; for example, {"code":"a","code":"b"} builds a
        // DTO with code b.
        return GetBrasaVioPaymentRequestDto(code = code ?: throw Util.missingProperty("code", "code",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, dto: GetBrasaVioPaymentRequestDto?, ) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }
}
