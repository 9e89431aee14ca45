/*
 * Converts AdjustmentByPromoCodeDto to and from JSON with Moshi's streaming reader and writer. The
 * two string fields share one string adapter and the two amounts share one double adapter, both
 * obtained once when the adapter is built. fromJson matches keys by their position in the options
 * table, and toJson emits the four keys in that same order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdjustmentByPromoCodeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdjustmentByPromoCodeDto>() {
    /**
     * The JSON names differ from the property names, so both directions must use these exact
     * strings: DisplayName fills name and PromoCodeCode fills code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DisplayName", "PromoCodeCode",
        "TotalAmount", "BrasaVioBonusAmount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "totalAmount")

    /**
     * 46 is 21 prefix characters plus 24 for the class name plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AdjustmentByPromoCodeDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AdjustmentByPromoCodeDto {
        var name: String? = null
        var code: String? = null
        var totalAmount: Double? = null
        var brasaVioBonusAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> totalAmount = doubleAdapter.fromJson(reader)
                3 -> brasaVioBonusAmount = doubleAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key, for which selectName gives -1, is consumed together with
                    // its value so the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdjustmentByPromoCodeDto(
            name = name,
            code = code,
            totalAmount = totalAmount,
            brasaVioBonusAmount = brasaVioBonusAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: AdjustmentByPromoCodeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DisplayName")
        stringAdapter.toJson(writer, value.name)
        writer.name("PromoCodeCode")
        stringAdapter.toJson(writer, value.code)
        writer.name("TotalAmount")
        doubleAdapter.toJson(writer, value.totalAmount)
        writer.name("BrasaVioBonusAmount")
        doubleAdapter.toJson(writer, value.brasaVioBonusAmount)
        writer.endObject()
    }
}
