/*
 * Reads and writes the three host entry types of the user info. All three share one shape: an
 * object with a nullable integer id and a nullable string name, under keys that differ per type.
 * The abstract adapter takes those two keys, a constructor and a getter of both fields, and the
 * three subclasses only supply these. Each subclass takes a Moshi it does not use, so it can be
 * built the same way as any other adapter.
 */
package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter of one host entry of the user info (an id and a name under the keys its DTO names). */
abstract class HostEntryJsonAdapter<T : Any>(
  private val idKey: String,
  private val nameKey: String,
  private val build: (Int?, String?) -> T,
  private val fields: (T) -> Pair<Int?, String?>,
) : JsonAdapter<T>() {
  private val options: JsonReader.Options = JsonReader.Options.of(idKey, nameKey)

  override fun fromJson(reader: JsonReader): T {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null leaves id null, while a value that nextInt cannot read as an int, such as
        // 1.5, throws.
        0 -> id = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Int>() else reader.nextInt()
        1 -> name = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its field null as well, and a key seen twice keeps its
    // last value.
    return build(id, name)
  }

  override fun toJson(writer: JsonWriter, value_: T?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The getter gives back the same two fields that build took, so an entry read and then written
    // keeps its keys.
    val (id, name) = fields(value_)
    writer.beginObject()
    writer.name(idKey).value(id)
    writer.name(nameKey).value(name)
    writer.endObject()
  }
}

class FacilityDtoJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
  HostEntryJsonAdapter<FacilityDto>("FacilityId", "FacilityName", ::FacilityDto, { it.facilityId to it.facilityName })

class AggregatorDtoJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
  HostEntryJsonAdapter<AggregatorDto>("Id", "Name", ::AggregatorDto, { it.id to it.name })

class FeedDtoJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
  HostEntryJsonAdapter<FeedDto>("Id", "Name", ::FeedDto, { it.id to it.name })
