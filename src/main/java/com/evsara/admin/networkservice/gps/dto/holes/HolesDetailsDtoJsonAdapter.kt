/*
 * Converts between HolesDetailsDto and a JSON object holding a Holes array. fromJson keeps the
 * Holes value, parses it as a list of HoleDetailsDto through a list adapter that Moshi builds for
 * that element type, and skips every other key. toJson writes the list back under Holes. Each
 * hole's own fields are handled by whichever HoleDetailsDto adapter Moshi resolves.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class HolesDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HolesDetailsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Holes")

    /**
     * The element adapter is looked up once, so every element of the Holes array is parsed by that
     * same HoleDetailsDto adapter.
     */
    private val holesAdapter: JsonAdapter<List<HoleDetailsDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HoleDetailsDto::class.java,
            ),
            emptySet(),
            "holes",
        )

    override fun fromJson(reader: JsonReader): HolesDetailsDto {
        reader.beginObject()
        var holes: List<HoleDetailsDto>? = null

        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    continue
                }
                // A missing Holes key leaves holes null, while an empty array gives an empty list;
                // a repeated key keeps its last array.
                holes = this.holesAdapter.fromJson(reader)
                continue
            }
            // selectName leaves an unknown key in place, so it is skipped before its value is
            // skipped.
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return HolesDetailsDto(holes = holes)
    }

    override fun toJson(writer: JsonWriter, dto: HolesDetailsDto?) {
        // A null DTO is rejected with an exception instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Holes")
            holesAdapter.toJson(writer, dto.holes)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HolesDetailsDto)"
    }
}
