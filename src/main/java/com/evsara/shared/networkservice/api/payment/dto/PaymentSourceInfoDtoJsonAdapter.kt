/*
 * Converts PaymentSourceInfoDto to and from JSON with Moshi. Reading walks the object once and
 * matches each key by its position in a fixed name list. It then hands the value to a shared Int
 * or String adapter. Writing emits all eight keys in that same order. Both delegate adapters are
 * built once from the supplied Moshi and reused for every field of their type.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSourceInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSourceInfoDto>() {

    /**
     * Positions in this list are the selectName results handled in fromJson; for example, "Type"
     * yields 4 and is stored in type. Reordering this list without also changing the when branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "MaskedFirstLastFour",
        "FirstName",
        "LastName",
        "Type",
        "ExpMonth",
        "ExpYear",
        "PostalCode"
    )

    /**
     * The boxed Int type lets JSON null be read back as null. The "id" label only names the
     * adapter, which serves all four Int fields.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by all four String fields; the label names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "maskedFirstLastFour")

    override fun fromJson(reader: JsonReader): PaymentSourceInfoDto {
        var id: Int? = null
        var maskedFirstLastFour: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var type: Int? = null
        var expMonth: Int? = null
        var expYear: Int? = null
        var postalCode: String? = null

        reader.beginObject()
        // Keys may arrive in any order. A repeated key keeps its last value, and a missing key
        // leaves its null default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> maskedFirstLastFour = stringAdapter.fromJson(reader)
                2 -> firstName = stringAdapter.fromJson(reader)
                3 -> lastName = stringAdapter.fromJson(reader)
                4 -> type = integerAdapter.fromJson(reader)
                5 -> expMonth = integerAdapter.fromJson(reader)
                6 -> expYear = integerAdapter.fromJson(reader)
                7 -> postalCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name first and then value, so extra server fields
                    // are ignored and the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaymentSourceInfoDto(
            id = id,
            maskedFirstLastFour = maskedFirstLastFour,
            firstName = firstName,
            lastName = lastName,
            type = type,
            expMonth = expMonth,
            expYear = expYear,
            postalCode = postalCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentSourceInfoDto?) {
        // A null DTO throws here instead of being written as JSON null.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether it appears as null or is dropped.
        writer.name("Id")
        integerAdapter.toJson(writer, value.id)
        writer.name("MaskedFirstLastFour")
        stringAdapter.toJson(writer, value.maskedFirstLastFour)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("Type")
        integerAdapter.toJson(writer, value.type)
        writer.name("ExpMonth")
        integerAdapter.toJson(writer, value.expMonth)
        writer.name("ExpYear")
        integerAdapter.toJson(writer, value.expYear)
        writer.name("PostalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the length of the fixed label.
     */
    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(PaymentSourceInfoDto)").toString()
}
