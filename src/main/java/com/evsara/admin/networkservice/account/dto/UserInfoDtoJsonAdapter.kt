/*
 * Converts the signed-in admin's user info between JSON and UserInfoDto: three strings and three
 * lists of the hosts the admin may manage. Reading matches each key against a fixed table of six
 * names and hands the value to an adapter built once in the constructor. Any other key is skipped
 * together with its value. Each field may be null or absent, and then stays null, while writing
 * always emits all six keys in the same order.
 */
package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** UserInfoDto's adapter, found by Moshi through the class's JsonClass annotation; the host lists go through their entries' adapters. */
class UserInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfoDto>() {
  /**
   * The order of these names sets the indexes 0 to 5 that selectName returns in fromJson, so the
   * two must change together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("FirstName", "LastName", "Email", "Facilities", "Aggregators", "Feeds")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()
  /**
   * Each list adapter is requested by its full List type, such as List<FacilityDto>, so every
   * element goes through that entry type's own adapter. nullSafe lets a JSON null list through as
   * null.
   */
  private val facilitiesAdapter: JsonAdapter<List<FacilityDto>?> =
      moshi.adapter<List<FacilityDto>>(Types.newParameterizedType(List::class.java, FacilityDto::class.java)).nullSafe()
  private val aggregatorsAdapter: JsonAdapter<List<AggregatorDto>?> =
      moshi.adapter<List<AggregatorDto>>(Types.newParameterizedType(List::class.java, AggregatorDto::class.java)).nullSafe()
  private val feedsAdapter: JsonAdapter<List<FeedDto>?> =
      moshi.adapter<List<FeedDto>>(Types.newParameterizedType(List::class.java, FeedDto::class.java)).nullSafe()

  override fun fromJson(reader: JsonReader): UserInfoDto {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var facilities: List<FacilityDto>? = null
    var aggregators: List<AggregatorDto>? = null
    var feeds: List<FeedDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = stringAdapter.fromJson(reader)
        1 -> lastName = stringAdapter.fromJson(reader)
        2 -> email = stringAdapter.fromJson(reader)
        3 -> facilities = facilitiesAdapter.fromJson(reader)
        4 -> aggregators = aggregatorsAdapter.fromJson(reader)
        5 -> feeds = feedsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When a key appears twice, the later value replaces the earlier one before the object is
    // built.
    return UserInfoDto(firstName, lastName, email, facilities, aggregators, feeds)
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FirstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("LastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("Email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("Facilities")
    facilitiesAdapter.toJson(writer, value_.facilities)
    writer.name("Aggregators")
    aggregatorsAdapter.toJson(writer, value_.aggregators)
    writer.name("Feeds")
    feedsAdapter.toJson(writer, value_.feeds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserInfoDto)"
}
