/*
 * Converts EarnYardEventInfoDto to and from JSON by handing the "Info" value to dataAdapter and
 * skipping every other key. A missing "Info" key gives a DTO with null data rather than an error,
 * and toJson always writes the "Info" key.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarnYardEventInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarnYardEventInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Info")

    /**
     * Reading and writing of the nested Data fields, including its required ones, is left to this
     * adapter obtained from moshi.
     */
    private val dataAdapter: JsonAdapter<EarnYardEventInfoDto.Data> =
        moshi.adapter(EarnYardEventInfoDto.Data::class.java, emptySet(), "data")


    override fun fromJson(reader: JsonReader): EarnYardEventInfoDto {
        var data: EarnYardEventInfoDto.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data =
                    dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EarnYardEventInfoDto(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: EarnYardEventInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Info")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Fixed label for logging; it does not depend on any value.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EarnYardEventInfoDto)"
}
