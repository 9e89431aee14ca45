/*
 * Converts between HolePictureDto and a JSON object whose only known key is PictureUrl. fromJson
 * scans every key, keeps the PictureUrl value and skips all others. toJson writes that single key
 * inside an object. The options table and the String adapter are built once from the Moshi passed
 * in.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class HolePictureDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HolePictureDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PictureUrl")

    private val pictureUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pictureUrl")

    override fun fromJson(reader: JsonReader): HolePictureDto {
        reader.beginObject()
        var pictureUrl: String? = null

        while (reader.hasNext()) {
            // With one option in the table, a match returns index 0 and an unknown key returns -1.
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    continue
                }
                // If PictureUrl appears more than once, the last value wins, and it stays null if
                // the key is absent.
                pictureUrl = this.pictureUrlAdapter.fromJson(reader)
                continue
            }
            // The unknown name was not consumed by selectName, so it is skipped before its value.
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return HolePictureDto(pictureUrl = pictureUrl)
    }

    override fun toJson(writer: JsonWriter, dto: HolePictureDto?) {
        // A null DTO is rejected with an exception instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("PictureUrl")
            pictureUrlAdapter.toJson(writer, dto.pictureUrl)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HolePictureDto)"
    }
}
