/*
 * Converts FeedItemPictureDto to and from a JSON object with the keys PictureUrl and YardsInfo,
 * using a string delegate and a YardsInfoDto delegate resolved once from Moshi. Reading collects
 * both values into locals, skips unknown keys and builds the DTO when the object ends. Writing
 * emits both keys in the same order as the options table.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedItemPictureDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemPictureDto>() {

    /**
     * Index 0 and index 1 here are the when branches in fromJson, so keep the two in step when
     * keys are added.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "PictureUrl",
        "YardsInfo"
    )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pictureUrl")
    val yardsInfoDtoAdapter: JsonAdapter<YardsInfoDto> =
        moshi.adapter(YardsInfoDto::class.java, emptySet(), "yardsInfo")

    /**
     * Missing keys leave their fields null, so an empty object gives a picture with neither a URL
     * nor yards info. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): FeedItemPictureDto {
        var pictureUrl: String? = null
        var yardsInfoDto: YardsInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pictureUrl = stringAdapter.fromJson(reader)
                }
                1 -> {
                    yardsInfoDto = yardsInfoDtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return FeedItemPictureDto(
            pictureUrl,
            yardsInfoDto
        )
    }

    /**
     * A null DTO throws instead of being written as JSON null. Both keys are always written, and
     * each delegate decides how a null field appears.
     */
    override fun toJson(writer: JsonWriter, _value: FeedItemPictureDto?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PictureUrl")
        stringAdapter.toJson(writer, _value.pictureUrl)

        writer.name("YardsInfo")
        yardsInfoDtoAdapter.toJson(writer, _value.yardsInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FeedItemPictureDto" + ")"
    }
}
