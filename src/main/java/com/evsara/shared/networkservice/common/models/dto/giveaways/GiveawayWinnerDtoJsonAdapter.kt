/*
 * Reads and writes GiveawayWinnerDto as a JSON object in the same way as the giveaway adapter.
 * Keys are matched by their index in a three-entry Options table, values pass through shared
 * String and Boolean adapters, and unknown keys are skipped.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GiveawayWinnerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiveawayWinnerDto>() {

    /**
     * IsCurrentCustomer at index 2 fills the isCurrentUser property, so the JSON key and the
     * property name differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Image", "IsCurrentCustomer")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCurrentUser")

    override fun toString(): String {
        // 39 is the length of the appended text.
        return buildString(39) { append("GeneratedJsonAdapter(GiveawayWinnerDto)") }
    }

    override fun fromJson(reader: JsonReader): GiveawayWinnerDto {
        reader.beginObject()
        var winnerName: String? = null
        var imageUrl: String? = null
        var isCurrentUser: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> winnerName = stringAdapter.fromJson(reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                2 -> isCurrentUser = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional and follow the constructor order: name, image,
        // isCurrentUser.
        return GiveawayWinnerDto(winnerName, imageUrl, isCurrentUser)
    }

    override fun toJson(writer: JsonWriter, value_: GiveawayWinnerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Image")
        stringAdapter.toJson(writer, value_.image)
        // The key written is IsCurrentCustomer rather than the property name, which keeps the
        // output readable by fromJson.
        writer.name("IsCurrentCustomer")
        booleanAdapter.toJson(writer, value_.isCurrentUser)
        writer.endObject()
    }
}
