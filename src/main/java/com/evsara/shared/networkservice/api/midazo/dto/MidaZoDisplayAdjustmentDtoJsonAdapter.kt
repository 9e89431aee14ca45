/*
 * Converts between a JSON object keyed "Name" and "Amount" and MidaZoDisplayAdjustmentDto through
 * Moshi. fromJson maps each key to a constructor argument and leaves absent ones null, while
 * toJson writes both keys back in that order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MidaZoDisplayAdjustmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MidaZoDisplayAdjustmentDto>() {
    /**
     * The index of each key here is what selectName returns, so the when branches in fromJson must
     * follow this order; moving a key means renumbering its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Amount")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "name")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation>(), "amount")

    override fun fromJson(reader: JsonReader): MidaZoDisplayAdjustmentDto {
        var name: String? = null
        var amount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> amount = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MidaZoDisplayAdjustmentDto(name, amount)
    }

    override fun toJson(writer: JsonWriter, dto: MidaZoDisplayAdjustmentDto?) {
        dto ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("Amount")
        doubleAdapter.toJson(writer, dto.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(MidaZoDisplayAdjustmentDto)") }
}
