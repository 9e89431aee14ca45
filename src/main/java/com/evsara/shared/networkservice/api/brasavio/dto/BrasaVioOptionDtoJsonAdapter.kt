/*
 * Converts between BrasaVioOptionDto and a JSON object with four known keys. The constructor
 * builds two nested adapters, one for the boxed Int and one for String, which is shared by all
 * three text fields. fromJson starts each field at null, fills it when its key appears and skips
 * anything else. toJson writes all four names in a fixed order.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class BrasaVioOptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaVioOptionDto>() {

    /**
     * The order sets the indices that fromJson matches: Button 0, Name 1, Description 2 and
     * PageDescription 3. Reordering this list without changing the when branches would put values
     * into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "Button",
        "Name",
        "Description",
        "PageDescription"
    )

    /**
     * javaObjectType asks for the boxed Integer, whose standard Moshi adapter turns a JSON null
     * into null instead of throwing.
     */
    private val buttonAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "button"
    )

    /**
     * This single adapter serves name, description and pageDescription; the "name" label only
     * affects error messages.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): BrasaVioOptionDto {
        reader.beginObject()
        var button: Int? = null
        var name: String? = null
        var description: String? = null
        var pageDescription: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> button = buttonAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> pageDescription = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrasaVioOptionDto(
            button = button,
            name = name,
            description = description,
            pageDescription = pageDescription
        )
    }

    /**
     * Keys come out as Button, Name, Description and PageDescription, whatever order the input
     * used.
     */
    override fun toJson(writer: JsonWriter, value_: BrasaVioOptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Button")
        buttonAdapter.toJson(writer, value_.button)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("PageDescription")
        stringAdapter.toJson(writer, value_.pageDescription)
        writer.endObject()
    }

    /**
     * 39 = 21 + the 17-character type name + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BrasaVioOptionDto").append(')')
    }
}
