/*
 * Converts giveaway checkout request objects to and from JSON through Moshi's streaming API. The
 * four integer identifiers are mandatory: reading fails when one of their keys holds null or is
 * absent, and the error names both the Kotlin property and the JSON key. ShippingAddressId and csc
 * may be null or missing.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutGiveawayRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutGiveawayRequestDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "GiveawayId",
          "ProductId",
          "RedemptionId",
          "DeliveryType",
          "ShippingAddressId",
          "csc",
      )

  /**
   * A single primitive int adapter is shared by all four required ids, even though it carries the
   * giveawayId label.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "giveawayId")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "shippingAddressId")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "csc")

  override fun fromJson(reader: JsonReader): CheckoutGiveawayRequestDto {
    // The locals start as null, so after the loop a null means the key never appeared. This is how
    // missingProperty is triggered below, and it makes the order of keys in the JSON irrelevant.
    var giveawayId: Int? = null
    var productId: Int? = null
    var redemptionId: Int? = null
    var deliveryType: Int? = null
    var shippingAddressId: Int? = null
    var csc: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            giveawayId =
                intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("giveawayId", "GiveawayId", reader)
        1 ->
            productId =
                intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "ProductId", reader)
        2 ->
            redemptionId =
                intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("redemptionId", "RedemptionId", reader)
        3 ->
            deliveryType =
                intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryType", "DeliveryType", reader)
        // Uses the nullable adapter, so a JSON null and an absent key both leave shippingAddressId
        // null without an error.
        4 -> shippingAddressId = nullableIntAdapter.fromJson(reader)
        5 -> csc = stringAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume an unmatched name, so skipName and then skipValue drop the
          // whole pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, a body with GiveawayId, ProductId and DeliveryType but no RedemptionId reaches
    // this point with redemptionId null, and missingProperty is thrown for RedemptionId.
    return CheckoutGiveawayRequestDto(
        giveawayId =
            giveawayId ?: throw Util.missingProperty("giveawayId", "GiveawayId", reader),
        productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
        redemptionId =
            redemptionId ?: throw Util.missingProperty("redemptionId", "RedemptionId", reader),
        deliveryType =
            deliveryType ?: throw Util.missingProperty("deliveryType", "DeliveryType", reader),
        shippingAddressId = shippingAddressId,
        csc = csc,
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutGiveawayRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("GiveawayId")
    intAdapter.toJson(writer, value.giveawayId)
    writer.name("ProductId")
    intAdapter.toJson(writer, value.productId)
    writer.name("RedemptionId")
    intAdapter.toJson(writer, value.redemptionId)
    writer.name("DeliveryType")
    intAdapter.toJson(writer, value.deliveryType)
    writer.name("ShippingAddressId")
    // A null shippingAddressId is still handed to the writer, and the writer's null setting
    // decides whether the key is emitted.
    nullableIntAdapter.toJson(writer, value.shippingAddressId)
    writer.name("csc")
    stringAdapter.toJson(writer, value.csc)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(capacity = 48) {
        append("GeneratedJsonAdapter(").append("CheckoutGiveawayRequestDto").append(')')
      }
}
