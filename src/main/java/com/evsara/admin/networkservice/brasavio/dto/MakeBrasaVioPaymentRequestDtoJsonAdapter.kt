/*
 * Reads and writes MakeBrasaVioPaymentRequestDto as a JSON object with four required keys, and one
 * Int adapter serves both id fields. fromJson fills nullable locals while it scans keys in any
 * order, then checks that each one is present once the object closes. toJson writes all four keys
 * in a fixed order.
 */
package com.evsara.admin.networkservice.brasavio.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MakeBrasaVioPaymentRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MakeBrasaVioPaymentRequestDto>() {

  /**
   * selectName returns 0 to 3 in this order, and the when branches below depend on it.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("Amount", "CollectedById", "LocationId", "Note")

  val amountAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

  /**
   * Used for both CollectedById and LocationId, since both are non-null Int values.
   */
  val integerAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "collectedById")

  val noteAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "note")

  override fun fromJson(reader: JsonReader): MakeBrasaVioPaymentRequestDto {
    var amount: Double? = null
    var collectedById: Int? = null
    var locationId: Int? = null
    var note: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null is rejected here, while a key that
        // never appears is caught only after endObject by missingProperty. If a key repeats, the
        // later value overwrites the earlier one.
        0 -> amount = amountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amount", "Amount", reader)
        1 -> collectedById = integerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collectedById", "CollectedById", reader)
        2 -> locationId = integerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationId", "LocationId", reader)
        3 -> note = noteAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("note", "Note", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so with both Amount and Note absent the
    // exception names amount.
    return MakeBrasaVioPaymentRequestDto(
        amount = amount ?: throw Util.missingProperty("amount", "Amount", reader),
        collectedById = collectedById ?: throw Util.missingProperty("collectedById",
        "CollectedById", reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "LocationId", reader),
        note = note ?: throw Util.missingProperty("note", "Note", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dto: MakeBrasaVioPaymentRequestDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Amount")
    amountAdapter.toJson(writer, dto.amount)
    writer.name("CollectedById")
    integerAdapter.toJson(writer, dto.collectedById)
    writer.name("LocationId")
    integerAdapter.toJson(writer, dto.locationId)
    writer.name("Note")
    noteAdapter.toJson(writer, dto.note)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakeBrasaVioPaymentRequestDto)"
}
