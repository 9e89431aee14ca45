/*
 * Converts RewardProgramPromotionDto to and from a JSON object with the keys Id, Code, Name,
 * Description and Cost. Reading matches each key by its index in the options table, collects
 * values in nullable locals and builds the DTO once the object closes. Writing emits the same five
 * keys in that order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RewardProgramPromotionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RewardProgramPromotionDto>() {
  /**
   * The branch labels 0 to 4 in fromJson follow this order, so adding or moving a name means
   * renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Code", "Name",
      "Description", "Cost")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "id")

  /**
   * Serves Code, Name and Description alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "code")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, setOf(), "cost")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RewardProgramPromotionDto" + ")"

  /**
   * An absent key leaves its field null, and a repeated key keeps its last value. Unknown names
   * return -1 and are skipped, name first and then value. For {"Id":3,"Cost":9.5} the result has
   * id 3, cost 9.5, and null code, name and description.
   */
  override fun fromJson(reader: JsonReader): RewardProgramPromotionDto {
    var id: Int? = null
    var code: String? = null
    var name: String? = null
    var description: String? = null
    var cost: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> cost = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardProgramPromotionDto(
        id = id,
        code = code,
        name = name,
        description = description,
        cost = cost
    )
  }

  /**
   * Throws on a null DTO. Null fields are still written, and the writer's serializeNulls setting
   * decides whether their names appear.
   */
  override fun toJson(writer: JsonWriter, value_: RewardProgramPromotionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("Code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Cost")
    nullableDoubleAdapter.toJson(writer, value_.cost)
    writer.endObject()
  }
}
