/*
 * Reads and writes DeleteBrasaVioPaymentRequestDto, whose only key is a required integer. fromJson
 * reads PaymentId through an int adapter, skips every other key, then builds the DTO. It fails on
 * an explicit null and, separately, when the key never appears. toJson writes a single PaymentId
 * entry.
 */
package com.evsara.admin.networkservice.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteBrasaVioPaymentRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeleteBrasaVioPaymentRequestDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("PaymentId")

  /**
   * javaPrimitiveType requests the adapter for a non-null int, matching the non-nullable property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "paymentId")

  override fun fromJson(reader: JsonReader): DeleteBrasaVioPaymentRequestDto {
    // Nullable so that a key that never arrived can be detected; for example, {} leaves it null
    // and reaches missingProperty below.
    var paymentId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentId", "PaymentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteBrasaVioPaymentRequestDto(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "PaymentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteBrasaVioPaymentRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PaymentId")
    intAdapter.toJson(writer, value.paymentId)
    writer.endObject()
  }

  /**
   * 21 + 31 + 1 characters give the 53 reserved.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DeleteBrasaVioPaymentRequestDto").append(')')
    }
}
