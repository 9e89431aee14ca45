/*
 * Reads and writes YardStoreItemDto as a flat JSON object of eleven keys, through Moshi. Four
 * delegate adapters, for Int, String, Double and Boolean, are fetched once in the constructor and
 * shared by every field of that type. fromJson collects values into local nullable variables and
 * builds the DTO only after endObject, so missing keys stay null. toJson emits the keys in the
 * same order as options.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YardStoreItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<YardStoreItemDto>() {

    /**
     * Each name's index must match its branch in fromJson. IsSoldOut fills the property soldOut,
     * so the JSON key and the property name differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Name",
        "Description",
        "YardCost",
        "Image",
        "CashCost",
        "Type",
        "FacilityId",
        "FacilityName",
        "Disabled",
        "IsSoldOut",
    )
    /**
     * Used for Id, YardCost, Type and FacilityId. The name "id" only labels error messages. The
     * boxed Integer adapter accepts a JSON null, but it throws on a non-integer number such as
     * 2.5.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by Name, Description, Image and FacilityName.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "cashCost")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "disabled")

    override fun fromJson(reader: JsonReader): YardStoreItemDto {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var yardCost: Int? = null
        var image: String? = null
        var cashCost: Double? = null
        var type: Int? = null
        var facilityId: Int? = null
        var facilityName: String? = null
        var disabled: Boolean? = null
        var soldOut: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. A JSON value of
            // the wrong type throws, and no partial DTO is returned.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> yardCost = nullableIntAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                5 -> cashCost = nullableDoubleAdapter.fromJson(reader)
                6 -> type = nullableIntAdapter.fromJson(reader)
                7 -> facilityId = nullableIntAdapter.fromJson(reader)
                8 -> facilityName = nullableStringAdapter.fromJson(reader)
                9 -> disabled = nullableBooleanAdapter.fromJson(reader)
                10 -> soldOut = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value are skipped so the reader stays on the
                    // next name. {"Id":7,"Extra":{"a":1}} gives id 7, and all other properties are
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return YardStoreItemDto(
            id = id,
            name = name,
            description = description,
            yardCost = yardCost,
            image = image,
            cashCost = cashCost,
            type = type,
            facilityId = facilityId,
            facilityName = facilityName,
            disabled = disabled,
            soldOut = soldOut,
        )
    }

    override fun toJson(writer: JsonWriter, value: YardStoreItemDto?) {
        // Writing a null DTO throws; nullSafe() wraps this adapter when null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still get writer.name calls. Whether they show up in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("YardCost")
        nullableIntAdapter.toJson(writer, value.yardCost)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("CashCost")
        nullableDoubleAdapter.toJson(writer, value.cashCost)
        writer.name("Type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("FacilityId")
        nullableIntAdapter.toJson(writer, value.facilityId)
        writer.name("FacilityName")
        nullableStringAdapter.toJson(writer, value.facilityName)
        writer.name("Disabled")
        nullableBooleanAdapter.toJson(writer, value.disabled)
        writer.name("IsSoldOut")
        nullableBooleanAdapter.toJson(writer, value.soldOut)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YardStoreItemDto)"
}
