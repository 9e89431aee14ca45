/*
 * Converts ReloadOrderDto to and from a JSON object with PascalCase keys such as "OrderId" and
 * "MobileTokenMetaData". The sub-adapters are fetched from the Moshi instance once, at
 * construction, and reused on every call. Reading makes one pass over the object. It matches each
 * key to a position in the options table, stores the decoded value in a local variable, and builds
 * the DTO from those locals after the object closes. Unknown keys are skipped. Writing emits all
 * fifteen keys in a fixed order and hands each property value to the adapter for its type.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.AppliedPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoCodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReloadOrderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReloadOrderDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(ReloadOrderDto)"

    /**
     * Positions in this list are the branch numbers in fromJson: position 0, "OrderId", fills
     * orderId, and position 11, "MobileTokenMetaData", fills metadata. Reordering or inserting a
     * name without renumbering the when branches sends values to the wrong fields. selectName
     * returns -1 for any key not listed here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "OrderId",
            "ReloadAmount",
            "ReloadBonus",
            "InitialBonusAmount",
            "NewBalance",
            "AdjustmentsByDisplayGroup",
            "AdjustmentsByPromoCode",
            "PromoCodeCustomers",
            "PromoCodes",
            "PaymentSource",
            "CreditCardProcessorType",
            "MobileTokenMetaData",
            "RequiresCSC",
            "SupportsCSC",
            "RequiresAddress",
        )

    /**
     * javaObjectType gives the boxed Integer, so the adapter is typed Int? and matches the
     * nullable properties. OrderId and CreditCardProcessorType share this one instance. The last
     * argument names the field in Moshi's messages if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by the four amount fields: ReloadAmount, ReloadBonus, InitialBonusAmount and
     * NewBalance.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "reloadAmount")

    /**
     * Types.newParameterizedType builds the full List<AdjustmentByDisplayGroupDto> type at
     * runtime, so Moshi knows the element type despite erasure. The three list adapters below use
     * the same pattern.
     */
    private val adjustmentsByDisplayGroupAdapter: JsonAdapter<List<AdjustmentByDisplayGroupDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdjustmentByDisplayGroupDto::class.java,
            ),
            emptySet(),
            "adjustmentsByDisplayGroup",
        )

    private val adjustmentsByPromoCodeAdapter: JsonAdapter<List<AdjustmentByPromoCodeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdjustmentByPromoCodeDto::class.java,
            ),
            emptySet(),
            "adjustmentsByPromoCode",
        )

    private val promoCodeCustomersAdapter: JsonAdapter<List<AppliedPromoCodeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AppliedPromoCodeDto::class.java,
            ),
            emptySet(),
            "promoCodeCustomers",
        )

    private val promoCodesAdapter: JsonAdapter<List<PromoCodeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PromoCodeDto::class.java,
            ),
            emptySet(),
            "promoCodes",
        )

    private val paymentSourceAdapter: JsonAdapter<PaymentSourceDto?> =
        moshi.adapter(PaymentSourceDto::class.java, emptySet(), "paymentSource")

    private val metadataAdapter: JsonAdapter<PaymentMetadataDto?> =
        moshi.adapter(PaymentMetadataDto::class.java, emptySet(), "metadata")

    /**
     * Shared by the three flags RequiresCSC, SupportsCSC and RequiresAddress.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresCSC")

    /**
     * Every local starts as null and stays null if its key never appears, and no field is
     * required. An empty object "{}" therefore yields a DTO with all fifteen properties null. If a
     * key appears twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): ReloadOrderDto {
        var orderId: Int? = null
        var reloadAmount: Double? = null
        var reloadBonus: Double? = null
        var initialBonusAmount: Double? = null
        var newBalance: Double? = null
        var adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>? = null
        var adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>? = null
        var promoCodeCustomers: List<AppliedPromoCodeDto>? = null
        var promoCodes: List<PromoCodeDto>? = null
        var paymentSource: PaymentSourceDto? = null
        var creditCardProcessorType: Int? = null
        var metadata: PaymentMetadataDto? = null
        var requiresCSC: Boolean? = null
        var supportsCSC: Boolean? = null
        var requiresAddress: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = intAdapter.fromJson(reader)
                1 -> reloadAmount = doubleAdapter.fromJson(reader)
                2 -> reloadBonus = doubleAdapter.fromJson(reader)
                3 -> initialBonusAmount = doubleAdapter.fromJson(reader)
                4 -> newBalance = doubleAdapter.fromJson(reader)
                5 -> adjustmentsByDisplayGroup = adjustmentsByDisplayGroupAdapter.fromJson(reader)
                6 -> adjustmentsByPromoCode = adjustmentsByPromoCodeAdapter.fromJson(reader)
                7 -> promoCodeCustomers = promoCodeCustomersAdapter.fromJson(reader)
                8 -> promoCodes = promoCodesAdapter.fromJson(reader)
                9 -> paymentSource = paymentSourceAdapter.fromJson(reader)
                10 -> creditCardProcessorType = intAdapter.fromJson(reader)
                11 -> metadata = metadataAdapter.fromJson(reader)
                12 -> requiresCSC = booleanAdapter.fromJson(reader)
                13 -> supportsCSC = booleanAdapter.fromJson(reader)
                14 -> requiresAddress = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed to consume the unknown name and its whole value,
                    // including any nested object or array, before the next hasNext. The continue
                    // only returns to the loop head, as the when ends there anyway.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        // Consumes the closing brace that matches beginObject. The reader is then positioned after
        // this object for whatever the caller reads next.
        reader.endObject()
        // The JSON key "OrderId" lands in the property id, and "MobileTokenMetaData" lands in
        // metadata. Keep these mappings aligned with the names written in toJson.
        return ReloadOrderDto(
            id = orderId,
            reloadAmount = reloadAmount,
            reloadBonus = reloadBonus,
            initialBonusAmount = initialBonusAmount,
            newBalance = newBalance,
            adjustmentsByDisplayGroup = adjustmentsByDisplayGroup,
            adjustmentsByPromoCode = adjustmentsByPromoCode,
            promoCodeCustomers = promoCodeCustomers,
            promoCodes = promoCodes,
            paymentSource = paymentSource,
            creditCardProcessorType = creditCardProcessorType,
            metadata = metadata,
            requiresCSC = requiresCSC,
            supportsCSC = supportsCSC,
            requiresAddress = requiresAddress,
        )
    }

    /**
     * A null DTO throws NullPointerException rather than writing JSON null. Callers that need null
     * must use the nullSafe() wrapper the message names.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ReloadOrderDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written even when its property is null. The output always has the same
        // fifteen keys in this order, whatever the sub-adapters do with a null value.
        writer.beginObject()
        writer.name("OrderId")
        intAdapter.toJson(writer, value.id)
        writer.name("ReloadAmount")
        doubleAdapter.toJson(writer, value.reloadAmount)
        writer.name("ReloadBonus")
        doubleAdapter.toJson(writer, value.reloadBonus)
        writer.name("InitialBonusAmount")
        doubleAdapter.toJson(writer, value.initialBonusAmount)
        writer.name("NewBalance")
        doubleAdapter.toJson(writer, value.newBalance)
        writer.name("AdjustmentsByDisplayGroup")
        adjustmentsByDisplayGroupAdapter.toJson(writer, value.adjustmentsByDisplayGroup)
        writer.name("AdjustmentsByPromoCode")
        adjustmentsByPromoCodeAdapter.toJson(writer, value.adjustmentsByPromoCode)
        writer.name("PromoCodeCustomers")
        promoCodeCustomersAdapter.toJson(writer, value.promoCodeCustomers)
        writer.name("PromoCodes")
        promoCodesAdapter.toJson(writer, value.promoCodes)
        writer.name("PaymentSource")
        paymentSourceAdapter.toJson(writer, value.paymentSource)
        writer.name("CreditCardProcessorType")
        intAdapter.toJson(writer, value.creditCardProcessorType)
        writer.name("MobileTokenMetaData")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("RequiresCSC")
        booleanAdapter.toJson(writer, value.requiresCSC)
        writer.name("SupportsCSC")
        booleanAdapter.toJson(writer, value.supportsCSC)
        writer.name("RequiresAddress")
        booleanAdapter.toJson(writer, value.requiresAddress)
        writer.endObject()
    }
}
