/*
 * Reads and writes UpsertSolriNoRequestDto as JSON with Moshi. fromJson scans the object's keys in
 * any order and stores each value in a nullable local. It then builds the DTO and throws if a
 * required key never appeared. Name and Color share one string adapter, and Latitude and Longitude
 * share one double adapter.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpsertSolriNoRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpsertSolriNoRequestDto>() {

    /**
     * Positions 0 to 5 here are the selectName indices handled in fromJson, so reordering this
     * list means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "SolriNoId",
        "SolriNoGpsId",
        "Name",
        "Color",
        "Latitude",
        "Longitude",
    )
    private val idAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * gpsId uses the boxed Integer type so that a JSON null can be read into it, unlike the
     * primitive int used for id.
     */
    private val gpsIdAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "gpsId",
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val doubleAdapter =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): UpsertSolriNoRequestDto {
        // Every local starts null, so after the loop null means the key never appeared; for
        // example, a body without Color ends in a missingProperty error for color.
        var id: Int? = null
        var gpsId: Int? = null
        var name: String? = null
        var color: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for a required key is rejected at once, and the error names both
                // the property and its JSON key.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "SolriNoId", reader)
                // gpsId alone accepts null, and a missing SolriNoGpsId also leaves it null, so the
                // two cases cannot be told apart afterwards.
                1 -> gpsId = gpsIdAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                3 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "Color", reader)
                4 -> latitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "Latitude", reader)

                5 -> longitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "Longitude", reader)

                -1 -> {
                    // An unknown key and its whole value are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key that is absent throws missingProperty here. A duplicated key keeps the
        // last value read, because every match overwrites the local.
        return UpsertSolriNoRequestDto(
            id = id ?: throw Util.missingProperty("id", "SolriNoId", reader),
            gpsId = gpsId,
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            color = color ?: throw Util.missingProperty("color", "Color", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "Latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "Longitude", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpsertSolriNoRequestDto?) {
        if (value == null) {
            // A null DTO is rejected outright instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including SolriNoGpsId. It is emitted as null only if the
        // writer serializes nulls.
        writer.beginObject()
        writer.name("SolriNoId")
        idAdapter.toJson(writer, value.id)
        writer.name("SolriNoGpsId")
        gpsIdAdapter.toJson(writer, value.gpsId)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Color")
        stringAdapter.toJson(writer, value.color)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the DTO instead of a default object description.
     */
    override fun toString(): String = GENERATED_ADAPTER_SOURCE
}

private const val GENERATED_ADAPTER_SOURCE =
    "GeneratedJsonAdapter(UpsertSolriNoRequestDto)"
