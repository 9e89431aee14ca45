/*
 * Reads and writes GetTeeBoxesRequestDto as a JSON object holding only CourseId. The Int adapter
 * and the name options are set up once and reused for every call. fromJson collects the value into
 * a nullable local, skips any unknown name and value pairs, and only then builds the DTO. toJson
 * writes the single field back under the same PascalCase name.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * val jsonAdapter: JsonAdapter<GetTeeBoxesRequestDto> = moshi.adapter<GetTeeBoxesRequestDto>()
 * ```
 */
public class GetTeeBoxesRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetTeeBoxesRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CourseId")

  private val courseIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "courseId")

  public override fun fromJson(reader: JsonReader): GetTeeBoxesRequestDto {
    var courseId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is CourseId because it is the only entry in options. Unknown names give -1, and
      // both the name and its whole value must be skipped to keep the reader aligned.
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
    // Missing and null inputs fail differently. An object with no CourseId ends here with
    // missingProperty, while "CourseId": null throws unexpectedNull during the read.
    return GetTeeBoxesRequestDto(
      courseId = courseId ?: throw Util.missingProperty("courseId", "CourseId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetTeeBoxesRequestDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CourseId")
    courseIdAdapter.toJson(writer, value.courseId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetTeeBoxesRequestDto").append(')') }
}
