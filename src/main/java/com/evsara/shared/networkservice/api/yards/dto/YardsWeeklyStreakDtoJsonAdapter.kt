/*
 * Reads and writes YardsWeeklyStreakDto as a JSON object with a single key, WeeklyStreak. fromJson
 * walks the object's names, hands the matching value to a list adapter obtained once from the
 * Moshi instance, and skips any other name. toJson writes the same key back. Both methods need the
 * reader or writer to be positioned where an object begins.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class YardsWeeklyStreakDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<YardsWeeklyStreakDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("WeeklyStreak")

    /**
     * Built once per adapter from the Moshi instance. The element type is the boxed Integer
     * because generic type arguments must be reference types.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
        "weeklyStreak")

    override fun fromJson(reader: JsonReader): YardsWeeklyStreakDto {
        reader.beginObject()
        // Stays null when the key is missing or its value is JSON null, so an empty object yields
        // a DTO with a null list.
        var weeklyStreak: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> weeklyStreak = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return YardsWeeklyStreakDto(
            weeklyStreak = weeklyStreak,
        )
    }

    override fun toJson(writer: JsonWriter, value: YardsWeeklyStreakDto?) {
        if (value == null) {
            // A null DTO is refused here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("WeeklyStreak")
        nullableListOfIntAdapter.toJson(writer, value.weeklyStreak)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YardsWeeklyStreakDto)"
}
