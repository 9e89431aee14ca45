/*
 * Converts GetRoundTypesRequestDto to and from a JSON object with one CourseId field. The number
 * itself goes through a non-nullable Int adapter that is fetched from the Moshi instance once, at
 * construction. Reading walks the object's names, keeps only the matched value and skips the rest.
 * The DTO is built only after the object has been closed.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * val jsonAdapter: JsonAdapter<GetRoundTypesRequestDto> = moshi.adapter<GetRoundTypesRequestDto>()
 * ```
 */
public class GetRoundTypesRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetRoundTypesRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CourseId")

  private val courseIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "courseId")

  public override fun fromJson(reader: JsonReader): GetRoundTypesRequestDto {
    var courseId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position in options, so 0 means CourseId and -1 means a name not
      // listed there. A repeated CourseId overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> courseId = courseIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
            "CourseId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent CourseId fails here with missingProperty, while an explicit JSON null has already
    // failed above with unexpectedNull.
    return GetRoundTypesRequestDto(
      courseId = courseId ?: throw Util.missingProperty("courseId", "CourseId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetRoundTypesRequestDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CourseId")
    courseIdAdapter.toJson(writer, value.courseId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetRoundTypesRequestDto").append(')') }
}
