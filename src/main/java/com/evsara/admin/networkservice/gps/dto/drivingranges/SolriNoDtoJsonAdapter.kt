/*
 * Converts SolriNoDto to and from a JSON object keyed SolriNoId, Name and SolriNoGPS. Every key is
 * optional and may be null: {"Name":"A"} reads as id null, name A, gps null, and toJson always
 * writes all three keys in that order.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SolriNoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SolriNoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SolriNoId", "Name",
      "SolriNoGPS")

  /**
   * Boxed Integer is looked up so a JSON null reads as a null id rather than failing.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * List adapter built from SolriNoGpsDto, so each element goes through that type's adapter.
   */
  private val gpsAdapter: JsonAdapter<List<SolriNoGpsDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolriNoGpsDto::class.java),
      emptySet(), "gps")

  override fun fromJson(reader: JsonReader): SolriNoDto {
    var id: Int? = null
    var name: String? = null
    var gps: List<SolriNoGpsDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the name order given to Options.of above.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader)
        // A failure inside any nested point propagates out and aborts this whole object.
        2 -> gps = gpsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SolriNoDto(
        id = id,
        name = name,
        gps = gps
    )
  }

  override fun toJson(writer: JsonWriter, value_: SolriNoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null value still gets its key named; serializeNulls on the writer decides whether the pair
    // is kept.
    writer.beginObject()
    writer.name("SolriNoId")
    idAdapter.toJson(writer, value_.id)
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("SolriNoGPS")
    gpsAdapter.toJson(writer, value_.gps)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("SolriNoDto").append(')')
    }
  }
}
