/*
 * Converts AppliedPromoCodeDto to and from a JSON object with the keys Id,
 * PromoCodeRewardProgramId, PromoCodeCode and PromoCodeDescription. Reading matches each key
 * against the options table by index and passes its value to one of three delegate adapters taken
 * from the Moshi instance. The DTO is built only after the object closes. Writing emits the same
 * four keys in a fixed order. Of the four values, only the description must be present and
 * non-null.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [AppliedPromoCodeDto].
 */
class AppliedPromoCodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppliedPromoCodeDto>() {
  /**
   * The index order here is what the when branches in fromJson rely on: 0 is Id, 3 is
   * PromoCodeDescription, and any unlisted key gives -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Id", "PromoCodeRewardProgramId", "PromoCodeCode",
          "PromoCodeDescription")

  /**
   * This boxed Int adapter lets a JSON null decode to null, and it serves both Id and
   * PromoCodeRewardProgramId.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val promoCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promoCode")

  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): AppliedPromoCodeDto {
    var id: Int? = null
    var rewardProgramId: Int? = null
    var promoCode: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> rewardProgramId = idAdapter.fromJson(reader)
        2 -> promoCode = promoCodeAdapter.fromJson(reader)
        // A description that is present but null fails here with unexpectedNull, while an absent
        // one fails only after the loop, with missingProperty.
        3 -> description = descriptionAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("description", "PromoCodeDescription", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    return AppliedPromoCodeDto(
      id = id,
      rewardProgramId = rewardProgramId,
      promoCode = promoCode,
      description = description ?: throw Util.missingProperty(
          "description", "PromoCodeDescription", reader
      ),
    )
  }

  override fun toJson(writer: JsonWriter, value: AppliedPromoCodeDto?) {
    if (value == null) throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value.id)
    writer.name("PromoCodeRewardProgramId")
    idAdapter.toJson(writer, value.rewardProgramId)
    writer.name("PromoCodeCode")
    promoCodeAdapter.toJson(writer, value.promoCode)
    writer.name("PromoCodeDescription")
    descriptionAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(AppliedPromoCodeDto)")
  }
}
