/*
 * Reads and writes PromoMidaZoResponseDto as a JSON object whose keys VelleVex and PromoteDates
 * map to its two list properties. The Moshi instance passed in supplies both list adapters once,
 * at construction, and fromJson and toJson reuse them on every call. Reading matches keys through
 * the options table, so the key strings, the branch indexes and the names written in toJson must
 * stay in step.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PromoMidaZoResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PromoMidaZoResponseDto>() {
    /**
     * Index order must match the when branches in fromJson: 0 is VelleVex, 1 is PromoteDates.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("VelleVex", "PromoteDates")

    /**
     * The list adapters do not accept a JSON null, so a "VelleVex": null entry fails rather than
     * yielding null.
     */
    private val velleVexAdapter: JsonAdapter<List<MidaZoDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MidaZoDto::class.java),
        emptySet(),
        "velleVex"
    )
    private val promoteDatesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "promoteDates"
    )

    /**
     * A key missing from the object leaves its property null, and a repeated key overwrites the
     * earlier value, so {"PromoteDates":["a"],"PromoteDates":["b"]} yields ["b"].
     */
    override fun fromJson(reader: JsonReader): PromoMidaZoResponseDto {
        var velleVex: List<MidaZoDto>? = null
        var promoteDates: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> velleVex = velleVexAdapter.fromJson(reader)
                1 -> promoteDates = promoteDatesAdapter.fromJson(reader)
                else -> {
                    // selectName returned -1 without consuming the unmatched name, so both the
                    // name and its value must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromoMidaZoResponseDto(velleVex, promoteDates)
    }

    override fun toJson(writer: JsonWriter, value: PromoMidaZoResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VelleVex")
        velleVexAdapter.toJson(writer, value.velleVex)
        writer.name("PromoteDates")
        promoteDatesAdapter.toJson(writer, value.promoteDates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoMidaZoResponseDto)"
}
