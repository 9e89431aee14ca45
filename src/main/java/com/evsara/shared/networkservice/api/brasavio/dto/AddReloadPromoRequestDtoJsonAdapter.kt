/*
 * Reads and writes AddReloadPromoRequestDto as a JSON object with keys OrderId and PromoCode,
 * using Moshi. Key names are matched through one options table whose order fixes the indexes used
 * in fromJson. Each value is parsed by a per-field adapter taken from the Moshi instance at
 * construction. Both fields are required on read, and toJson always writes both keys.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class AddReloadPromoRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddReloadPromoRequestDto>() {
    /**
     * Index 0 is OrderId and 1 is PromoCode; reordering these entries breaks the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("OrderId", "PromoCode")

    private val orderIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(), "orderId")

    private val promoCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "promoCode")

    override fun fromJson(reader: JsonReader): AddReloadPromoRequestDto {
        var orderId: Int? = null
        var promoCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"OrderId":5,"OrderId":7} yields 7.
            when (reader.selectName(options)) {
                0 -> orderId = orderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                        "OrderId", reader)

                1 -> promoCode = promoCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode",
                        "PromoCode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which raises missingProperty here only after the
        // whole object has been consumed.
        return AddReloadPromoRequestDto(
            orderId = orderId ?: throw Util.missingProperty("orderId", "OrderId", reader),
            promoCode = promoCode ?: throw Util.missingProperty("promoCode", "PromoCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddReloadPromoRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderId")
        orderIdAdapter.toJson(writer, value_.orderId)
        writer.name("PromoCode")
        promoCodeAdapter.toJson(writer, value_.promoCode)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the result: 21 prefix characters, 24 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AddReloadPromoRequestDto")
            append(')')
        }
}
