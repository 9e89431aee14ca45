/*
 * Handles the outer object with the key Item and hands that key's value to the
 * CompletedRedemptionDto adapter that Moshi supplies, so the inner object is parsed by that
 * adapter.
 */
package com.evsara.admin.networkservice.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class CompletedRedemptionResponseDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CompletedRedemptionResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Item")

    /**
     * A missing Item key leaves item null, so no key in the wrapper is required.
     */
    private val itemAdapter: JsonAdapter<CompletedRedemptionDto?> =
            moshi.adapter(CompletedRedemptionDto::class.java, emptySet(), "item")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("CompletedRedemptionResponseDto").append(')') }

    /**
     * Keys other than Item are skipped together with their values, and a repeated Item key keeps
     * the last value.
     */
    public override fun fromJson(reader: JsonReader): CompletedRedemptionResponseDto {
        var item: CompletedRedemptionDto? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> item = itemAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return CompletedRedemptionResponseDto(
                item = item)
    }

    /**
     * A null wrapper throws; a non-null one always writes the Item name and passes item to the
     * inner adapter.
     */
    public override fun toJson(writer: JsonWriter, dto: CompletedRedemptionResponseDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Item")
        itemAdapter.toJson(writer, dto.item)
        writer.endObject()
    }
}
