/*
 * Reads and writes CompleteYardsRedemptionDto as a JSON object whose only known key is Code. The
 * string value itself is handled by the String adapter obtained from the Moshi instance.
 */
package com.evsara.admin.networkservice.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class CompleteYardsRedemptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteYardsRedemptionDto>() {
    /**
     * selectName returns index 0 of these options for the Code key; any other key returns -1 and
     * is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CompleteYardsRedemptionDto").append(')') }

    public override fun fromJson(reader: JsonReader): CompleteYardsRedemptionDto {
        var code: String? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A Code key that is present but null fails at once, since the property cannot
                // hold null.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
            }
        }

        reader.endObject()

        // If Code never appeared, code is still null, so parsing fails with a missing-property
        // error after the object has been closed.
        return code?.let {
            CompleteYardsRedemptionDto(
                code = it)
        } ?: throw Util.missingProperty("code", "Code", reader)
    }

    public override fun toJson(writer: JsonWriter, dto: CompleteYardsRedemptionDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }
}
