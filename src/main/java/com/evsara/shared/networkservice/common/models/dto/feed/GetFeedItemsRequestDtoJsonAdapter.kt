/*
 * Converts GetFeedItemsRequestDto to and from JSON. Reading collects the four keyed values into
 * locals and uses an int mask to track whether FeedId appeared. It then builds the object with the
 * plain constructor, or, when FeedId is missing, with the Kotlin default-argument constructor
 * found by reflection and cached in constructorRef. Writing emits all four names in a fixed order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetFeedItemsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetFeedItemsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SearchDate", "Count", "FeedId", "Filters")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "searchDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "count")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "feedId")
    private val filtersAdapter: JsonAdapter<GetFeedItemsRequestDto.Filters?> =
        moshi.adapter<GetFeedItemsRequestDto.Filters?>(GetFeedItemsRequestDto.Filters::class.java, emptySet<Annotation>(), "filters")

    @Volatile
    private var constructorRef: Constructor<GetFeedItemsRequestDto>? = null

    override fun fromJson(reader: JsonReader): GetFeedItemsRequestDto {
        // Default-parameter mask that starts with every bit set (-1). A set bit tells the
        // constructor to use that parameter's default, and bit 2 belongs to FeedId, the third
        // parameter.
        var i = -1
        reader.beginObject()
        var searchDate: String? = null
        var count: Int? = null
        var feedId: Int? = null
        var filters: GetFeedItemsRequestDto.Filters? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> searchDate = stringAdapter.fromJson(reader)
                // Count may not be JSON null. A Count that is absent altogether is caught later by
                // missingProperty.
                1 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "Count", reader)
                2 -> {
                    feedId = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 2 (-1 and -5 = -5, which is 0xfffffffb) records that FeedId was
                    // given, even as an explicit null, so its default is not applied.
                    i = i and -5
                }
                3 -> filters = filtersAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bit 2 of the mask is cleared once FeedId was read
        return if (i == 0xfffffffb.toInt()) {
            // FeedId present - no default needed, direct constructor call
            GetFeedItemsRequestDto(
                searchDate = searchDate,
                count = count ?: throw Util.missingProperty("count", "Count", reader),
                feedId = feedId,
                filters = filters
            )
        } else {
            // FeedId absent - use the defaults constructor via reflection
            val localConstructor: Constructor<GetFeedItemsRequestDto> =
                constructorRef ?: GetFeedItemsRequestDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        GetFeedItemsRequestDto.Filters::class.java,
                        Int::class.javaPrimitiveType,  // mask
                        Util.DEFAULT_CONSTRUCTOR_MARKER  // marker
                    ).also { constructorRef = it }

            // Example: {"Count":10} leaves i = -1, so bit 2 stays set and the constructor
            // substitutes FeedId's default of null. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                searchDate,
                count ?: throw Util.missingProperty("count", "Count", reader),
                feedId,
                filters,
                i,    // mask - set bits select parameter defaults
                null  // marker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetFeedItemsRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every name is written, but with Moshi's default writer setting a null value drops
            // its name. As a result, SearchDate, FeedId or Filters may be missing from the output.
            writer.beginObject()
            writer.name("SearchDate")
            this.stringAdapter.toJson(writer, value.searchDate)
            writer.name("Count")
            this.intAdapter.toJson(writer, value.count)
            writer.name("FeedId")
            this.nullableIntAdapter.toJson(writer, value.feedId)
            writer.name("Filters")
            this.filtersAdapter.toJson(writer, value.filters)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetFeedItemsRequestDto)"
    }
}
