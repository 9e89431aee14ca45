/*
 * Converts FeedItemPostedByDto to and from a JSON object by hand, using Moshi's streaming API. Two
 * delegates, resolved once at construction, do all the value work. One string adapter serves Name,
 * ImageUrl, CustomerId and Username, and one boxed Int adapter serves FacilityId, AggId and
 * FeedId. fromJson gathers values into locals by options index and builds the DTO when the object
 * closes, while toJson writes all seven keys in options order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedItemPostedByDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemPostedByDto>() {

    /**
     * Indices 0 to 6 map to the when branches in fromJson, and toJson writes the keys in this same
     * order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "Name",
        "ImageUrl",
        "CustomerId",
        "FacilityId",
        "AggId",
        "FeedId",
        "Username"
    )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Uses the boxed Integer class to match the Int? fields it fills. The last argument only
     * labels the lookup in Moshi's error messages.
     */
    val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "facilityId")


    /**
     * The locals are declared in a different order from the options table, which is harmless
     * because each branch assigns by name; only the constructor call below must follow parameter
     * order. Absent keys stay null, and repeated keys keep the last value.
     */
    override fun fromJson(reader: JsonReader): FeedItemPostedByDto {
        var facilityId: Int? = null
        var aggId: Int? = null
        var feedId: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var customerId: String? = null
        var username: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key, for example Email, is dropped. Its name and value are
                    // both skipped, so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)

                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)

                }
                2 -> {
                    customerId = stringAdapter.fromJson(reader)

                }
                3 -> {
                    facilityId = nullableIntAdapter.fromJson(reader)

                }
                4 -> {
                    aggId = nullableIntAdapter.fromJson(reader)

                }
                5 -> {
                    feedId = nullableIntAdapter.fromJson(reader)

                }
                6 -> {
                    username = stringAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        // Arguments are positional, so they must follow FeedItemPostedByDto's declared parameter
        // order rather than the order in which the locals were declared.
        return FeedItemPostedByDto(
            name,
            imageUrl,
            customerId,
            facilityId,
            aggId,
            feedId,
            username
        )
    }

    /**
     * A null DTO throws, so callers writing optional posted-by data need nullSafe(). Null fields
     * are still passed to their delegates under their keys.
     */
    override fun toJson(writer: JsonWriter, _value: FeedItemPostedByDto?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, _value.name)
        writer.name("ImageUrl")
        stringAdapter.toJson(writer, _value.imageUrl)

        writer.name("CustomerId")
        stringAdapter.toJson(writer, _value.customerId)

        writer.name("FacilityId")
        nullableIntAdapter.toJson(writer, _value.facilityId)

        writer.name("AggId")
        nullableIntAdapter.toJson(writer, _value.aggId)

        writer.name("FeedId")
        nullableIntAdapter.toJson(writer, _value.feedId)

        writer.name("Username")
        stringAdapter.toJson(writer, _value.username)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FeedItemPostedByDto" + ")"
    }
}
