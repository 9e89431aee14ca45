/*
 * Converts AcceptInviteDto to and from a JSON object with capitalised keys. fromJson walks the
 * object's keys, looks each one up in options, and reads its value with the adapter for that
 * field's type. It delegates YardsInfo to Moshi's adapter for YardsInfoDto and skips keys that are
 * not in the list, along with their values. toJson writes all five keys back in a fixed order
 * under the same names.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptInviteDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptInviteDto>() {
  /**
   * Positions 0 to 4 are the branch numbers in fromJson, so reordering this list without the
   * branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("Title", "Description", "CTAType", "YardsInfo", "IsCheckmark")

  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "ctaType")

  private val yardsInfoAdapter: JsonAdapter<YardsInfoDto?> =
    moshi.adapter(YardsInfoDto::class.java, emptySet(), "yardsInfo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCheckmark")

  override fun fromJson(reader: JsonReader): AcceptInviteDto {
    // Fields stay null when their key is missing from the JSON, so a partial or empty object still
    // yields an AcceptInviteDto.
    var title: String? = null
    var description: String? = null
    var ctaType: Int? = null
    var yardsInfo: YardsInfoDto? = null
    var isCheckmark: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)

        1 -> description = stringAdapter.fromJson(reader)

        2 -> ctaType = nullableIntAdapter.fromJson(reader)

        // YardsInfo may hold a nested object or null; parsing it is left entirely to the
        // YardsInfoDto adapter.
        3 -> yardsInfo = yardsInfoAdapter.fromJson(reader)

        4 -> isCheckmark = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AcceptInviteDto(
      title = title,
      description = description,
      ctaType = ctaType,
      yardsInfo = yardsInfo,
      isCheckmark = isCheckmark,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: AcceptInviteDto?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("CTAType")
    nullableIntAdapter.toJson(writer, value_.ctaType)
    writer.name("YardsInfo")
    yardsInfoAdapter.toJson(writer, value_.yardsInfo)
    writer.name("IsCheckmark")
    nullableBooleanAdapter.toJson(writer, value_.isCheckmark)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AcceptInviteDto)"
}
