/*
 * Converts between GiftTransferDto and a JSON object with three known keys. The constructor
 * resolves a nested adapter for each field: boxed Int, BalancesDto and boxed Double. fromJson
 * collects whichever keys are present and drops the rest. toJson writes all three names back,
 * mapping transferId to the GolfTransferId key again.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class GiftTransferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GiftTransferDto>() {

    /**
     * Index 0 is GolfTransferId, 1 is Balances and 2 is IncentiveAmount; the when branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of(
        "GolfTransferId",
        "Balances",
        "IncentiveAmount"
    )

    private val transferIdAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "transferId"
    )

    private val balancesAdapter = moshi.adapter<BalancesDto?>(
        BalancesDto::class.java,
        emptySet(),
        "balances"
    )

    /**
     * The boxed Double adapter accepts a JSON null as null; a number such as 2.5 is read
     * unchanged.
     */
    private val incentiveAmountAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "incentiveAmount"
    )

    /**
     * Example: {"GolfTransferId":7,"Extra":1,"IncentiveAmount":2.5} yields transferId 7 and
     * incentiveAmount 2.5, Extra is skipped, and balances stays null because its key is absent.
     */
    override fun fromJson(reader: JsonReader): GiftTransferDto {
        reader.beginObject()
        var transferId: Int? = null
        var balances: BalancesDto? = null
        var incentiveAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transferId = transferIdAdapter.fromJson(reader)
                1 -> balances = balancesAdapter.fromJson(reader)
                2 -> incentiveAmount = incentiveAmountAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftTransferDto(
            transferId = transferId,
            balances = balances,
            incentiveAmount = incentiveAmount
        )
    }

    /**
     * A null top-level value throws NullPointerException unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GiftTransferDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GolfTransferId")
        transferIdAdapter.toJson(writer, value_.transferId)
        writer.name("Balances")
        balancesAdapter.toJson(writer, value_.balances)
        writer.name("IncentiveAmount")
        incentiveAmountAdapter.toJson(writer, value_.incentiveAmount)
        writer.endObject()
    }

    /**
     * 37 = 21 + the 15-character type name + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GiftTransferDto").append(')')
    }
}
