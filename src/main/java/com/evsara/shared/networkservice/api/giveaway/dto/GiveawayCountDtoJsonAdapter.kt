/*
 * Converts between a JSON object and GiveawayCountDto with Moshi's streaming API. fromJson matches
 * the two keys by position, skips any other key and leaves an absent key null. toJson always
 * writes both keys in order.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonStreamWriter

class GiveawayCountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiveawayCountDto>() {
    /**
     * Index 0 fills count and index 1 fills sinceLastVisitCount, so the list order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Count",
        "SinceLastVisitCount"
    )

    /**
     * Serves both properties; the "count" label appears only in Moshi error messages.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(GiveawayCountDto)"

    /**
     * Unknown keys are consumed together with their values. A repeated key keeps its last value,
     * and an empty object gives two nulls.
     */
    override fun fromJson(reader: JsonReader): GiveawayCountDto {
        reader.beginObject()
        var count: Int? = null
        var sinceLastVisitCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> count = intAdapter.fromJson(reader)
                1 -> sinceLastVisitCount = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GiveawayCountDto(
            count = count,
            sinceLastVisitCount = sinceLastVisitCount,
        )
    }

    /**
     * A null argument throws instead of writing JSON null; callers wanting null output need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonStreamWriter, dto: GiveawayCountDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Count")
        intAdapter.toJson(writer, dto.count)
        writer.name("SinceLastVisitCount")
        intAdapter.toJson(writer, dto.sinceLastVisitCount)
        writer.endObject()
    }
}
