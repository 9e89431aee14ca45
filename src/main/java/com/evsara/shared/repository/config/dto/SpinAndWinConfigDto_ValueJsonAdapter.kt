/*
 * Converts SpinAndWinConfigDto.Value to and from JSON with Moshi, using one field adapter per
 * property taken from the Moshi instance at construction. Reading matches keys against the option
 * table by index, overwrites a field when its key repeats and skips unknown keys with their
 * values. Writing emits amount, type and weight in that fixed order.
 */
package com.evsara.shared.repository.config.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpinAndWinConfigDto_ValueJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SpinAndWinConfigDto.Value>() {
    /**
     * Index order must match the when branches below: 0 is amount, 1 is type and 2 is weight.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "type", "weight")

    /**
     * javaObjectType requests the boxed Double type, which matches the nullable property rather
     * than a primitive.
     */
    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * The boxed Integer type is used here for the same reason as amount.
     */
    private val weightAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "weight")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SpinAndWinConfigDto.Value").append(')')
    }

    override fun fromJson(reader: JsonReader): SpinAndWinConfigDto.Value {
        var amount: Double? = null
        var type: String? = null
        var weight: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> type = typeAdapter.fromJson(reader)
                2 -> weight = weightAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys is missing, its field is left null rather than making parsing
        // fail.
        return SpinAndWinConfigDto.Value(
                amount = amount,
                type = type,
                weight = weight
        )
    }

    override fun toJson(writer: JsonWriter, value: SpinAndWinConfigDto.Value?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("weight")
        weightAdapter.toJson(writer, value.weight)
        writer.endObject()
    }
}
