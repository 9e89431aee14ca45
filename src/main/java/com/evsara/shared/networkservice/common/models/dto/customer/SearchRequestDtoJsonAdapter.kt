/*
 * Converts SearchRequestDto to and from JSON. Unlike the other customer DTOs, its single field is
 * non-null, so reading fails in two distinct ways. An explicit null fails as soon as the value is
 * read, and an absent key fails only after the whole object has been consumed.
 */
package com.evsara.shared.networkservice.common.models.dto.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Query")

  /**
   * The adapter is typed as non-null String, which matches the non-null query property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  override fun fromJson(reader: JsonReader): SearchRequestDto {
    var query: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here, as in {"Query":null}, throws at once instead of being stored.
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "Query",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchRequestDto(
        query = query ?: throw Util.missingProperty("query", "Query", reader)
    )
  }

  /**
   * A null DTO throws. Otherwise exactly one key is written.
   */
  override fun toJson(writer: JsonWriter, value_: SearchRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Query")
    stringAdapter.toJson(writer, value_.query)

    writer.endObject()
  }

  /**
   * The capacity of 38 is 21 plus 16 for "SearchRequestDto" plus 1 for ")".
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("SearchRequestDto")
    append(')')
  }
}
