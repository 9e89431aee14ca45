/*
 * Converts MidaZoDetailsDto to and from JSON with a streaming reader and writer. The constructor
 * asks the given Moshi for one adapter per distinct value type, and both directions reuse each
 * adapter for every field of that type. Reading walks the object key by key, matching each name
 * against the options table by index and keeping values in locals until one constructor call at
 * the end. Writing emits all fifteen keys in the same order as that table.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MidaZoDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MidaZoDetailsDto>() {
  /**
   * Case labels in fromJson rely on these positions: for example, "PromoteMidaZoId" is index 4
   * and "StartTimes" is 14. Inserting a name shifts every later index, so the when branches must
   * be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CourseId", "Description",
      "TeeDateTime", "MidaZoId", "PromoteMidaZoId", "Discount", "EffectivePrice", "PriceColumnId",
      "GroupSize", "FirstMidaZoGroupSize", "ArbitrarySize", "MaxGroupSize", "DisplayAdjustments",
      "Amenities", "StartTimes")

  /**
   * One nullable Int adapter serves CourseId, PromoteMidaZoId and all four size fields; the
   * "courseId" argument only labels the adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "courseId")

  /**
   * Shared by Description, TeeDateTime, MidaZoId and PriceColumnId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "description")

  /**
   * Shared by Discount and EffectivePrice.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, setOf(), "discount")

  /**
   * Types.newParameterizedType builds the full List<MidaZoDisplayAdjustmentDto> type so Moshi can
   * resolve the element adapter; the bare List class would lose the element type.
   */
  private val nullableListOfMidaZoDisplayAdjustmentDtoAdapter:
      JsonAdapter<List<MidaZoDisplayAdjustmentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MidaZoDisplayAdjustmentDto::class.java), setOf(), "displayAdjustments")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "amenities")

  private val nullableListOfMidaZoStartTimeDtoAdapter: JsonAdapter<List<MidaZoStartTimeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MidaZoStartTimeDto::class.java),
      setOf(), "startTimes")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MidaZoDetailsDto" + ")"

  /**
   * Every field starts null and stays null when its key is absent, so missing keys do not cause a
   * failure. A repeated key overwrites the earlier value, so the last occurrence wins. For
   * example, {"CourseId":12,"Foo":true,"Discount":0.5} yields index 0, then -1 (skipped), then 5,
   * giving courseId 12, discount 0.5 and every other field null.
   */
  override fun fromJson(reader: JsonReader): MidaZoDetailsDto {
    var courseId: Int? = null
    var description: String? = null
    var teeDateTime: String? = null
    var midaZoId: String? = null
    var promoteMidaZoId: Int? = null
    var discount: Double? = null
    var effectivePrice: Double? = null
    var priceColumnId: String? = null
    var groupSize: Int? = null
    var firstMidaZoGroupSize: Int? = null
    var arbitrarySize: Int? = null
    var maxGroupSize: Int? = null
    var displayAdjustments: List<MidaZoDisplayAdjustmentDto>? = null
    var amenities: List<String>? = null
    var startTimes: List<MidaZoStartTimeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches; on -1 the name is still pending, which
      // is why skipName must run before skipValue.
      when (reader.selectName(options)) {
        0 -> courseId = nullableIntAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> teeDateTime = nullableStringAdapter.fromJson(reader)
        3 -> midaZoId = nullableStringAdapter.fromJson(reader)
        4 -> promoteMidaZoId = nullableIntAdapter.fromJson(reader)
        5 -> discount = nullableDoubleAdapter.fromJson(reader)
        6 -> effectivePrice = nullableDoubleAdapter.fromJson(reader)
        7 -> priceColumnId = nullableStringAdapter.fromJson(reader)
        8 -> groupSize = nullableIntAdapter.fromJson(reader)
        9 -> firstMidaZoGroupSize = nullableIntAdapter.fromJson(reader)
        10 -> arbitrarySize = nullableIntAdapter.fromJson(reader)
        11 -> maxGroupSize = nullableIntAdapter.fromJson(reader)
        12 -> displayAdjustments =
            nullableListOfMidaZoDisplayAdjustmentDtoAdapter.fromJson(reader)
        13 -> amenities = nullableListOfStringAdapter.fromJson(reader)
        14 -> startTimes = nullableListOfMidaZoStartTimeDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader sits past this object; without it, reading
    // of any enclosing array or object would go wrong.
    reader.endObject()
    // Locals follow the JSON keys, so TeeDateTime lands in dateTime and PromoteMidaZoId in
    // promoMidaZoId.
    return MidaZoDetailsDto(
        courseId = courseId,
        description = description,
        dateTime = teeDateTime,
        midaZoId = midaZoId,
        promoMidaZoId = promoteMidaZoId,
        discount = discount,
        effectivePrice = effectivePrice,
        priceColumnId = priceColumnId,
        groupSize = groupSize,
        firstMidaZoGroupSize = firstMidaZoGroupSize,
        arbitrarySize = arbitrarySize,
        maxGroupSize = maxGroupSize,
        displayAdjustments = displayAdjustments,
        amenities = amenities,
        startTimes = startTimes
    )
  }

  /**
   * A null DTO is rejected with a NullPointerException; callers that must write null wrap this
   * adapter with nullSafe(). Every key is written even when its value is null, and the writer's
   * serializeNulls setting then decides whether such a name is kept or dropped.
   */
  override fun toJson(writer: JsonWriter, value_: MidaZoDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names here must stay identical to the options table and the @Json names, or a written object
    // will not read back into the same fields.
    writer.name("CourseId")
    nullableIntAdapter.toJson(writer, value_.courseId)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("TeeDateTime")
    nullableStringAdapter.toJson(writer, value_.dateTime)
    writer.name("MidaZoId")
    nullableStringAdapter.toJson(writer, value_.midaZoId)
    writer.name("PromoteMidaZoId")
    nullableIntAdapter.toJson(writer, value_.promoMidaZoId)
    writer.name("Discount")
    nullableDoubleAdapter.toJson(writer, value_.discount)
    writer.name("EffectivePrice")
    nullableDoubleAdapter.toJson(writer, value_.effectivePrice)
    writer.name("PriceColumnId")
    nullableStringAdapter.toJson(writer, value_.priceColumnId)
    writer.name("GroupSize")
    nullableIntAdapter.toJson(writer, value_.groupSize)
    writer.name("FirstMidaZoGroupSize")
    nullableIntAdapter.toJson(writer, value_.firstMidaZoGroupSize)
    writer.name("ArbitrarySize")
    nullableIntAdapter.toJson(writer, value_.arbitrarySize)
    writer.name("MaxGroupSize")
    nullableIntAdapter.toJson(writer, value_.maxGroupSize)
    writer.name("DisplayAdjustments")
    nullableListOfMidaZoDisplayAdjustmentDtoAdapter.toJson(writer, value_.displayAdjustments)
    writer.name("Amenities")
    nullableListOfStringAdapter.toJson(writer, value_.amenities)
    writer.name("StartTimes")
    nullableListOfMidaZoStartTimeDtoAdapter.toJson(writer, value_.startTimes)
    writer.endObject()
  }
}
