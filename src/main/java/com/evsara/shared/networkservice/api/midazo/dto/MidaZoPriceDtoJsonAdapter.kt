/*
 * Converts one price object between JSON and MidaZoPriceDto. As the @JsonClass adapter for that
 * type, Moshi can supply it to the list adapter that parses ValidPrices element by element. Two
 * shared adapters cover all four fields: one for the ID and name strings, and one for both prices.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MidaZoPriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MidaZoPriceDto>() {
    /**
     * Indices 0 to 3 select the branches in fromJson, so effectivePrice is 2 and originalPrice is
     * 3; this order must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PriceColumnId", "PriceColumnName", "EffectivePrice", "OriginalPrice")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "priceId")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation>(), "effectivePrice")

    override fun fromJson(reader: JsonReader): MidaZoPriceDto {
        var priceId: String? = null
        var priceName: String? = null
        var effectivePrice: Double? = null
        var originalPrice: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> priceId = stringAdapter.fromJson(reader)
                1 -> priceName = stringAdapter.fromJson(reader)
                // Prices are read as Double, so an input of 19.99 keeps its binary approximation
                // and is written back the same way by toJson.
                2 -> effectivePrice = doubleAdapter.fromJson(reader)
                3 -> originalPrice = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments bind each value to its parameter by name, so reordering the
        // constructor's same-typed price fields cannot swap them.
        return MidaZoPriceDto(priceId = priceId, priceName = priceName, effectivePrice = effectivePrice, originalPrice = originalPrice)
    }

    override fun toJson(writer: JsonWriter, dto: MidaZoPriceDto?) {
        dto ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PriceColumnId")
        stringAdapter.toJson(writer, dto.priceId)
        writer.name("PriceColumnName")
        stringAdapter.toJson(writer, dto.priceName)
        writer.name("EffectivePrice")
        doubleAdapter.toJson(writer, dto.effectivePrice)
        writer.name("OriginalPrice")
        doubleAdapter.toJson(writer, dto.originalPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(MidaZoPriceDto)") }
}
