/*
 * Converts ResetPasswordRequestDto to and from a one-key JSON object. fromJson skips unknown keys
 * and keeps the last EmailAddress value seen. It throws if that value is JSON null or if the key
 * never appears. toJson writes the key unconditionally.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordRequestDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "EmailAddress",
        )

    /**
     * Its result is null-checked in fromJson, so a JSON null for EmailAddress fails there with
     * both the field and the key named.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    override fun fromJson(reader: JsonReader): ResetPasswordRequestDto {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "EmailAddress", reader)
            }
        }
        reader.endObject()
        // No default exists for email, so a missing key throws here instead of building a DTO.
        return ResetPasswordRequestDto(
            email = email ?: throw Util.missingProperty("email", "EmailAddress", reader),
        )
    }

    override fun toJson(writer: JsonWriter, dto: ResetPasswordRequestDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, dto.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequestDto)"
}
