/*
 * Converts CompletedRedemptionDto to and from a JSON object with eleven capitalized keys. Four
 * value adapters, one per value type, are fetched from Moshi once at construction and reused for
 * every field of that type. fromJson collects each field into a local that starts at null and then
 * builds the DTO; toJson writes the keys in a fixed order.
 */
package com.evsara.admin.networkservice.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class CompletedRedemptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CompletedRedemptionDto>() {
    /**
     * The position of each name here must match the when branch numbers in fromJson; reordering or
     * inserting a key without renumbering sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("OrderNumber",
            "OrderStatus", "OrderDate", "Quantity", "Name", "YardCost", "CashCost", "Code",
            "Description", "Redeemed", "Image")

    /**
     * Shared by OrderNumber, OrderStatus, Quantity and YardCost; the boxed Int type lets these
     * fields hold null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "orderNumber")

    /**
     * Shared by OrderDate, Name, Code, Description and Image.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "orderDate")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "cashCost")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "redeemed")

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CompletedRedemptionDto").append(')') }

    /**
     * A missing key leaves its local at null, and a duplicate key overwrites the earlier value, so
     * no key is required. For example, an object holding only OrderNumber 5 yields orderNumber 5
     * and ten null fields.
     */
    public override fun fromJson(reader: JsonReader): CompletedRedemptionDto {
        var orderNumber: Int? = null
        var orderStatus: Int? = null
        var orderDate: String? = null
        var quantity: Int? = null
        var name: String? = null
        var yardCost: Int? = null
        var cashCost: Double? = null
        var code: String? = null
        var description: String? = null
        var redeemed: Boolean? = null
        var image: String? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            // For an unknown key, both the name and its whole value, nested or not, must be
            // skipped so the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderNumber = intAdapter.fromJson(reader)
                1 -> orderStatus = intAdapter.fromJson(reader)
                2 -> orderDate = stringAdapter.fromJson(reader)
                3 -> quantity = intAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> yardCost = intAdapter.fromJson(reader)
                6 -> cashCost = doubleAdapter.fromJson(reader)
                7 -> code = stringAdapter.fromJson(reader)
                8 -> description = stringAdapter.fromJson(reader)
                9 -> redeemed = booleanAdapter.fromJson(reader)
                10 -> image = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return CompletedRedemptionDto(
                orderNumber = orderNumber,
                orderStatus = orderStatus,
                orderDate = orderDate,
                quantity = quantity,
                name = name,
                yardCost = yardCost,
                cashCost = cashCost,
                code = code,
                description = description,
                redeemed = redeemed,
                image = image)
    }

    /**
     * Each field is passed to its adapter even when null; whether a null field is written as a key
     * with null or left out depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, dto: CompletedRedemptionDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderNumber")
        intAdapter.toJson(writer, dto.orderNumber)
        writer.name("OrderStatus")
        intAdapter.toJson(writer, dto.orderStatus)
        writer.name("OrderDate")
        stringAdapter.toJson(writer, dto.orderDate)
        writer.name("Quantity")
        intAdapter.toJson(writer, dto.quantity)
        writer.name("Name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("YardCost")
        intAdapter.toJson(writer, dto.yardCost)
        writer.name("CashCost")
        doubleAdapter.toJson(writer, dto.cashCost)
        writer.name("Code")
        stringAdapter.toJson(writer, dto.code)
        writer.name("Description")
        stringAdapter.toJson(writer, dto.description)
        writer.name("Redeemed")
        booleanAdapter.toJson(writer, dto.redeemed)
        writer.name("Image")
        stringAdapter.toJson(writer, dto.image)
        writer.endObject()
    }
}
