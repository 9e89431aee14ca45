/*
 * Converts CollectYardsDto to and from JSON, reading only the "YardsInfo" key through
 * yardsInfoDtoAdapter and skipping the rest. Unlike the adapters for required fields, fromJson
 * throws nothing of its own for a missing or null value: both leave info null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CollectYardsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectYardsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("YardsInfo")

    private val yardsInfoDtoAdapter: JsonAdapter<YardsInfoDto> =
        moshi.adapter(YardsInfoDto::class.java, emptySet(), "info")


    override fun fromJson(reader: JsonReader): CollectYardsDto {
        var info: YardsInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "YardsInfo" key overwrites an earlier one, since each match
                // reassigns info.
                0 -> info =
                    yardsInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names must skip both the name and its value to keep the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CollectYardsDto(
            info = info
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectYardsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("YardsInfo")
        yardsInfoDtoAdapter.toJson(writer, value.info)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectYardsDto)"
}
