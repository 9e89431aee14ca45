/*
 * Converts RewardProgramsDto to and from JSON with Moshi. fromJson reads one object, keeps only
 * the Programs value and skips every other key. toJson writes the Programs key and hands the list
 * to the same list adapter. When the list is null, the writer's serializeNulls setting decides
 * whether the key appears. Element decoding is delegated to a list adapter obtained once from the
 * supplied Moshi instance.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.reservation.dto.BookingRewardProgramDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RewardProgramsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardProgramsDto>() {
    /**
     * selectName returns 0 for Programs and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Programs")
    private val programsAdapter: JsonAdapter<List<BookingRewardProgramDto>?> = moshi
        .adapter(
            Types.newParameterizedType(
                List::class.java,
                BookingRewardProgramDto::class.java,
            ),
            emptySet(),
            "programs",
        )

    override fun fromJson(reader: JsonReader): RewardProgramsDto {
        var programs: List<BookingRewardProgramDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate Programs key overwrites the earlier value; if the key never
                // appears, programs stays null.
                0 -> programs = programsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RewardProgramsDto(
            programs = programs,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RewardProgramsDto?,
    ) {
        // A null DTO cannot be written as an object; callers that need JSON null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Programs")
        programsAdapter.toJson(writer, value_.programs)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("RewardProgramsDto")
            append(')')
        }
}
