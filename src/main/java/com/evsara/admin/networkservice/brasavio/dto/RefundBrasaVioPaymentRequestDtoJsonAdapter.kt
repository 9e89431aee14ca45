/*
 * Reads and writes RefundBrasaVioPaymentRequestDto, where PaymentId is required and Notes is
 * optional. fromJson rejects a null PaymentId as soon as it is read and a missing one once the
 * object ends. A missing or null Notes leaves notes null.
 */
package com.evsara.admin.networkservice.brasavio.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RefundBrasaVioPaymentRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefundBrasaVioPaymentRequestDto>() {

  val options: JsonReader.Options =
      JsonReader.Options.of("PaymentId", "Notes")

  val paymentIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "paymentId")

  val notesAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "notes")

  override fun fromJson(reader: JsonReader): RefundBrasaVioPaymentRequestDto {
    var paymentId: Int? = null
    var notes: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentId = paymentIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentId", "PaymentId", reader)
        // There is no null check because notes is nullable, so both JSON null and an absent key
        // give null.
        1 -> notes = notesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefundBrasaVioPaymentRequestDto(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "PaymentId", reader),
        notes = notes,
    )
  }

  /**
   * A null DTO throws instead of writing JSON null, and callers that need null output wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, dto: RefundBrasaVioPaymentRequestDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("PaymentId")
    paymentIdAdapter.toJson(writer, dto.paymentId)
    writer.name("Notes")
    // The Notes name is written even when notes is null, and whether it then appears in the output
    // depends on the writer's serializeNulls setting.
    notesAdapter.toJson(writer, dto.notes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefundBrasaVioPaymentRequestDto)"
}
