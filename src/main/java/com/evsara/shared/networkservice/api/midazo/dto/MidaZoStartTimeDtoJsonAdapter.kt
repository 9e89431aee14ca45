/*
 * Reads and writes MidaZoStartTimeDto as a JSON object with keys Time and Players. It uses a
 * String adapter and an Int adapter, each built once from the Moshi instance. fromJson scans the
 * object and builds the DTO after the closing brace, and toJson writes both keys in that order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MidaZoStartTimeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MidaZoStartTimeDto>() {
    /**
     * Index 0 is Time and index 1 is Players, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Time", "Players")

    private val timeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "time")

    private val playersAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "players")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MidaZoStartTimeDto")
                .append(')') }

    public override fun fromJson(reader: JsonReader): MidaZoStartTimeDto {
        var time: String? = null
        var players: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = timeAdapter.fromJson(reader)
                1 -> players = playersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // {"Extra":[1,2],"Players":4} still yields players 4.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MidaZoStartTimeDto(
            time = time,
            players = players,
        )
    }

    public override fun toJson(writer: JsonWriter, dto: MidaZoStartTimeDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Time")
        timeAdapter.toJson(writer, dto.time)
        writer.name("Players")
        playersAdapter.toJson(writer, dto.players)
        writer.endObject()
    }
}
