/*
 * Converts BrasaVioPaymentsDto to and from a JSON object with the keys "FilterLocationId" and
 * "Payments", handing each value to an adapter taken from the Moshi instance at construction.
 * Reading collects both values into nullable locals and builds the DTO once the object closes, so
 * either key may be absent or null.
 */
package com.evsara.admin.networkservice.brasavio.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class BrasaVioPaymentsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrasaVioPaymentsDto>() {

  /**
   * The order of names fixes the indexes selectName returns: 0 for FilterLocationId and 1 for
   * Payments.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("FilterLocationId", "Payments")

  val filterLocationIdAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "filterLocationId")

  /**
   * Built from a parameterized List type so Moshi resolves an element adapter for
   * BrasaVioPaymentDto instead of a raw list.
   */
  val paymentsAdapter: JsonAdapter<List<BrasaVioPaymentDto>> =
      moshi.adapter<List<BrasaVioPaymentDto>>(Types.newParameterizedType(List::class.java,
      BrasaVioPaymentDto::class.java), emptySet(), "payments")

  override fun fromJson(reader: JsonReader): BrasaVioPaymentsDto {
    var filterLocationId: Int? = null
    var payments: List<BrasaVioPaymentDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> filterLocationId = filterLocationIdAdapter.fromJson(reader)
        1 -> payments = paymentsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrasaVioPaymentsDto(
        filterLocationId = filterLocationId,
        payments = payments,
    )
  }

  override fun toJson(writer: JsonWriter, dto: BrasaVioPaymentsDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FilterLocationId")
    filterLocationIdAdapter.toJson(writer, dto.filterLocationId)
    writer.name("Payments")
    paymentsAdapter.toJson(writer, dto.payments)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BrasaVioPaymentsDto)"
}
