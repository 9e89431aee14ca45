/*
 * Converts between a JSON object and GiveawayCheckoutDataDto using Moshi's streaming reader and
 * writer. The constructor asks the Moshi instance for one typed delegate adapter per value type,
 * and both directions reuse these delegates. fromJson matches each JSON key against a fixed name
 * table, hands the value to the matching delegate and builds the DTO from the collected locals.
 * toJson writes all fourteen keys in the same order as that table. Unknown keys are skipped on
 * read, and any key that is absent leaves its property null.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.customer.dto.CustomerAddressDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonStreamWriter
import com.squareup.moshi.Types as TypeFactory

class GiveawayCheckoutDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiveawayCheckoutDataDto>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson. For example, "Terms" is at position 2 and is stored in terms. The JSON
     * keys are capitalised, unlike the Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "ProductName", "Terms", "TotalAmount", "ProductPrice", "Adjustments", "PaymentSource", "CreditCardProcessorType", "MobileTokenMetaData", "ProductDeliveryTypes", "ShippingAddress", "RequiresCSC", "SupportsCSC", "RequiresAddress")

    /**
     * Shared by ProductId (index 0) and CreditCardProcessorType (index 7). The "productId"
     * argument is only a label for Moshi's error messages, so it does not tie the adapter to that
     * property.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")

    /**
     * Shared by ProductName and Terms.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productName")

    /**
     * Shared by TotalAmount and ProductPrice. javaObjectType requests the boxed Double, so the
     * property type can be nullable.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

    /**
     * Types.newParameterizedType supplies the element type of List, which is lost to erasure at
     * runtime.
     */
    private val adjustmentsAdapter: JsonAdapter<List<PriceAdjustmentDto>?> =
        moshi.adapter(TypeFactory.newParameterizedType(List::class.java, PriceAdjustmentDto::class.java), emptySet(), "adjustments")

    private val paymentSourceAdapter: JsonAdapter<PaymentSourceDto?> =
        moshi.adapter(PaymentSourceDto::class.java, emptySet(), "paymentSource")

    /**
     * Reads and writes the JSON key "MobileTokenMetaData" for the property named metadata.
     */
    private val metadataAdapter: JsonAdapter<PaymentMetadataDto?> =
        moshi.adapter(PaymentMetadataDto::class.java, emptySet(), "metadata")

    /**
     * Maps "ProductDeliveryTypes" to a list of boxed Ints.
     */
    private val deliveryTypesAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(TypeFactory.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "deliveryTypes")

    private val shippingAddressAdapter: JsonAdapter<CustomerAddressDto?> =
        moshi.adapter(CustomerAddressDto::class.java, emptySet(), "shippingAddress")

    /**
     * Shared by the three flags RequiresCSC, SupportsCSC and RequiresAddress (indexes 11 to 13).
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresCSC")

    override fun toString(): String = "GeneratedJsonAdapter(GiveawayCheckoutDataDto)"

    /**
     * Reads exactly one JSON object. If a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): GiveawayCheckoutDataDto {
        reader.beginObject()
        var productId: Int? = null
        var productName: String? = null
        var terms: String? = null
        var totalAmount: Double? = null
        var productPrice: Double? = null
        var adjustments: List<PriceAdjustmentDto>? = null
        var paymentSource: PaymentSourceDto? = null
        var creditCardProcessorType: Int? = null
        var metadata: PaymentMetadataDto? = null
        var deliveryTypes: List<Int>? = null
        var shippingAddress: CustomerAddressDto? = null
        var requiresCSC: Boolean? = null
        var supportsCSC: Boolean? = null
        var requiresAddress: Boolean? = null
        // Every local starts null and stays null if its key never appears.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the unmatched name and its value, including any nested object
                    // or array, keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> productId = intAdapter.fromJson(reader)
                1 -> productName = stringAdapter.fromJson(reader)
                2 -> terms = stringAdapter.fromJson(reader)
                3 -> totalAmount = doubleAdapter.fromJson(reader)
                4 -> productPrice = doubleAdapter.fromJson(reader)
                5 -> adjustments = adjustmentsAdapter.fromJson(reader)
                6 -> paymentSource = paymentSourceAdapter.fromJson(reader)
                // Index 7 reuses intAdapter because CreditCardProcessorType is also a nullable
                // Int.
                7 -> creditCardProcessorType = intAdapter.fromJson(reader)
                8 -> metadata = metadataAdapter.fromJson(reader)
                9 -> deliveryTypes = deliveryTypesAdapter.fromJson(reader)
                10 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
                11 -> requiresCSC = booleanAdapter.fromJson(reader)
                12 -> supportsCSC = booleanAdapter.fromJson(reader)
                13 -> requiresAddress = booleanAdapter.fromJson(reader)
            }
        }
        // endObject expects the reader to be at the object's closing brace, which the loop
        // guarantees once hasNext returns false.
        reader.endObject()
        // No key is checked as required, so a payload of just {} yields a DTO whose fourteen
        // properties are all null.
        return GiveawayCheckoutDataDto(
            productId = productId,
            productName = productName,
            terms = terms,
            totalAmount = totalAmount,
            productPrice = productPrice,
            adjustments = adjustments,
            paymentSource = paymentSource,
            creditCardProcessorType = creditCardProcessorType,
            metadata = metadata,
            deliveryTypes = deliveryTypes,
            shippingAddress = shippingAddress,
            requiresCSC = requiresCSC,
            supportsCSC = supportsCSC,
            requiresAddress = requiresAddress,
        )
    }

    /**
     * A null DTO is rejected with the message shown, and no output is written. Non-null DTOs are
     * written as fourteen name/value pairs in a fixed order, so the output can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonStreamWriter, dto: GiveawayCheckoutDataDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ProductId")
        intAdapter.toJson(writer, dto.productId)
        writer.name("ProductName")
        stringAdapter.toJson(writer, dto.productName)
        writer.name("Terms")
        stringAdapter.toJson(writer, dto.terms)
        writer.name("TotalAmount")
        doubleAdapter.toJson(writer, dto.totalAmount)
        writer.name("ProductPrice")
        doubleAdapter.toJson(writer, dto.productPrice)
        writer.name("Adjustments")
        adjustmentsAdapter.toJson(writer, dto.adjustments)
        writer.name("PaymentSource")
        paymentSourceAdapter.toJson(writer, dto.paymentSource)
        writer.name("CreditCardProcessorType")
        intAdapter.toJson(writer, dto.creditCardProcessorType)
        // The metadata property is written under the same key it is read from, so a round trip
        // keeps it.
        writer.name("MobileTokenMetaData")
        metadataAdapter.toJson(writer, dto.metadata)
        writer.name("ProductDeliveryTypes")
        deliveryTypesAdapter.toJson(writer, dto.deliveryTypes)
        writer.name("ShippingAddress")
        shippingAddressAdapter.toJson(writer, dto.shippingAddress)
        writer.name("RequiresCSC")
        booleanAdapter.toJson(writer, dto.requiresCSC)
        writer.name("SupportsCSC")
        booleanAdapter.toJson(writer, dto.supportsCSC)
        writer.name("RequiresAddress")
        booleanAdapter.toJson(writer, dto.requiresAddress)
        writer.endObject()
    }
}
