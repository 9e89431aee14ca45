/*
 * Maps one facility JSON object onto FacilityInfoDto and back. Each scalar type gets a single
 * Moshi adapter, built at construction and reused for every field of that type. Each of the four
 * nested lists gets its own parameterized adapter, which reads elements such as
 * BrasaVioLocationDto and BrasaVioCollectedByDto through their own adapters. fromJson scans keys
 * into eighteen nullable locals and calls the constructor once after the object closes, and toJson
 * writes all eighteen keys in the same order as the options table.
 */
package com.evsara.admin.networkservice.facility.dto

import com.evsara.shared.common.facility.dto.CourseDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FacilityInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacilityInfoDto>() {
  /**
   * A key's position in this table is its branch number in fromJson, so inserting a key anywhere
   * but at the end shifts every later index, and the branches must shift to match; for example,
   * "IANATimeZone" is 10 and fills timezone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "FacilityId",
      "Name",
      "Latitude",
      "Longitude",
      "BrasaVioEnabled",
      "BrasaVioEnabledForReservation",
      "BrasaVioLocations",
      "BrasaVioCollectedBys",
      "Courses",
      "FacilitySearchName",
      "IANATimeZone",
      "BrasaVioName",
      "Color",
      "Image",
      "GetStreamKey",
      "FacilityChatLevel",
      "DisableYards",
      "Aggregators")

  /**
   * The trailing label names only the first field that uses each adapter: this Int adapter also
   * serves FacilityChatLevel, and the String adapter below serves seven keys.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Latitude and Longitude both decode through this one Double adapter.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Shared by BrasaVioEnabled, BrasaVioEnabledForReservation and DisableYards.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "brasaVioEnabled")

  /**
   * Types.newParameterizedType builds the List<BrasaVioLocationDto> type at runtime, because a
   * generic element type cannot be passed as a plain class; Moshi then supplies a list adapter
   * that reads each element through that element's adapter.
   */
  private val listOfBrasaVioLocationDtoAdapter:
      JsonAdapter<List<BrasaVioLocationDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrasaVioLocationDto::class.java),
      emptySet(), "brasaVioLocations")

  private val listOfBrasaVioCollectedByDtoAdapter:
      JsonAdapter<List<BrasaVioCollectedByDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrasaVioCollectedByDto::class.java),
      emptySet(), "brasaVioCollectedBys")

  private val listOfCourseDtoAdapter: JsonAdapter<List<CourseDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CourseDto::class.java), emptySet(),
      "courses")

  private val listOfFacilityAggregatorDtoAdapter:
      JsonAdapter<List<FacilityAggregatorDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FacilityAggregatorDto::class.java), emptySet(), "aggregators")

  public override fun fromJson(reader: JsonReader): FacilityInfoDto {
    // Every field starts as null, so any key the payload omits reaches the constructor as null
    // instead of failing; the local facilityId is passed on as the DTO's id.
    var facilityId: Int? = null
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var brasaVioEnabled: Boolean? = null
    var brasaVioEnabledForReservation: Boolean? = null
    var brasaVioLocations: List<BrasaVioLocationDto>? = null
    var brasaVioCollectedBys: List<BrasaVioCollectedByDto>? = null
    var courses: List<CourseDto>? = null
    var searchName: String? = null
    var timezone: String? = null
    var brasaVioName: String? = null
    var color: String? = null
    var image: String? = null
    var getStreamKey: String? = null
    var chatLevel: Int? = null
    var disableYards: Boolean? = null
    var aggregators: List<FacilityAggregatorDto>? = null

    // beginObject needs the next token to open an object, so a bare JSON null or an array makes
    // the read fail here.
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and an unknown key returns -1, so
      // its name and value are skipped.
      when (reader.selectName(options)) {
        0 -> facilityId = intAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> latitude = doubleAdapter.fromJson(reader)
        3 -> longitude = doubleAdapter.fromJson(reader)
        4 -> brasaVioEnabled = booleanAdapter.fromJson(reader)
        5 -> brasaVioEnabledForReservation = booleanAdapter.fromJson(reader)
        6 -> brasaVioLocations = listOfBrasaVioLocationDtoAdapter.fromJson(reader)
        7 -> brasaVioCollectedBys = listOfBrasaVioCollectedByDtoAdapter.fromJson(reader)
        8 -> courses = listOfCourseDtoAdapter.fromJson(reader)
        9 -> searchName = stringAdapter.fromJson(reader)
        10 -> timezone = stringAdapter.fromJson(reader)
        11 -> brasaVioName = stringAdapter.fromJson(reader)
        12 -> color = stringAdapter.fromJson(reader)
        13 -> image = stringAdapter.fromJson(reader)
        14 -> getStreamKey = stringAdapter.fromJson(reader)
        15 -> chatLevel = intAdapter.fromJson(reader)
        16 -> disableYards = booleanAdapter.fromJson(reader)
        17 -> aggregators = listOfFacilityAggregatorDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This is reached only after hasNext reports no more keys, and it consumes the closing brace
    // before the DTO is built.
    reader.endObject()
    // The argument names follow the Kotlin properties, not the JSON keys: FacilityId arrives as
    // id, and IANATimeZone arrives as timezone.
    return FacilityInfoDto(
        id = facilityId,
        name = name,
        latitude = latitude,
        longitude = longitude,
        brasaVioEnabled = brasaVioEnabled,
        brasaVioEnabledForReservation = brasaVioEnabledForReservation,
        brasaVioLocations = brasaVioLocations,
        brasaVioCollectedBys = brasaVioCollectedBys,
        courses = courses,
        searchName = searchName,
        timezone = timezone,
        brasaVioName = brasaVioName,
        color = color,
        image = image,
        getStreamKey = getStreamKey,
        chatLevel = chatLevel,
        disableYards = disableYards,
        aggregators = aggregators
    )
  }

  public override fun toJson(writer: JsonWriter, dto: FacilityInfoDto?) {
    // A null DTO throws instead of writing JSON null, so wrap this adapter with nullSafe() when a
    // null facility must be serialized.
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as the options table, so output key order mirrors the
    // read side.
    writer.beginObject()
    writer.name("FacilityId")
    // The DTO property id is written back under the JSON key FacilityId.
    intAdapter.toJson(writer, dto.id)

    writer.name("Name")
    stringAdapter.toJson(writer, dto.name)

    writer.name("Latitude")
    doubleAdapter.toJson(writer, dto.latitude)

    writer.name("Longitude")
    doubleAdapter.toJson(writer, dto.longitude)

    writer.name("BrasaVioEnabled")
    booleanAdapter.toJson(writer, dto.brasaVioEnabled)

    writer.name("BrasaVioEnabledForReservation")
    booleanAdapter.toJson(writer, dto.brasaVioEnabledForReservation)

    writer.name("BrasaVioLocations")
    listOfBrasaVioLocationDtoAdapter.toJson(writer, dto.brasaVioLocations)

    writer.name("BrasaVioCollectedBys")
    listOfBrasaVioCollectedByDtoAdapter.toJson(writer, dto.brasaVioCollectedBys)

    writer.name("Courses")
    listOfCourseDtoAdapter.toJson(writer, dto.courses)

    writer.name("FacilitySearchName")
    stringAdapter.toJson(writer, dto.searchName)

    writer.name("IANATimeZone")
    stringAdapter.toJson(writer, dto.timezone)

    writer.name("BrasaVioName")
    stringAdapter.toJson(writer, dto.brasaVioName)

    writer.name("Color")
    stringAdapter.toJson(writer, dto.color)

    writer.name("Image")
    stringAdapter.toJson(writer, dto.image)

    writer.name("GetStreamKey")
    stringAdapter.toJson(writer, dto.getStreamKey)

    writer.name("FacilityChatLevel")
    intAdapter.toJson(writer, dto.chatLevel)

    writer.name("DisableYards")
    booleanAdapter.toJson(writer, dto.disableYards)

    writer.name("Aggregators")
    listOfFacilityAggregatorDtoAdapter.toJson(writer, dto.aggregators)

    writer.endObject()
  }

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(FacilityInfoDto)": 20 + 1 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter").append('(').append("FacilityInfoDto").append(')')
  }
}
