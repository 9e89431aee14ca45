/*
 * Converts between a JSON object and GiveawayDetailsDto, delegating the nested giveaway and the
 * entry list to adapters obtained from Moshi at construction. fromJson picks a delegate by key
 * position and skips unknown keys. toJson writes both keys in fixed order.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawayDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonStreamWriter
import com.squareup.moshi.Types as TypeFactory

class GiveawayDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiveawayDetailsDto>() {
    /**
     * Position 0 is Giveaway and position 1 is Entries, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Giveaway", "Entries")

    private val giveawayAdapter: JsonAdapter<GiveawayDto?> =
        moshi.adapter(GiveawayDto::class.java, emptySet(), "giveaway")

    /**
     * Built with Types.newParameterizedType because List's element type is erased at runtime.
     */
    private val entriesAdapter: JsonAdapter<List<GiveawayEntryDto>?> =
        moshi.adapter(TypeFactory.newParameterizedType(List::class.java, GiveawayEntryDto::class.java), emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(GiveawayDetailsDto)"

    /**
     * Properties whose keys are missing stay null. Unrecognised keys are skipped together with any
     * nested value, so extra server fields do not break parsing.
     */
    override fun fromJson(reader: JsonReader): GiveawayDetailsDto {
        reader.beginObject()
        var giveaway: GiveawayDto? = null
        var entries: List<GiveawayEntryDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> giveaway = giveawayAdapter.fromJson(reader)
                1 -> entries = entriesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GiveawayDetailsDto(
            giveaway = giveaway,
            entries = entries,
        )
    }

    /**
     * Throws on a null DTO rather than emitting null. Otherwise it writes Giveaway then Entries,
     * each through its own delegate.
     */
    override fun toJson(writer: JsonStreamWriter, dto: GiveawayDetailsDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Giveaway")
        giveawayAdapter.toJson(writer, dto.giveaway)
        writer.name("Entries")
        entriesAdapter.toJson(writer, dto.entries)
        writer.endObject()
    }
}
