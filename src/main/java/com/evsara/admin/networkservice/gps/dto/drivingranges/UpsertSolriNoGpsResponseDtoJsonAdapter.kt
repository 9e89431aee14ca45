/*
 * Converts UpsertSolriNoGpsResponseDto to and from JSON with Moshi. Each field is handed to a
 * nested adapter that is taken from the Moshi instance when this adapter is built. Reading matches
 * keys by their position in options and leaves absent fields null. Writing emits both keys every
 * time.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpsertSolriNoGpsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpsertSolriNoGpsResponseDto>() {

    /**
     * These positions are the indices that selectName returns, so their order must match the
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "SolriNoGPS",
        "Success",
    )
    private val gpsAdapter = moshi.adapter<SolriNoGpsDto?>(
        SolriNoGpsDto::class.java,
        emptySet(),
        "gps",
    )
    private val successAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "success",
    )

    override fun fromJson(reader: JsonReader): UpsertSolriNoGpsResponseDto {
        var gps: SolriNoGpsDto? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and it is skipped along with its value, so extra fields in
            // the reply do not stop parsing.
            when (reader.selectName(options)) {
                0 -> gps = gpsAdapter.fromJson(reader)
                1 -> success = successAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpsertSolriNoGpsResponseDto(
            gps = gps,
            success = success,
        )
    }

    /**
     * Both keys are always written, and a null gps or success appears as JSON null only if the
     * writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: UpsertSolriNoGpsResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SolriNoGPS")
        gpsAdapter.toJson(writer, value.gps)
        writer.name("Success")
        successAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = GENERATED_ADAPTER_SOURCE
}

private const val GENERATED_ADAPTER_SOURCE =
    "GeneratedJsonAdapter(UpsertSolriNoGpsResponseDto)"
