/*
 * Converts YardsInfoDto to and from a JSON object keyed Amount, Description and Limit. Reading
 * walks the object once and stores each matched key's value in a local variable. The DTO is built
 * only at the end, so absent keys leave null fields and unknown keys are discarded. Writing emits
 * all three keys in that same order. Both directions use the two value adapters taken from the
 * Moshi instance at construction.
 */
package com.evsara.shared.networkservice.common.models.dto.yards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YardsInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<YardsInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Amount", "Description",
            "Limit")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "amount")

    /**
     * The trailing name only labels error messages; amount and limit share the single integer
     * adapter above.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(YardsInfoDto)") }

    override fun fromJson(reader: JsonReader): YardsInfoDto {
        var amount: Int? = null
        var description: String? = null
        var limit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the name order in options, so a key that appears twice keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> limit = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return YardsInfoDto(
                amount = amount,
                description = description,
                limit = limit)
    }

    override fun toJson(writer: JsonWriter, value: YardsInfoDto?) {
        if (value == null) {
            // Only a null DTO is rejected here; null fields inside it are passed on to the value
            // adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("Limit")
        intAdapter.toJson(writer, value.limit)
        writer.endObject()
    }
}
