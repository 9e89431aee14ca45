/*
 * Converts CustomerBirthday to and from a JSON object with Month, Day and Year keys. All three go
 * through one boxed Int adapter taken from Moshi at construction. fromJson must start at an object
 * and consumes it entirely. toJson always writes the three keys in that order.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerBirthdayJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerBirthday>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("Month", "Day", "Year")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "month")

    override fun fromJson(reader: JsonReader): CustomerBirthday {
        reader.beginObject()
        var month: Int? = null
        var day: Int? = null
        var year: Int? = null
        while (reader.hasNext()) {
            // Indices 0, 1 and 2 follow the order of the options list, and unmatched names are
            // skipped with their values, so extra keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> month = intAdapter.fromJson(reader)
                1 -> day = intAdapter.fromJson(reader)
                2 -> year = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys stay null, so an empty object yields a birthday whose three parts are all
        // null.
        return CustomerBirthday(
                month = month,
                day = day,
                year = year
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerBirthday?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Month")
        intAdapter.toJson(writer, value_.month)
        writer.name("Day")
        intAdapter.toJson(writer, value_.day)
        writer.name("Year")
        intAdapter.toJson(writer, value_.year)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CustomerBirthday").append(')') }
}
