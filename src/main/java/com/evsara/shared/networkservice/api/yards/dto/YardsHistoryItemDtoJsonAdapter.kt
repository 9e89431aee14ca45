/*
 * Converts YardsHistoryItemDto to and from a JSON object by hand, using one key table that both
 * directions share. Reading walks the object's keys, matches each one to a table position and
 * hands its value to one of three Moshi adapters for Double, String and Int. Writing walks the
 * same table in order and emits every key. The table order, the index cases in fromJson and the
 * constructor argument order must all stay in step.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YardsHistoryItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<YardsHistoryItemDto>() {

    /**
     * Position in this table is the contract: selectName returns 0 to 11, which fromJson maps to
     * fields, and toJson emits keys in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Amount",
        "Name",
        "EventDate",
        "BalanceType",
        "FacilityId",
        "FacilityName",
        "AggregatorId",
        "AggregatorName",
        "FeedId",
        "FeedName",
        "Status",
        "EarningStatus"
    )

    /**
     * Boxed types through javaObjectType let these adapters carry nullable values. The string and
     * integer adapters are each shared by every field of that type.
     */
    private val amountAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    /**
     * Each field starts as null, so a key missing from the input leaves its property null. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): YardsHistoryItemDto {
        var amount: Double? = null
        var name: String? = null
        var date: String? = null
        var type: Int? = null

        var facilityId: Int? = null
        var facilityName: String? = null
        var aggregatorId: Int? = null
        var aggregatorName: String? = null
        var feedId: Int? = null
        var feedName: String? = null
        var redemptionStatus: Int? = null
        var earningStatus: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, key FeedId yields index 8 and fills feedId, while any key not in the
            // table yields -1.
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> date = stringAdapter.fromJson(reader)
                3 -> type = integerAdapter.fromJson(reader)
                4 -> facilityId = integerAdapter.fromJson(reader)
                5 -> facilityName = stringAdapter.fromJson(reader)
                6 -> aggregatorId = integerAdapter.fromJson(reader)
                7 -> aggregatorName = stringAdapter.fromJson(reader)
                8 -> feedId = integerAdapter.fromJson(reader)
                9 -> feedName = stringAdapter.fromJson(reader)
                10 -> redemptionStatus = integerAdapter.fromJson(reader)
                11 -> earningStatus = integerAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is discarded, first its name and then its value, so extra
                    // fields in the input do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional, so they must follow the data class's parameter order rather
        // than the key table's order; here the two orders match.
        return YardsHistoryItemDto(
            amount,
            name,
            date,
            type,
            facilityId,
            facilityName,
            aggregatorId,
            aggregatorName,
            feedId,
            feedName,
            redemptionStatus,
            earningStatus
        )
    }

    override fun toJson(writer: JsonWriter, obj: YardsHistoryItemDto?) {
        // A null object is rejected rather than written as JSON null; the message points callers
        // who need that to nullSafe.
        if (obj == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every table key gets a name and then a value, so the output lists all twelve keys in
        // table order. A key added to the table without a matching when branch would be written
        // with no value.
        for (name in options.strings()) {
            writer.name(name)
            when (name) {
                "Amount" -> amountAdapter.toJson(writer, obj.amount)
                "Name" -> stringAdapter.toJson(writer, obj.name)
                "EventDate" -> stringAdapter.toJson(writer, obj.date)
                "BalanceType" -> integerAdapter.toJson(writer, obj.type)
                "FacilityId" -> integerAdapter.toJson(writer, obj.facilityId)
                "FacilityName" -> stringAdapter.toJson(writer, obj.facilityName)
                "AggregatorId" -> integerAdapter.toJson(writer, obj.aggId)
                "AggregatorName" -> stringAdapter.toJson(writer, obj.aggName)
                "FeedId" -> integerAdapter.toJson(writer, obj.feedId)
                "FeedName" -> stringAdapter.toJson(writer, obj.feedName)
                "Status" -> integerAdapter.toJson(
                    writer,
                    obj.redemptionStatus
                )

                "EarningStatus" -> integerAdapter.toJson(
                    writer,
                    obj.earningStatus
                )
            }
        }
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 characters of prefix, 19 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("YardsHistoryItemDto").append(')')
    }
}
