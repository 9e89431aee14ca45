/*
 * Converts VelleVexResponseDto to and from a JSON object whose VelleVex key holds an array of
 * MidaZoDto items. The list adapter is built once from the Moshi instance and hands each element
 * to whatever adapter Moshi supplies for MidaZoDto. fromJson and toJson each handle one object.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class VelleVexResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VelleVexResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("VelleVex")

    /**
     * Built from a parameterized List type so Moshi knows the element type at runtime, since a
     * plain List class would lose MidaZoDto after erasure.
     */
    private val velleVexAdapter: JsonAdapter<List<MidaZoDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MidaZoDto::class.java),
        emptySet(), "velleVex")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("VelleVexResponseDto")
                .append(')') }

    /**
     * A missing VelleVex yields a response with a null list, and other names are skipped.
     */
    public override fun fromJson(reader: JsonReader): VelleVexResponseDto {
        var velleVex: List<MidaZoDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> velleVex = velleVexAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets a response like
                    // {"Count":3,"VelleVex":[]} still reach VelleVex and yield an empty list.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VelleVexResponseDto(
            velleVex = velleVex,
        )
    }

    public override fun toJson(writer: JsonWriter, dto: VelleVexResponseDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // VelleVex is always written, and a null list is written as JSON null.
        writer.name("VelleVex")
        velleVexAdapter.toJson(writer, dto.velleVex)
        writer.endObject()
    }
}
