/*
 * Converts MemberProgramDto to and from a JSON object whose keys are capitalised (Id, Name,
 * MemberCode, MemberNumber, StartDate, EndDate). fromJson walks the object once, matching each key
 * by its index in options and storing its value in a local, then builds the DTO from whatever it
 * saw. toJson writes all six keys in that same fixed order. Both directions share one Int? adapter
 * for Id and one String adapter for the other five fields.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberProgramDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MemberProgramDto>() {
    /**
     * The key order here fixes the indices 0–5 that selectName returns and fromJson dispatches on,
     * so inserting or reordering a key means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "Name",
            "MemberCode",
            "MemberNumber",
            "StartDate",
            "EndDate",
        )

    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * This one adapter is reused for all five string fields, not just Name.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun fromJson(reader: JsonReader): MemberProgramDto {
        reader.beginObject()
        // A field absent from the JSON stays null and is passed as null to the constructor, so no
        // key is required; if a key appears twice, the later value wins.
        var id: Int? = null
        var name: String? = null
        var memberCode: String? = null
        var memberNumber: String? = null
        var startDate: String? = null
        var endDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> memberCode = nameAdapter.fromJson(reader)
                3 -> memberNumber = nameAdapter.fromJson(reader)
                4 -> startDate = nameAdapter.fromJson(reader)
                5 -> endDate = nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MemberProgramDto(id, name, memberCode, memberNumber, startDate, endDate)
    }

    override fun toJson(
        writer: JsonWriter,
        dto: MemberProgramDto?,
    ) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, dto.id)
        writer.name("Name")
        nameAdapter.toJson(writer, dto.name)
        writer.name("MemberCode")
        nameAdapter.toJson(writer, dto.memberCode)
        writer.name("MemberNumber")
        nameAdapter.toJson(writer, dto.memberNumber)
        writer.name("StartDate")
        nameAdapter.toJson(writer, dto.startDate)
        writer.name("EndDate")
        nameAdapter.toJson(writer, dto.endDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemberProgramDto)"
}
