/*
 * Converts MerchantAdjustmentDto to and from a JSON object with the keys NameOnStatement,
 * IsPayWithBrasaVio and Amount, using one Moshi adapter per field, each looked up once when the
 * adapter is built. toJson always writes all three keys in that fixed order, and hands a null
 * field to its adapter as is. fromJson accepts the keys in any order and skips unknown ones. A key
 * that is absent or null leaves its property null, so no input key is required.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantAdjustmentDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantAdjustmentDto>() {
  /**
   * Index order here must match the numbers in the when branches of fromJson: 0 is
   * NameOnStatement, 1 is IsPayWithBrasaVio, 2 is Amount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "NameOnStatement", "IsPayWithBrasaVio", "Amount")

  private val nameOnStatementAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameOnStatement")

  /**
   * Looked up by the boxed Boolean type rather than the primitive type, matching the nullable
   * property it reads and writes.
   */
  private val isPayWithBrasaVioAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPayWithBrasaVio")

  private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Writes every key even when its field is null, so the output shape never changes with the data.
   */
  override fun toJson(writer: JsonWriter, `value_`: MerchantAdjustmentDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("NameOnStatement")
    nameOnStatementAdapter.toJson(writer, `value_`.nameOnStatement)
    writer.name("IsPayWithBrasaVio")
    isPayWithBrasaVioAdapter.toJson(writer, `value_`.isPayWithBrasaVio)
    writer.name("Amount")
    amountAdapter.toJson(writer, `value_`.amount)
    writer.endObject()
  }

  /**
   * Each local starts null and is overwritten each time its key appears, so a repeated key keeps
   * the last value: {"Amount":1.5,"Amount":2.0} gives amount 2.0.
   */
  override fun fromJson(reader: JsonReader): MerchantAdjustmentDto {
    var nameOnStatement: String? = null
    var isPayWithBrasaVio: Boolean? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed there.
      when (reader.selectName(options)) {
        0 -> nameOnStatement = nameOnStatementAdapter.fromJson(reader)
        1 -> isPayWithBrasaVio = isPayWithBrasaVioAdapter.fromJson(reader)
        2 -> amount = amountAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left just past this object for whatever reads
    // next.
    reader.endObject()
    return MerchantAdjustmentDto(
        nameOnStatement = nameOnStatement,
        isPayWithBrasaVio = isPayWithBrasaVio,
        amount = amount,
    )
  }

  /**
   * The capacity hint is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 21 for the type name and 1 for ")", 43 in all.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MerchantAdjustmentDto").append(')') }
}
