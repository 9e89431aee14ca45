/*
 * Converts a JSON object holding one required string, UserDate, to and from
 * GetWeeklyStreakRequestDto with Moshi. fromJson walks the object's keys, keeps the UserDate value
 * and skips every other key, then checks that the field was seen. toJson writes that one key back
 * out.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GetWeeklyStreakRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetWeeklyStreakRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UserDate")

    private val userDateAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userDate")

    override fun fromJson(reader: JsonReader): GetWeeklyStreakRequestDto {
        reader.beginObject()
        var userDate: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for UserDate and -1 for any other key. Matching is exact, so a
            // key such as {"userDate":"x"} is skipped and parsing ends in the missing-property
            // error below.
            when (reader.selectName(options)) {
                0 -> {
                    userDate = userDateAdapter.fromJson(reader)
                    if (userDate == null) {
                        throw Util.unexpectedNull("userDate", "UserDate", reader)
                    }
                }
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value must be
                    // skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (userDate == null) {
            throw Util.missingProperty("userDate", "UserDate", reader)
        }
        return GetWeeklyStreakRequestDto(userDate = userDate)
    }

    override fun toJson(
        writer: JsonWriter,
        dto: GetWeeklyStreakRequestDto?,
    ) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserDate")
        userDateAdapter.toJson(writer, dto.userDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetWeeklyStreakRequestDto)"
}
