/*
 * Converts ReloadAmountDto to and from a JSON object keyed Price, Amount, Expires and ProductId.
 * Each value goes through a boxed Double, Boolean or Int adapter taken once from Moshi. Reading
 * accepts keys in any order and skips unknown ones. Writing emits all four names in a fixed order
 * and rejects a null DTO.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput

class ReloadAmountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReloadAmountDto>() {

    /**
     * The index order here must match the when branches in fromJson: 0 Price, 1 Amount, 2 Expires,
     * 3 ProductId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Price", "Amount", "Expires", "ProductId")

    /**
     * The Double is boxed so that a JSON null decodes to null, and both the Price and Amount keys
     * read through it.
     */
    private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "price"
    )

    private val expiresAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "expires"
    )

    private val productIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "productId"
    )

    override fun fromJson(reader: JsonReader): ReloadAmountDto {
        reader.beginObject()
        var price: Double? = null
        var amount: Double? = null
        var expires: Boolean? = null
        var productId: Int? = null
        // A key absent from the input leaves its variable null, and a repeated key overwrites it,
        // so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = priceAdapter.fromJson(reader)
                1 -> amount = priceAdapter.fromJson(reader)
                2 -> expires = expiresAdapter.fromJson(reader)
                3 -> productId = productIdAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means no option matched, so both the name and its whole
                    // value, even a nested one, are consumed before hasNext runs again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReloadAmountDto(price, amount, expires, productId)
    }

    override fun toJson(writer: JsonOutput, value_: ReloadAmountDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("Amount")
        priceAdapter.toJson(writer, value_.amount)
        writer.name("Expires")
        expiresAdapter.toJson(writer, value_.expires)
        writer.name("ProductId")
        productIdAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ReloadAmountDto)") }
}
