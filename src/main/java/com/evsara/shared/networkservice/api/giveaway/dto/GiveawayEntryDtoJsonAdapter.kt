/*
 * Converts GiveawayEntryDto to and from a JSON object, using the Moshi instance given at
 * construction to get one delegate adapter per value type. Reading walks the object's keys once
 * and matches each against a fixed option table. It then dispatches by index to the delegate for
 * that property's type and builds the DTO from the collected locals. Writing emits the same twelve
 * keys in declaration order through the same delegates. No field is required, so missing or
 * unknown keys never make reading fail.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GiveawayEntryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiveawayEntryDto>() {
    /**
     * The order here fixes the index that selectName returns, which the when in fromJson relies
     * on; inserting or reordering a name shifts every branch after it, for example "Disabled" is
     * index 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "RedemptionId",
            "Name",
            "YardsCost",
            "ProductId",
            "Image",
            "CashCost",
            "EntryCount",
            "Disabled",
            "IsSoldOut",
            "ProductName",
            "ProductDescription",
            "Images",
        )
    /**
     * The boxed Int type lets this delegate accept JSON null, and it is shared by RedemptionId,
     * YardsCost, ProductId and EntryCount.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "redemptionId")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "cashCost")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")
    /**
     * Built from a parameterized List<String> type so each element is read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(GiveawayEntryDto)"

    override fun fromJson(reader: JsonReader): GiveawayEntryDto {
        // Each property starts null and stays null if its key never appears.
        var redemptionId: Int? = null
        var name: String? = null
        var yardsCost: Int? = null
        var productId: Int? = null
        var image: String? = null
        var cashCost: Double? = null
        var entryCount: Int? = null
        var disabled: Boolean? = null
        var soldOut: Boolean? = null
        var productName: String? = null
        var productDescription: String? = null
        var images: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a key not in the table; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next key; for {"Name":"A","Extra":1}, Extra is dropped and only name is
                    // set.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> redemptionId = integerAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> yardsCost = integerAdapter.fromJson(reader)
                3 -> productId = integerAdapter.fromJson(reader)
                4 -> image = stringAdapter.fromJson(reader)
                5 -> cashCost = doubleAdapter.fromJson(reader)
                6 -> entryCount = integerAdapter.fromJson(reader)
                7 -> disabled = booleanAdapter.fromJson(reader)
                8 -> soldOut = booleanAdapter.fromJson(reader)
                9 -> productName = stringAdapter.fromJson(reader)
                10 -> productDescription = stringAdapter.fromJson(reader)
                11 -> images = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GiveawayEntryDto(
            redemptionId = redemptionId,
            name = name,
            yardsCost = yardsCost,
            productId = productId,
            image = image,
            cashCost = cashCost,
            entryCount = entryCount,
            disabled = disabled,
            soldOut = soldOut,
            productName = productName,
            productDescription = productDescription,
            images = images,
        )
    }

    override fun toJson(writer: JsonWriter, value: GiveawayEntryDto?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties go through the nullable delegates, so whether their keys appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("RedemptionId")
        integerAdapter.toJson(writer, value.redemptionId)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("YardsCost")
        integerAdapter.toJson(writer, value.yardsCost)
        writer.name("ProductId")
        integerAdapter.toJson(writer, value.productId)
        writer.name("Image")
        stringAdapter.toJson(writer, value.image)
        writer.name("CashCost")
        doubleAdapter.toJson(writer, value.cashCost)
        writer.name("EntryCount")
        integerAdapter.toJson(writer, value.entryCount)
        writer.name("Disabled")
        booleanAdapter.toJson(writer, value.disabled)
        writer.name("IsSoldOut")
        booleanAdapter.toJson(writer, value.soldOut)
        writer.name("ProductName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("ProductDescription")
        stringAdapter.toJson(writer, value.productDescription)
        writer.name("Images")
        nullableListOfStringAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
