/*
 * Reads and writes YardsStoreHistoryItemDto as a JSON object with twenty capitalised keys. Fields
 * of the same type share one of four nullable adapters, for Int, String, Double and Boolean.
 * fromJson matches each key to its index in options, stores the value in a local, and builds the
 * DTO once the object closes. toJson writes all twenty keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class YardsStoreHistoryItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YardsStoreHistoryItemDto>() {
  /**
   * The position of each name is the index that fromJson's when branches test, so "Redeemed", the
   * tenth name, is branch 9. Inserting a name shifts every later index, and those branches must be
   * renumbered with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OrderNumber", "OrderStatus",
      "OrderDate", "Quantity", "Name", "YardCost", "CashCost", "Code", "Description", "Redeemed",
      "CompletedDate", "FacilityId", "FacilityName", "AggregatorId", "AggregatorName", "FeedId",
      "FeedName", "DeliveryType", "RedemptionOptionType", "GiveawayId")

  /**
   * The boxed Integer type lets a JSON null become a Kotlin null. The last argument is only the
   * property name Moshi uses when reporting errors, even though this adapter serves all nine Int
   * fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderDate")

  /**
   * This single adapter serves CashCost, the only Double field, so a value such as 4.5 keeps its
   * fraction.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "cashCost")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "redeemed")

  /**
   * Keys may arrive in any order. A key that is absent leaves its field null, and a repeated key
   * keeps its last value. A value the matching adapter cannot read makes this method throw.
   */
  public override fun fromJson(reader: JsonReader): YardsStoreHistoryItemDto {
    var orderNumber: Int? = null
    var orderStatus: Int? = null
    var orderDate: String? = null
    var quantity: Int? = null
    var name: String? = null
    var yardCost: Int? = null
    var cashCost: Double? = null
    var code: String? = null
    var description: String? = null
    var redeemed: Boolean? = null
    var completedDate: String? = null
    var facilityId: Int? = null
    var facilityName: String? = null
    var aggId: Int? = null
    var aggName: String? = null
    var feedId: Int? = null
    var feedName: String? = null
    var deliveryType: Int? = null
    var redemptionOptionType: Int? = null
    var giveawayId: Int? = null
    // beginObject requires the reader to be at the start of an object, and it throws if the reader
    // is anywhere else.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderNumber = nullableIntAdapter.fromJson(reader)
        1 -> orderStatus = nullableIntAdapter.fromJson(reader)
        2 -> orderDate = nullableStringAdapter.fromJson(reader)
        3 -> quantity = nullableIntAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> yardCost = nullableIntAdapter.fromJson(reader)
        6 -> cashCost = nullableDoubleAdapter.fromJson(reader)
        7 -> code = nullableStringAdapter.fromJson(reader)
        8 -> description = nullableStringAdapter.fromJson(reader)
        9 -> redeemed = nullableBooleanAdapter.fromJson(reader)
        10 -> completedDate = nullableStringAdapter.fromJson(reader)
        11 -> facilityId = nullableIntAdapter.fromJson(reader)
        12 -> facilityName = nullableStringAdapter.fromJson(reader)
        13 -> aggId = nullableIntAdapter.fromJson(reader)
        14 -> aggName = nullableStringAdapter.fromJson(reader)
        15 -> feedId = nullableIntAdapter.fromJson(reader)
        16 -> feedName = nullableStringAdapter.fromJson(reader)
        17 -> deliveryType = nullableIntAdapter.fromJson(reader)
        18 -> redemptionOptionType = nullableIntAdapter.fromJson(reader)
        19 -> giveawayId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects or arrays included, so an unknown key
          // is ignored entirely. skipName alone would leave that value to be read as the next key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader just past this object, so an enclosing list
    // adapter can go on to the next element.
    reader.endObject()
    // The DTO is built only here, because a field's key can come at any point within the object.
    return YardsStoreHistoryItemDto(
        orderNumber = orderNumber,
        orderStatus = orderStatus,
        orderDate = orderDate,
        quantity = quantity,
        name = name,
        yardCost = yardCost,
        cashCost = cashCost,
        code = code,
        description = description,
        redeemed = redeemed,
        completedDate = completedDate,
        facilityId = facilityId,
        facilityName = facilityName,
        aggId = aggId,
        aggName = aggName,
        feedId = feedId,
        feedName = feedName,
        deliveryType = deliveryType,
        redemptionOptionType = redemptionOptionType,
        giveawayId = giveawayId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: YardsStoreHistoryItemDto?) {
    // A null value cannot be written here; the message directs callers to wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are passed through their nullable adapters. Whether the name and a JSON null
    // then appear in the output depends on the writer's serializeNulls setting.
    writer.name("OrderNumber")
    nullableIntAdapter.toJson(writer, value_.orderNumber)
    writer.name("OrderStatus")
    nullableIntAdapter.toJson(writer, value_.orderStatus)
    writer.name("OrderDate")
    nullableStringAdapter.toJson(writer, value_.orderDate)
    writer.name("Quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("YardCost")
    nullableIntAdapter.toJson(writer, value_.yardCost)
    writer.name("CashCost")
    nullableDoubleAdapter.toJson(writer, value_.cashCost)
    writer.name("Code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Redeemed")
    nullableBooleanAdapter.toJson(writer, value_.redeemed)
    writer.name("CompletedDate")
    nullableStringAdapter.toJson(writer, value_.completedDate)
    writer.name("FacilityId")
    nullableIntAdapter.toJson(writer, value_.facilityId)
    writer.name("FacilityName")
    nullableStringAdapter.toJson(writer, value_.facilityName)
    // aggId is written under "AggregatorId", the same key fromJson reads at index 13, so a round
    // trip keeps the value.
    writer.name("AggregatorId")
    nullableIntAdapter.toJson(writer, value_.aggId)
    writer.name("AggregatorName")
    nullableStringAdapter.toJson(writer, value_.aggName)
    writer.name("FeedId")
    nullableIntAdapter.toJson(writer, value_.feedId)
    writer.name("FeedName")
    nullableStringAdapter.toJson(writer, value_.feedName)
    writer.name("DeliveryType")
    nullableIntAdapter.toJson(writer, value_.deliveryType)
    writer.name("RedemptionOptionType")
    nullableIntAdapter.toJson(writer, value_.redemptionOptionType)
    writer.name("GiveawayId")
    nullableIntAdapter.toJson(writer, value_.giveawayId)
    writer.endObject()
  }

  /**
   * The capacity 46 equals the output length: 21 characters for "GeneratedJsonAdapter(", 24 for
   * the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("YardsStoreHistoryItemDto").append(')') }
}
