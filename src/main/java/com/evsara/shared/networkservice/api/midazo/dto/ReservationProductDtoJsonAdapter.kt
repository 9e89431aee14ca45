/*
 * Converts ReservationProductDto to and from a JSON object with eleven fixed keys. Four adapters,
 * fetched once from the Moshi instance at construction, cover every field type: one Int adapter
 * for all four integer fields, one String adapter for the five text fields, and one each for
 * Double and Boolean. fromJson fills local variables in whatever key order the input uses and
 * builds the DTO only after the closing brace. toJson always emits all eleven keys, in declaration
 * order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationProductDto>() {
    /**
     * A key's position in this list is the index that selectName returns, so inserting a key here
     * shifts every branch after it in fromJson. For example, EffectivePrice is index 4 and must
     * stay paired with the Double adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ProductId", "ProductName", "ProductDescription", "DisplayPrice",
        "EffectivePrice", "DisplayOriginalPrice", "ProductImagePath",
        "Quantity", "Selected", "MinQuantity", "MaxQuantity"
    )

    /**
     * The names passed as the last argument do not appear in the JSON. productIdAdapter also
     * parses Quantity, MinQuantity and MaxQuantity.
     */
    private val productIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productName")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "effectivePrice")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

    override fun fromJson(reader: JsonReader): ReservationProductDto {
        var productId: Int? = null
        var productName: String? = null
        var productDescription: String? = null
        var displayPrice: String? = null
        var effectivePrice: Double? = null
        var displayOriginalPrice: String? = null
        var productImagePath: String? = null
        var quantity: Int? = null
        var selected: Boolean? = null
        var minQuantity: Int? = null
        var maxQuantity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys fall through to else. A repeated key overwrites the earlier value, so
            // {"Quantity":2,"Quantity":5} gives quantity 5.
            when (reader.selectName(options)) {
                0 -> productId = productIdAdapter.fromJson(reader)
                1 -> productName = stringAdapter.fromJson(reader)
                2 -> productDescription = stringAdapter.fromJson(reader)
                3 -> displayPrice = stringAdapter.fromJson(reader)
                4 -> effectivePrice = doubleAdapter.fromJson(reader)
                5 -> displayOriginalPrice = stringAdapter.fromJson(reader)
                6 -> productImagePath = stringAdapter.fromJson(reader)
                7 -> quantity = productIdAdapter.fromJson(reader)
                8 -> selected = booleanAdapter.fromJson(reader)
                9 -> minQuantity = productIdAdapter.fromJson(reader)
                10 -> maxQuantity = productIdAdapter.fromJson(reader)
                else -> {
                    // The unmatched name is still pending after selectName, so it is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationProductDto(
            productId, productName, productDescription, displayPrice,
            effectivePrice, displayOriginalPrice, productImagePath,
            quantity, selected, minQuantity, maxQuantity
        )
    }

    /**
     * A null DTO is rejected here. Callers that need a JSON null must use the nullSafe wrapper, as
     * the exception message says.
     */
    override fun toJson(writer: JsonWriter, value: ReservationProductDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys written here must equal the options strings, or output from toJson would not be
        // read back into the same properties.
        writer.name("ProductId"); productIdAdapter.toJson(writer, value.productId)
        writer.name("ProductName"); stringAdapter.toJson(writer, value.productName)
        writer.name("ProductDescription"); stringAdapter.toJson(writer, value.productDescription)
        writer.name("DisplayPrice"); stringAdapter.toJson(writer, value.displayPrice)
        writer.name("EffectivePrice"); doubleAdapter.toJson(writer, value.effectivePrice)
        writer.name("DisplayOriginalPrice"); stringAdapter.toJson(writer, value.displayOriginalPrice)
        writer.name("ProductImagePath"); stringAdapter.toJson(writer, value.productImagePath)
        writer.name("Quantity"); productIdAdapter.toJson(writer, value.quantity)
        writer.name("Selected"); booleanAdapter.toJson(writer, value.selected)
        writer.name("MinQuantity"); productIdAdapter.toJson(writer, value.minQuantity)
        writer.name("MaxQuantity"); productIdAdapter.toJson(writer, value.maxQuantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationProductDto)"
}
