/*
 * Converts RemovePictureFromFeedItemRequestDto to and from a JSON object with keys Id and
 * PictureUrl. fromJson reads the keys in any order, skips unknown ones, and calls the constructor
 * directly, since neither property has a default. toJson writes both keys back in that fixed
 * order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemovePictureFromFeedItemRequestDtoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<RemovePictureFromFeedItemRequestDto>() {

    /**
     * Index 0 is Id and index 1 is PictureUrl, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id","PictureUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")
    /**
     * Built for the parameterized type List<String>, so Moshi resolves a collection adapter for
     * String elements rather than for a raw List.
     */
    private val pictureUrlsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "pictureUrl")

    override fun fromJson(reader: JsonReader): RemovePictureFromFeedItemRequestDto {
        var id: Int? = null
        var picturesUrl: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for Id or PictureUrl throws unexpectedNull at once; an absent
                    // key is only caught after endObject.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                                                                  "Id",
                                                                                  reader)
                }

                1 -> {
                    // An empty array is accepted and gives an empty list.
                    picturesUrl = pictureUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
                                                                                                   "PictureUrl",
                                                                                                   reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // Both fields are required: if either key never appeared, missingProperty reports it with
        // its JSON name.
        return RemovePictureFromFeedItemRequestDto(id?: throw Util.missingProperty("id", "Id", reader),
                                                   picturesUrl?: throw Util.missingProperty("pictureUrl", "PictureUrl", reader))
    }

    /**
     * A null DTO is refused; wrap with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: RemovePictureFromFeedItemRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.name("PictureUrl")
       pictureUrlsAdapter.toJson(writer, value.pictureUrl)
        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(RemovePictureFromFeedItemRequestDto)"
}
