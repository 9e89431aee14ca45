/*
 * Converts VelleVexRequestDto to and from a JSON object whose single key, TeeDate, must hold a
 * non-null string. fromJson rejects both an explicit null and a missing key, so every DTO it
 * returns has a date. toJson requires a non-null DTO.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VelleVexRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VelleVexRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("TeeDate")

    private val teeDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "teeDate")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("VelleVexRequestDto")
                .append(')') }

    public override fun fromJson(reader: JsonReader): VelleVexRequestDto {
        var teeDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null such as {"TeeDate":null} throws at once here, and the error
                    // names both the property and the JSON key.
                    teeDate = teeDateAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("teeDate", "TeeDate", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VelleVexRequestDto(
            teeDate = teeDate ?: throw Util.missingProperty("teeDate", "TeeDate", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, dto: VelleVexRequestDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TeeDate")
        teeDateAdapter.toJson(writer, dto.teeDate)
        writer.endObject()
    }
}
