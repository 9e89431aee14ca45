/*
 * Converts YardShopItemDetailsDto to and from a JSON object whose keys start with a capital
 * letter, using Moshi. The constructor asks the Moshi instance for one delegate adapter per value
 * type, and fields of the same type share one delegate. fromJson reads the object key by key into
 * local nullable variables and builds the DTO only after the closing brace, so any absent key
 * leaves its property null. toJson writes all eleven keys in a fixed order. Apart from these
 * delegates the adapter keeps no state between calls.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YardShopItemDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<YardShopItemDetailsDto>() {

    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson rely on it. A new key needs a branch with the same index. The JSON key
     * MobileTokenMetaData maps to the property metadata, not to a property of the same name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ProductId",
        "ProductName",
        "TotalAmount",
        "ProductPrice",
        "Adjustments",
        "PaymentSource",
        "CreditCardProcessorType",
        "MobileTokenMetaData",
        "RequiresCSC",
        "SupportsCSC",
        "RequiresAddress",
    )
    /**
     * The last argument only names the field in error messages; this same delegate also handles
     * CreditCardProcessorType. javaObjectType asks for the boxed Integer adapter, which turns a
     * JSON null into null instead of throwing.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "productId")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "productName")
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "totalAmount")
    private val nullableAdjustmentsAdapter =
        moshi.adapter<List<PriceAdjustmentDto>?>(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                PriceAdjustmentDto::class.java,
            ),
            emptySet(),
            "adjustments",
        )
    private val nullablePaymentSourceAdapter =
        moshi.adapter<PaymentSourceDto?>(PaymentSourceDto::class.java, emptySet(), "paymentSource")
    private val nullablePaymentMetadataAdapter =
        moshi.adapter<PaymentMetadataDto?>(PaymentMetadataDto::class.java, emptySet(), "metadata")
    /**
     * Shared by RequiresCSC, SupportsCSC and RequiresAddress, so the field name in its error
     * messages is always requiresCSC.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "requiresCSC")

    override fun fromJson(reader: JsonReader): YardShopItemDetailsDto {
        var productId: Int? = null
        var productName: String? = null
        var totalAmount: Double? = null
        var productPrice: Double? = null
        var adjustments: List<PriceAdjustmentDto>? = null
        var paymentSource: PaymentSourceDto? = null
        var creditCardProcessorType: Int? = null
        var metadata: PaymentMetadataDto? = null
        var requiresCSC: Boolean? = null
        var supportsCSC: Boolean? = null
        var requiresAddress: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A value of the
            // wrong JSON type makes its delegate throw JsonDataException, which ends the whole
            // read.
            when (reader.selectName(options)) {
                0 -> productId = nullableIntAdapter.fromJson(reader)
                1 -> productName = nullableStringAdapter.fromJson(reader)
                2 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> productPrice = nullableDoubleAdapter.fromJson(reader)
                4 -> adjustments = nullableAdjustmentsAdapter.fromJson(reader)
                5 -> paymentSource = nullablePaymentSourceAdapter.fromJson(reader)
                6 -> creditCardProcessorType = nullableIntAdapter.fromJson(reader)
                7 -> metadata = nullablePaymentMetadataAdapter.fromJson(reader)
                8 -> requiresCSC = nullableBooleanAdapter.fromJson(reader)
                9 -> supportsCSC = nullableBooleanAdapter.fromJson(reader)
                10 -> requiresAddress = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for any key not in options. Skipping the name and then
                    // the whole value, nested arrays or objects included, keeps the reader
                    // aligned. For example, {"ProductId":5,"Extra":[1,2]} yields productId 5, and
                    // every other property is null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No key is required, so {} builds a DTO with all eleven properties null and does not
        // raise an error.
        return YardShopItemDetailsDto(
            productId = productId,
            productName = productName,
            totalAmount = totalAmount,
            productPrice = productPrice,
            adjustments = adjustments,
            paymentSource = paymentSource,
            creditCardProcessorType = creditCardProcessorType,
            metadata = metadata,
            requiresCSC = requiresCSC,
            supportsCSC = supportsCSC,
            requiresAddress = requiresAddress,
        )
    }

    override fun toJson(writer: JsonWriter, value: YardShopItemDetailsDto?) {
        // A null DTO cannot be written here; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. With the writer's serializeNulls off,
        // JsonWriter drops such name and null pairs, so those keys do not appear in the output.
        writer.beginObject()
        writer.name("ProductId")
        nullableIntAdapter.toJson(writer, value.productId)
        writer.name("ProductName")
        nullableStringAdapter.toJson(writer, value.productName)
        writer.name("TotalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("ProductPrice")
        nullableDoubleAdapter.toJson(writer, value.productPrice)
        writer.name("Adjustments")
        nullableAdjustmentsAdapter.toJson(writer, value.adjustments)
        writer.name("PaymentSource")
        nullablePaymentSourceAdapter.toJson(writer, value.paymentSource)
        writer.name("CreditCardProcessorType")
        nullableIntAdapter.toJson(writer, value.creditCardProcessorType)
        writer.name("MobileTokenMetaData")
        nullablePaymentMetadataAdapter.toJson(writer, value.metadata)
        writer.name("RequiresCSC")
        nullableBooleanAdapter.toJson(writer, value.requiresCSC)
        writer.name("SupportsCSC")
        nullableBooleanAdapter.toJson(writer, value.supportsCSC)
        writer.name("RequiresAddress")
        nullableBooleanAdapter.toJson(writer, value.requiresAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YardShopItemDetailsDto)"
}
