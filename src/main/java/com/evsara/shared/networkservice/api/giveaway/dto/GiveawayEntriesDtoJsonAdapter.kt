/*
 * Converts between a JSON object and GiveawayEntriesDto. fromJson reads only the Entries key,
 * skips any other key and returns null entries when Entries is absent. toJson writes that single
 * key through the list delegate.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonStreamWriter
import com.squareup.moshi.Types as TypeFactory

class GiveawayEntriesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiveawayEntriesDto>() {
    /**
     * The single name has index 0, the only branch handled in fromJson besides -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Entries")

    /**
     * Gives the element type of the list explicitly so that each element is decoded as a
     * GiveawayEntryDto.
     */
    private val entriesAdapter: JsonAdapter<List<GiveawayEntryDto>?> =
        moshi.adapter(TypeFactory.newParameterizedType(List::class.java, GiveawayEntryDto::class.java), emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(GiveawayEntriesDto)"

    /**
     * With duplicate Entries keys, the last list read wins.
     */
    override fun fromJson(reader: JsonReader): GiveawayEntriesDto {
        reader.beginObject()
        var entries: List<GiveawayEntryDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> entries = entriesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GiveawayEntriesDto(
            entries = entries,
        )
    }

    /**
     * Rejects a null DTO with an exception instead of writing JSON null.
     */
    override fun toJson(writer: JsonStreamWriter, dto: GiveawayEntriesDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Entries")
        entriesAdapter.toJson(writer, dto.entries)
        writer.endObject()
    }
}
