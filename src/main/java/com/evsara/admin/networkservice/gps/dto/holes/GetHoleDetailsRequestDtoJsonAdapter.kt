/*
 * Maps GetHoleDetailsRequestDto to and from a JSON object holding only CourseId: reading matches
 * the key, passes its value to the Int adapter, and constructs the DTO after endObject; writing
 * emits that one key.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class GetHoleDetailsRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetHoleDetailsRequestDto>() {

    private val options = JsonReader.Options.of("CourseId")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "courseId")

    override fun fromJson(reader: JsonReader): GetHoleDetailsRequestDto {
        var courseId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName returns 0 only for CourseId; other keys are
            // skipped, and a later duplicate CourseId replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> courseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId", "CourseId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An object lacking CourseId, such as {}, throws missingProperty here rather than
        // defaulting the id to 0.
        return GetHoleDetailsRequestDto(
            courseId = courseId ?: throw Util.missingProperty("courseId", "CourseId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetHoleDetailsRequestDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("CourseId")
        intAdapter.toJson(writer, value_.courseId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(GetHoleDetailsRequestDto)") }
}
