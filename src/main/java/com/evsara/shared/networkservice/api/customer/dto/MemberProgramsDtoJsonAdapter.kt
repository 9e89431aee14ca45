/*
 * Reads and writes the single-key MemberPrograms wrapper object and hands the list itself to a
 * list adapter obtained from the shared Moshi instance. Unknown keys are skipped on input, and
 * output always contains the one key, even when the list is null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MemberProgramsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MemberProgramsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "MemberPrograms",
        )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds an adapter for a list of
     * MemberProgramDto rather than for a raw List.
     */
    private val memberProgramsAdapter: JsonAdapter<List<MemberProgramDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MemberProgramDto::class.java,
            ),
            emptySet(),
            "memberPrograms",
        )

    override fun fromJson(reader: JsonReader): MemberProgramsDto {
        reader.beginObject()
        // It stays null when the key is missing; if the key appears twice, the later value wins.
        var memberPrograms: List<MemberProgramDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> memberPrograms = memberProgramsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MemberProgramsDto(memberPrograms)
    }

    override fun toJson(writer: JsonWriter, dto: MemberProgramsDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("MemberPrograms")
        memberProgramsAdapter.toJson(writer, dto.memberPrograms)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemberProgramsDto)"
}
