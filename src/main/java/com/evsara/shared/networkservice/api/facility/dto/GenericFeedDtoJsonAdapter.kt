/*
 * Converts GenericFeedDto to and from JSON through Moshi with the same pattern as the facility
 * adapter: a four-key name table drives reading by index, unknown keys are skipped, and writing
 * emits all four keys in table order. Absent keys leave their fields null.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenericFeedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GenericFeedDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Name",
        "Image",
        "IANATimeZone"
    )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves Name, Image and IANATimeZone.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Accepts keys in any order; for {"Image":"a.png","Extra":{}} it returns id, name and timezone
     * as null and image as "a.png". A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): GenericFeedDto {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var image: String? = null
        var timezone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.idAdapter.fromJson(reader)
                1 -> name = this.nameAdapter.fromJson(reader)
                2 -> image = this.nameAdapter.fromJson(reader)
                3 -> timezone = this.nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Positional arguments must follow GenericFeedDto's declaration order: id, name, image,
        // timezone.
        return GenericFeedDto(
            id,
            name,
            image,
            timezone
        )
    }

    /**
     * A null DTO throws; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, dto: GenericFeedDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Id")
            this.idAdapter.toJson(writer, dto.id)
            writer.name("Name")
            this.nameAdapter.toJson(writer, dto.name)
            writer.name("Image")
            this.nameAdapter.toJson(writer, dto.image)
            writer.name("IANATimeZone")
            this.nameAdapter.toJson(writer, dto.timezone)
            writer.endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(GenericFeedDto)"
}
