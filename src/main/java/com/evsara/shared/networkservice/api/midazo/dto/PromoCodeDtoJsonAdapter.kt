/*
 * Reads and writes PromoCodeDto as a JSON object with the keys Id, IsDisplayable, Code, Name and
 * Description. Keys are matched by index through a prebuilt options table, and each value goes to
 * a nullable Int, Boolean or String adapter from Moshi.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromoCodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeDto>() {

	/**
	 * The index order here drives the when in fromJson: Id is 0 and Description is 4.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("Id", "IsDisplayable", "Code", "Name", "Description")

	private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDisplayable")

	/**
	 * Shared by code, name and description.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

	/**
	 * Unknown keys are skipped, absent ones stay null, and a repeated key keeps its last value; an
	 * empty object gives all five properties null.
	 */
	override fun fromJson(reader: JsonReader): PromoCodeDto {
		var id: Int? = null
		var isDisplayable: Boolean? = null
		var code: String? = null
		var name: String? = null
		var description: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> id = this.integerAdapter.fromJson(reader)
				1 -> isDisplayable = this.booleanAdapter.fromJson(reader)
				2 -> code = this.stringAdapter.fromJson(reader)
				3 -> name = this.stringAdapter.fromJson(reader)
				4 -> description = this.stringAdapter.fromJson(reader)

				-1 -> {
					reader.skipName() // Skipping unknown property
					reader.skipValue()
				}
			}
		}

		// Consumes the closing brace, so an enclosing list reader resumes at the next element.
		reader.endObject()

		return PromoCodeDto(
			id = id,
			isDisplayable = isDisplayable,
			code = code,
			name = name,
			description = description
		)
	}

	/**
	 * Always writes all five keys in a fixed order; a null DTO throws, so wrap this adapter with
	 * nullSafe() where null must be written.
	 */
	override fun toJson(writer: JsonWriter, dto: PromoCodeDto?) {
		if (dto == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("Id")
			this.integerAdapter.toJson(writer, dto.id)
			writer.name("IsDisplayable")
			this.booleanAdapter.toJson(writer, dto.isDisplayable)
			writer.name("Code")
			this.stringAdapter.toJson(writer, dto.code)
			writer.name("Name")
			this.stringAdapter.toJson(writer, dto.name)
			writer.name("Description")
			this.stringAdapter.toJson(writer, dto.description)
			writer.endObject()
		}
	}

	override fun toString(): String = "GeneratedJsonAdapter(PromoCodeDto)"
}
