/*
 * Converts BrasaVioPaymentDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's keys, matches each against a fixed name list and passes the value to one of
 * three delegate adapters for Int, String or Double, then builds the DTO from whatever was found.
 * toJson writes all thirteen keys in a fixed order through the same delegates. The delegates are
 * resolved once, when the adapter is constructed, and reused on every call.
 */
package com.evsara.admin.networkservice.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BrasaVioPaymentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaVioPaymentDto>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson expect PaymentId
   * at 0 through CustomerLastName at 12, so reordering the names here without the branches would
   * put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PaymentId", "LocationId",
      "LocationName", "CollectedById", "CollectedByName", "CreatedDateTime", "Note", "LookupCode",
      "Status", "Amount", "TipAmount", "CustomerFirstName", "CustomerLastName")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; this one delegate
   * serves all four Int fields, not just paymentId.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "paymentId")

  /**
   * This delegate is shared by all seven String fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "locationName")

  /**
   * This delegate is shared by Amount and TipAmount.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): BrasaVioPaymentDto {
    // Each local starts as null, so a key absent from the input stays null in the result rather
    // than raising an error.
    var paymentId: Int? = null
    var locationId: Int? = null
    var locationName: String? = null
    var collectedById: Int? = null
    var collectedByName: String? = null
    var createdDateTime: String? = null
    var note: String? = null
    var lookupCode: String? = null
    var status: Int? = null
    var amount: Double? = null
    var tipAmount: Double? = null
    var customerFirstName: String? = null
    var customerLastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names give -1; for example {"PaymentId":5,"Extra":1} sets paymentId to 5 and
      // skips Extra. A key repeated in the input is read again, and the later value replaces the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> paymentId = intAdapter.fromJson(reader)
        1 -> locationId = intAdapter.fromJson(reader)
        2 -> locationName = stringAdapter.fromJson(reader)
        3 -> collectedById = intAdapter.fromJson(reader)
        4 -> collectedByName = stringAdapter.fromJson(reader)
        5 -> createdDateTime = stringAdapter.fromJson(reader)
        6 -> note = stringAdapter.fromJson(reader)
        7 -> lookupCode = stringAdapter.fromJson(reader)
        8 -> status = intAdapter.fromJson(reader)
        9 -> amount = doubleAdapter.fromJson(reader)
        10 -> tipAmount = doubleAdapter.fromJson(reader)
        11 -> customerFirstName = stringAdapter.fromJson(reader)
        12 -> customerLastName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested object or array, so the reader
          // is left at the next key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace here leaves an enclosing reader positioned just after this
    // object.
    reader.endObject()
    return BrasaVioPaymentDto(
        paymentId = paymentId,
        locationId = locationId,
        locationName = locationName,
        collectedById = collectedById,
        collectedByName = collectedByName,
        createdDateTime = createdDateTime,
        note = note,
        lookupCode = lookupCode,
        status = status,
        amount = amount,
        tipAmount = tipAmount,
        customerFirstName = customerFirstName,
        customerLastName = customerLastName
    )
  }

  public override fun toJson(writer: JsonWriter, value: BrasaVioPaymentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still passed to the delegates; whether they appear as JSON null or are
    // dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("PaymentId")
    intAdapter.toJson(writer, value.paymentId)
    writer.name("LocationId")
    intAdapter.toJson(writer, value.locationId)
    writer.name("LocationName")
    stringAdapter.toJson(writer, value.locationName)
    writer.name("CollectedById")
    intAdapter.toJson(writer, value.collectedById)
    writer.name("CollectedByName")
    stringAdapter.toJson(writer, value.collectedByName)
    writer.name("CreatedDateTime")
    stringAdapter.toJson(writer, value.createdDateTime)
    writer.name("Note")
    stringAdapter.toJson(writer, value.note)
    writer.name("LookupCode")
    stringAdapter.toJson(writer, value.lookupCode)
    writer.name("Status")
    intAdapter.toJson(writer, value.status)
    writer.name("Amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("TipAmount")
    doubleAdapter.toJson(writer, value.tipAmount)
    writer.name("CustomerFirstName")
    stringAdapter.toJson(writer, value.customerFirstName)
    writer.name("CustomerLastName")
    stringAdapter.toJson(writer, value.customerLastName)
    writer.endObject()
  }

  /**
   * 21 characters for the prefix, 18 for the type name and 1 for the parenthesis give exactly 40.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BrasaVioPaymentDto").append(')')
    }
}
