/*
 * Converts the nested Filters object to and from a JSON object holding one required FeedItemFilter
 * integer. Reading keeps that key, skips any other, and fails if the value is null or the key is
 * absent. Writing always emits FeedItemFilter.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GetFeedItemsRequestDto_FiltersJsonAdapter(moshi: Moshi) : JsonAdapter<GetFeedItemsRequestDto.Filters>() {
    /**
     * selectName returns 0 for FeedItemFilter and -1 for any other name, which is then skipped
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FeedItemFilter")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "feedItemFilter")

    override fun fromJson(reader: JsonReader): GetFeedItemsRequestDto.Filters {
        reader.beginObject()
        var feedItemFilter: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feedItemFilter = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedItemFilter", "FeedItemFilter", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject. A null feedItemFilter here means the key never appeared, so
        // missingProperty is thrown and no default is used.
        return GetFeedItemsRequestDto.Filters(
            feedItemFilter = feedItemFilter ?: throw Util.missingProperty("feedItemFilter", "FeedItemFilter", reader)
        )
    }

    override fun toJson(writer: JsonWriter, filters: GetFeedItemsRequestDto.Filters?) {
        // A null Filters is rejected. Wrapping the adapter with nullSafe() is needed to write it
        // as JSON null.
        if (filters == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("FeedItemFilter")
            intAdapter.toJson(writer, filters!!.feedItemFilter)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetFeedItemsRequestDto.Filters)"
    }
}
