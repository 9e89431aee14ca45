/*
 * Maps a JSON object onto ProfileDataDto by matching its keys against a fixed options table. Each
 * nested object goes to an adapter that Moshi supplies once, at construction, and one of these
 * handles RoundStatsDto.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileDataDto>() {
  /**
   * selectName returns the index of the matched name in this list, so the order here must match
   * the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProfileData", "RoundStats")

  private val nullableCustomerDtoAdapter: JsonAdapter<CustomerDto?> =
      moshi.adapter(CustomerDto::class.java, kotlin.collections.emptySet(), "profileData")

  private val nullableRoundStatsDtoAdapter: JsonAdapter<RoundStatsDto?> =
      moshi.adapter(RoundStatsDto::class.java, kotlin.collections.emptySet(), "roundStats")

  override fun fromJson(reader: JsonReader): ProfileDataDto {
    // Both properties start as null, so a missing key leaves that property null.
    var profileData: CustomerDto? = null
    var roundStats: RoundStatsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> profileData = nullableCustomerDtoAdapter.fromJson(reader)
        1 -> roundStats = nullableRoundStatsDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileDataDto(
        profileData = profileData,
        roundStats = roundStats
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileDataDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are written even when a property is null; whether a name with a null value
    // reaches the output depends on the writer's serializeNulls setting.
    writer.name("ProfileData")
    nullableCustomerDtoAdapter.toJson(writer, value.profileData)
    writer.name("RoundStats")
    nullableRoundStatsDtoAdapter.toJson(writer, value.roundStats)
    writer.endObject()
  }

  /**
   * Capacity 36 is 21 prefix characters, plus 14 for ProfileDataDto, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProfileDataDto").append(')') }
}
