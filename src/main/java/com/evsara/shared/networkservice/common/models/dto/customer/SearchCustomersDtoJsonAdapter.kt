/*
 * Converts SearchCustomersDto to and from JSON. Both adapters are built once in the constructor.
 * The list adapter passes each element on to whatever adapter Moshi holds for CustomerDto, so the
 * customer mapping is defined elsewhere. Fields missing from the input stay null.
 */
package com.evsara.shared.networkservice.common.models.dto.customer

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchCustomersDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchCustomersDto>() {
  /**
   * Index 0 is Customers and index 1 is YardsInfo, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Customers", "YardsInfo")

  /**
   * The element type must be spelled out with newParameterizedType, because List::class.java alone
   * carries no element type.
   */
  private val customersAdapter: JsonAdapter<List<CustomerDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomerDto::class.java),
      emptySet(), "customers")

  private val yardsInfoAdapter: JsonAdapter<YardsInfoDto?> = moshi.adapter(YardsInfoDto::class.java,
      emptySet(), "yardsInfo")

  /**
   * If a key appears twice, the last value wins. An object with neither key yields a DTO with both
   * fields null.
   */
  override fun fromJson(reader: JsonReader): SearchCustomersDto {
    var customers: List<CustomerDto>? = null
    var yardsInfo: YardsInfoDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customers = customersAdapter.fromJson(reader)
        }

        1 -> {
          yardsInfo = yardsInfoAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchCustomersDto(
        customers = customers,
        yardsInfo = yardsInfo
    )
  }

  /**
   * Throws on a null value. Otherwise it writes Customers then YardsInfo, passing nulls on to the
   * inner adapters.
   */
  override fun toJson(writer: JsonWriter, value_: SearchCustomersDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Customers")
    customersAdapter.toJson(writer, value_.customers)

    writer.name("YardsInfo")
    yardsInfoAdapter.toJson(writer, value_.yardsInfo)

    writer.endObject()
  }

  /**
   * The capacity of 40 is 21 for "GeneratedJsonAdapter(", 18 for "SearchCustomersDto" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(")
    append("SearchCustomersDto")
    append(')')
  }
}
