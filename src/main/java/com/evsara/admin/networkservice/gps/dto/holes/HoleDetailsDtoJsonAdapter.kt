/*
 * Converts between HoleDetailsDto and a JSON object with seven capitalized keys. fromJson reads
 * the object in one pass, uses the options table to turn each key into an index, and sends the
 * value to the matching adapter. Scalars go through shared Int and String adapters, and the three
 * arrays go through list adapters that Moshi builds from the element types. toJson writes the
 * seven keys back in the same fixed order. All adapters are resolved once, when the instance is
 * constructed.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class HoleDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HoleDetailsDto>() {
    /**
     * Each key's position is the index that the when branches in fromJson match on, so this list
     * and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "HoleId",
        "HoleNumber",
        "PinPlacement",
        "UpdatedAt",
        "TeeBoxLocation",
        "GreensLocations",
        "Pictures",
    )

    /**
     * This one adapter reads and writes HoleId, HoleNumber and PinPlacement alike.
     */
    private val holeIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "holeId")

    private val updatedAtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "updatedAt")

    /**
     * Moshi resolves the element adapter for TeeBoxLocationDto, so the element format is defined
     * by that type's own adapter.
     */
    private val teeBoxLocationAdapter: JsonAdapter<List<TeeBoxLocationDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TeeBoxLocationDto::class.java,
            ),
            emptySet(),
            "teeBoxLocation",
        )

    /**
     * Each element of GreensLocations is handled by the GreenLocationDto adapter that this Moshi
     * instance resolves.
     */
    private val greensLocationsAdapter: JsonAdapter<List<GreenLocationDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GreenLocationDto::class.java,
            ),
            emptySet(),
            "greensLocations",
        )

    private val picturesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "pictures",
        )

    /**
     * For example {"HoleId":3,"Extra":1,"Pictures":["a.jpg"]} matches index 0, skips Extra and
     * matches index 6, giving holeId 3, pictures ["a.jpg"] and null for the other five fields.
     */
    override fun fromJson(reader: JsonReader): HoleDetailsDto {
        reader.beginObject()
        var holeId: Int? = null
        var holeNumber: Int? = null
        var pinPlacement: Int? = null
        var updatedAt: String? = null
        var teeBoxLocation: List<TeeBoxLocationDto>? = null
        var greensLocations: List<GreenLocationDto>? = null
        var pictures: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> holeId = holeIdAdapter.fromJson(reader)
                1 -> holeNumber = holeIdAdapter.fromJson(reader)
                2 -> pinPlacement = holeIdAdapter.fromJson(reader)
                3 -> updatedAt = updatedAtAdapter.fromJson(reader)
                4 -> teeBoxLocation = teeBoxLocationAdapter.fromJson(reader)
                5 -> greensLocations = greensLocationsAdapter.fromJson(reader)
                6 -> pictures = picturesAdapter.fromJson(reader)
            }
        }
        // endObject needs the reader positioned at the closing brace, which the loop guarantees
        // once hasNext returns false.
        reader.endObject()
        // Missing keys leave their field null, and a repeated key keeps its last value.
        return HoleDetailsDto(
            holeId = holeId,
            holeNumber = holeNumber,
            pinPlacement = pinPlacement,
            updatedAt = updatedAt,
            teeBoxLocation = teeBoxLocation,
            greensLocations = greensLocations,
            pictures = pictures,
        )
    }

    override fun toJson(writer: JsonWriter, dto: HoleDetailsDto?) {
        // A null DTO is rejected with an exception instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written even when its field is null, and the value adapter decides how
            // that null appears.
            writer.beginObject()
            writer.name("HoleId")
            holeIdAdapter.toJson(writer, dto.holeId)
            writer.name("HoleNumber")
            holeIdAdapter.toJson(writer, dto.holeNumber)
            writer.name("PinPlacement")
            holeIdAdapter.toJson(writer, dto.pinPlacement)
            writer.name("UpdatedAt")
            updatedAtAdapter.toJson(writer, dto.updatedAt)
            writer.name("TeeBoxLocation")
            teeBoxLocationAdapter.toJson(writer, dto.teeBoxLocation)
            writer.name("GreensLocations")
            greensLocationsAdapter.toJson(writer, dto.greensLocations)
            writer.name("Pictures")
            picturesAdapter.toJson(writer, dto.pictures)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HoleDetailsDto)"
    }
}
