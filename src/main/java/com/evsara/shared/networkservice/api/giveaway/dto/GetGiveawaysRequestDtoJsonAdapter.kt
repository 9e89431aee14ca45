/*
 * Converts GetGiveawaysRequestDto to and from a JSON object keyed Count, SortType, SearchDate, Id
 * and Query. When reading, fromJson matches each key to an index in options and stores its value
 * in a local variable. It also records in mask0 which optional keys appeared. That mask then
 * decides whether fromJson calls the plain constructor or reflectively calls the one that fills in
 * defaults. Writing emits the keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetGiveawaysRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetGiveawaysRequestDto>() {
    /**
     * Order matters: selectName returns an index into this list, so the when branches in fromJson
     * rely on Count being 0 through Query being 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Count", "SortType", "SearchDate",
        "Id", "Query")

    /**
     * Shared by Count and SortType, which are both required Int values.
     */
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "count")

    /**
     * Also reused for Query, since both are nullable strings.
     */
    private val searchDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "searchDate")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    @Volatile
    private var constructorRef: Constructor<GetGiveawaysRequestDto>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetGiveawaysRequestDto").append(')')
    }

    /**
     * A null value is rejected before any output is written. The keys follow the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: GetGiveawaysRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Count")
        countAdapter.toJson(writer, value.count)
        writer.name("SortType")
        countAdapter.toJson(writer, value.sortType)
        writer.name("SearchDate")
        searchDateAdapter.toJson(writer, value.searchDate)
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("Query")
        searchDateAdapter.toJson(writer, value.query)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetGiveawaysRequestDto {
        // Starts with every bit set. Reading SearchDate, Id or Query clears bit 2, 3 or 4
        // respectively.
        var mask0 = -1
        var count: Int? = null
        var sortType: Int? = null
        var searchDate: String? = null
        var id: Int? = null
        var query: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = countAdapter.fromJson(reader)
                    if (count == null) {
                        // An explicit null for a required Int is an error here. An absent key is
                        // caught later by missingProperty.
                        throw Util.unexpectedNull("count", "Count", reader)
                    }
                }
                1 -> {
                    sortType = countAdapter.fromJson(reader)
                    if (sortType == null) {
                        throw Util.unexpectedNull("sortType", "SortType", reader)
                    }
                }
                2 -> {
                    searchDate = searchDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    query = searchDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. This branch therefore runs only when all
        // three optional keys were present, so no defaults are needed.
        if (mask0 == 0xffffffe3.toInt()) {
            return GetGiveawaysRequestDto(
                count = count ?: throw Util.missingProperty("count", "Count", reader),
                sortType = sortType ?: throw Util.missingProperty("sortType", "SortType", reader),
                searchDate = searchDate,
                id = id,
                query = query
            )
        } else {
            // Example: JSON with only Count, SortType and SearchDate leaves mask0 at 0xfffffffb,
            // so bits 3 and 4 stay set. This constructor receives the mask and a null marker, and
            // it uses the declared defaults for id and query.
            val localConstructor: Constructor<GetGiveawaysRequestDto> = constructorRef ?:
            GetGiveawaysRequestDto::class.java.getDeclaredConstructor(Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                Integer::class.java,
                String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it
            }
            // A missing count or sortType still throws here, before the reflective call is made.
            return localConstructor.newInstance( count ?: throw Util.missingProperty("count",
                "Count", reader),
                sortType ?: throw Util.missingProperty("sortType", "SortType", reader),
                searchDate,
                id,
                query,
                mask0,
                null)
        }
    }
}
