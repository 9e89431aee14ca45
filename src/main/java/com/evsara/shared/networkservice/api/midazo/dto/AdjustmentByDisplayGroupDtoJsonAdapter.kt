/*
 * Reads and writes AdjustmentByDisplayGroupDto as a two-key JSON object through Moshi's streaming
 * API. It uses one string adapter and one double adapter, fetched from Moshi once at construction.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdjustmentByDisplayGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdjustmentByDisplayGroupDto>() {
    /**
     * Index 0 is Name and 1 is Amount, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "amount")

    /**
     * 49 is the exact length: 21 prefix characters, 27 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AdjustmentByDisplayGroupDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AdjustmentByDisplayGroupDto {
        var name: String? = null
        var amount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> amount = doubleAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options table are dropped, and any key never seen leaves
                    // its variable null in the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdjustmentByDisplayGroupDto(
            name = name,
            amount = amount
        )
    }

    override fun toJson(writer: JsonWriter, value: AdjustmentByDisplayGroupDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to the adapters, so whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
