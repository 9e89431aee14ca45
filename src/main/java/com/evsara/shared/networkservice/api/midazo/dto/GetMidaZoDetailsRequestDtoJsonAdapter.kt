/*
 * Converts GetMidaZoDetailsRequestDto to and from JSON using three delegate adapters from one
 * Moshi instance. A String adapter covers TeeDate, MidaZoId and PriceColumnId, a primitive Int
 * adapter covers CourseId, and a boxed Int adapter covers the two optional fields. fromJson
 * gathers each value into a nullable local while scanning the object and skips unknown keys. It
 * checks the four required values only once the object is closed. toJson writes all six keys in
 * declaration order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [GetMidaZoDetailsRequestDto].
 */
class GetMidaZoDetailsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetMidaZoDetailsRequestDto>() {
  /**
   * Positions 0 to 5 must stay aligned with the when branches in fromJson, because reordering
   * these names alone would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TeeDate", "MidaZoId", "CourseId",
      "PriceColumnId", "PromoteMidaZoId", "GroupSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "teeDate")

  /**
   * This adapter reads CourseId as a primitive Int, yet the local courseId is declared Int? so the
   * check after the loop can tell when the key was absent.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "courseId")

  /**
   * Boxed adapter shared by PromoteMidaZoId and GroupSize, which both accept null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "promoMidaZoId")

  override fun fromJson(reader: JsonReader): GetMidaZoDetailsRequestDto {
    var teeDate: String? = null
    var midaZoId: String? = null
    var courseId: Int? = null
    var priceColumnId: String? = null
    var promoMidaZoId: Int? = null
    var groupSize: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A literal JSON null for a required key is rejected at once with unexpectedNull, which
          // names both the Kotlin property and the JSON key.
          teeDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teeDate", "TeeDate", reader)
        }
        1 -> {
          midaZoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midaZoId", "MidaZoId",
              reader)
        }
        2 -> {
          courseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId", "CourseId", reader)
        }
        3 -> {
          priceColumnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceColumnId",
              "PriceColumnId", reader)
        }
        // Optional values are stored as read, so an explicit null and a missing key both end up as
        // null in the DTO.
        4 -> promoMidaZoId = nullableIntAdapter.fromJson(reader)
        5 -> groupSize = nullableIntAdapter.fromJson(reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // Required values are checked in argument order. For example,
    // {"TeeDate":"x","MidaZoId":"y","PriceColumnId":"z"} fails with missingProperty on courseId.
    return GetMidaZoDetailsRequestDto(
      teeDate = teeDate ?: throw Util.missingProperty("teeDate", "TeeDate", reader),
      midaZoId = midaZoId ?: throw Util.missingProperty("midaZoId", "MidaZoId", reader),
      courseId = courseId ?: throw Util.missingProperty("courseId", "CourseId", reader),
      priceColumnId = priceColumnId ?: throw Util.missingProperty("priceColumnId", "PriceColumnId", reader),
      promoMidaZoId = promoMidaZoId,
      groupSize = groupSize,
    )
  }

  override fun toJson(writer: JsonWriter, value: GetMidaZoDetailsRequestDto?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("TeeDate")
    stringAdapter.toJson(writer, value.teeDate)
    writer.name("MidaZoId")
    stringAdapter.toJson(writer, value.midaZoId)
    writer.name("CourseId")
    intAdapter.toJson(writer, value.courseId)
    writer.name("PriceColumnId")
    stringAdapter.toJson(writer, value.priceColumnId)
    writer.name("PromoteMidaZoId")
    nullableIntAdapter.toJson(writer, value.promoMidaZoId)
    writer.name("GroupSize")
    nullableIntAdapter.toJson(writer, value.groupSize)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(GetMidaZoDetailsRequestDto)")
  }
}
