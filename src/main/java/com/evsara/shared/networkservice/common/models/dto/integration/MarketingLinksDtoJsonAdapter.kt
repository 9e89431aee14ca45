/*
 * Reads and writes the marketing-links response in two adapters: the outer one handles the Links
 * array and asks Moshi for a List<MarketingLinkDto> adapter, the inner one handles each link's
 * CourseId, Type and Url. Every field is optional: a missing key and a JSON null both end as null,
 * and unknown keys are skipped. Writing always emits keys in a fixed order.
 */
package com.evsara.shared.networkservice.common.models.dto.integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Reads and writes [MarketingLinksDto] as Moshi's generated adapter would (no codegen here). */
public class MarketingLinksDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingLinksDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Links")

  /**
   * Built once per adapter instance from the parameterized List<MarketingLinkDto> type; the
   * "links" argument is the field name Moshi uses when reporting errors.
   */
  private val linksAdapter: JsonAdapter<List<MarketingLinkDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketingLinkDto::class.java), setOf(), "links")

  override public fun fromJson(reader: JsonReader): MarketingLinksDto {
    var links: List<MarketingLinkDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> links = linksAdapter.fromJson(reader)
        else -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // A body without Links, or with "Links": null, gives links = null rather than an empty list.
    return MarketingLinksDto(links = links)
  }

  override public fun toJson(writer: JsonWriter, value_: MarketingLinksDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("Links")
    // With null links, whether the key appears as null or is dropped depends on the writer's
    // serializeNulls setting.
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  override public fun toString(): String = "GeneratedJsonAdapter(MarketingLinksDto)"
}

/** Reads and writes [MarketingLinkDto] as Moshi's generated adapter would (no codegen here). */
public class MarketingLinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingLinkDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CourseId", "Type", "Url")

  /**
   * javaObjectType requests the boxed Integer adapter, which reads JSON null as null; CourseId and
   * Type share this one adapter.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "courseId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "url")

  override public fun fromJson(reader: JsonReader): MarketingLinkDto {
    var courseId: Int? = null
    var type: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indices follow options: 0 CourseId, 1 Type, 2 Url. For example {"Type":2} yields
        // courseId null, type 2, url null.
        0 -> courseId = intAdapter.fromJson(reader)
        1 -> type = intAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        else -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    return MarketingLinkDto(courseId = courseId, type = type, url = url)
  }

  override public fun toJson(writer: JsonWriter, value_: MarketingLinkDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("CourseId")
    intAdapter.toJson(writer, value_.courseId)
    writer.name("Type")
    intAdapter.toJson(writer, value_.type)
    writer.name("Url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override public fun toString(): String = "GeneratedJsonAdapter(MarketingLinkDto)"
}
