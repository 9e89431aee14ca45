/*
 * Converts RemoveHolePictureRequestDto to and from a JSON object keyed HoleId and PictureUrl.
 * fromJson reads the keys in any order into nullable locals and ignores unknown keys. It builds
 * the DTO only after both keys have appeared with non-null values. toJson writes both keys in a
 * fixed order. The options table, the two delegate adapters and both methods must agree on key
 * names and their order.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonValueWriter

import com.squareup.moshi.internal.Util as JsonErrors

class RemoveHolePictureRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveHolePictureRequestDto>() {

    /**
     * selectName returns the index of a name in this list, so in fromJson 0 means HoleId and 1
     * means PictureUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("HoleId", "PictureUrl")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "holeId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pictureUrl")

    override fun toString(): String = "GeneratedJsonAdapter(RemoveHolePictureRequestDto)"

    override fun fromJson(reader: JsonReader): RemoveHolePictureRequestDto {
        var holeId: Int? = null
        var pictureUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and both that name and its whole
            // value are skipped, even when the value is a nested object or array.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    holeId = intAdapter.fromJson(reader)
                    if (holeId == null) {
                        // An explicit JSON null is rejected here at once. A key that never appears
                        // is caught separately, after endObject, by missingProperty.
                        throw JsonErrors.unexpectedNull("holeId", "HoleId", reader)
                    }
                }

                1 -> {
                    pictureUrl = stringAdapter.fromJson(reader)
                    if (pictureUrl == null) {
                        throw JsonErrors.unexpectedNull("pictureUrl", "PictureUrl", reader)
                    }
                }
            }
        }
        reader.endObject()

        if (holeId == null) throw JsonErrors.missingProperty("holeId", "HoleId", reader)
        if (pictureUrl == null) throw JsonErrors.missingProperty("pictureUrl", "PictureUrl", reader)

        return RemoveHolePictureRequestDto(
            holeId = holeId,
            pictureUrl = pictureUrl,
        )
    }

    override fun toJson(writer: JsonValueWriter, dto: RemoveHolePictureRequestDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("HoleId")
        intAdapter.toJson(writer, dto.holeId)
        writer.name("PictureUrl")
        stringAdapter.toJson(writer, dto.pictureUrl)
        writer.endObject()
    }
}
