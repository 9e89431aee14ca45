/*
 * Converts AddOnAdjustmentWithBreakoutDto to and from JSON with Moshi's streaming reader and
 * writer. fromJson walks the object's keys, matches each against the options table and decodes it
 * with the string, double or int adapter. toJson writes all five keys in a fixed order through the
 * same adapters, which are fetched once from Moshi at construction and reused on every call.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddOnAdjustmentWithBreakoutDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOnAdjustmentWithBreakoutDto>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson must stay in
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Total", "BreakOut",
        "Quantity", "Price")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * javaObjectType asks for the boxed Double, which can carry null, rather than the primitive
     * double.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "total")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "quantity")

    /**
     * 52 is the exact length of the result: 21 for the prefix, 30 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AddOnAdjustmentWithBreakoutDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AddOnAdjustmentWithBreakoutDto {
        var name: String? = null
        var total: Double? = null
        var breakOut: String? = null
        var quantity: Int? = null
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> total = doubleAdapter.fromJson(reader)
                2 -> breakOut = stringAdapter.fromJson(reader)
                3 -> quantity = integerAdapter.fromJson(reader)
                4 -> price = doubleAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped with its value, so extra fields are ignored, and a
                    // repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddOnAdjustmentWithBreakoutDto(
            name = name,
            total = total,
            breakOut = breakOut,
            quantity = quantity,
            price = price
        )
    }

    override fun toJson(writer: JsonWriter, value: AddOnAdjustmentWithBreakoutDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Total")
        doubleAdapter.toJson(writer, value.total)
        writer.name("BreakOut")
        stringAdapter.toJson(writer, value.breakOut)
        writer.name("Quantity")
        integerAdapter.toJson(writer, value.quantity)
        writer.name("Price")
        doubleAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
