/*
 * Converts GetHolesRequestDto to and from JSON, reading both ids with one shared int adapter. Both
 * keys are required: a null value throws inside the loop, and a key that never appears throws when
 * the DTO is built after endObject.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetHolesRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetHolesRequestDto>() {
    private val options = JsonReader.Options.of("CourseId", "TeeBoxId")
    /**
     * One Int adapter serves both fields because they share the same type.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "courseId")

    override fun fromJson(reader: JsonReader): GetHolesRequestDto {
        var courseId: Int? = null
        var teeBoxId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in either order, so {"TeeBoxId":2,"CourseId":9} yields courseId 9
            // and teeBoxId 2. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> courseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId", "CourseId", reader)
                1 -> teeBoxId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teeBoxId", "TeeBoxId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing ids are checked in order, so if both are absent, the error names courseId.
        return GetHolesRequestDto(
            courseId = courseId ?: throw Util.missingProperty("courseId", "CourseId", reader),
            teeBoxId = teeBoxId ?: throw Util.missingProperty("teeBoxId", "TeeBoxId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetHolesRequestDto?) {
        // Null input throws; wrap this adapter with nullSafe() to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("CourseId")
        intAdapter.toJson(writer, value.courseId)
        writer.name("TeeBoxId")
        intAdapter.toJson(writer, value.teeBoxId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetHolesRequestDto)"
}
