/*
 * Converts between GreenLocationDto and a JSON object with the keys Id, Type, Name, Latitude,
 * Longitude and UpdatedAt. Reading walks the object once, matches each key against a prebuilt
 * options table and passes the value to one of three shared type adapters. Writing emits all six
 * keys in the same fixed order. The options table and the adapters are built once per instance
 * from the Moshi passed in, and no other state is kept between calls.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GreenLocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GreenLocationDto>() {
    /**
     * The key order here fixes the indexes 0 to 5 that fromJson switches on, so inserting or
     * reordering a key means renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Type", "Name", "Latitude", "Longitude", "UpdatedAt")

    /**
     * One boxed Int adapter serves both Id and Type, just as the String adapter serves Name and
     * UpdatedAt and the Double adapter serves Latitude and Longitude.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val latitudeAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): GreenLocationDto {
        reader.beginObject()
        var id: Int? = null
        var type: Int? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var updatedAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so the name and then
                    // its value are skipped; for example {"Id":7,"Color":"x"} yields id 7 and
                    // drops Color.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                1 -> type = idAdapter.fromJson(reader)
                2 -> name = nameAdapter.fromJson(reader)
                3 -> latitude = latitudeAdapter.fromJson(reader)
                4 -> longitude = latitudeAdapter.fromJson(reader)
                5 -> updatedAt = nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys absent from the JSON stay null, and a key repeated in the object keeps its last
        // value.
        return GreenLocationDto(id, type, name, latitude, longitude, updatedAt)
    }

    override fun toJson(writer: JsonWriter, dto: GreenLocationDto?) {
        // A null DTO is rejected with an exception instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Id")
            idAdapter.toJson(writer, dto.id)
            writer.name("Type")
            idAdapter.toJson(writer, dto.type)
            writer.name("Name")
            nameAdapter.toJson(writer, dto.name)
            writer.name("Latitude")
            latitudeAdapter.toJson(writer, dto.latitude)
            writer.name("Longitude")
            latitudeAdapter.toJson(writer, dto.longitude)
            writer.name("UpdatedAt")
            nameAdapter.toJson(writer, dto.updatedAt)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GreenLocationDto)"
    }
}
