/*
 * Converts HostDto to and from a JSON object keyed Name, ImageUrl, EntityId and EntityType,
 * matching keys by their index in options and skipping any others. Two adapters serve all four
 * fields: one string adapter handles both text fields and one integer adapter handles both number
 * fields, in reading and in writing.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class HostDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HostDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name",
      "ImageUrl", "EntityId", "EntityType")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "name")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter rather than the primitive one,
   * matching the nullable Int? fields it fills.
   */
  private val entityIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
      "entityId")

  override public fun fromJson(reader: JsonReader): HostDto {
    reader.beginObject()
    var name: String? = null
    var imageUrl: String? = null
    var entityId: Int? = null
    var entityType: Int? = null
    while (reader.hasNext()) {
      // The case numbers follow the order of options: for {"Name":"A","Extra":1}, Name lands in
      // case 0, Extra hits -1 and is skipped, and the other three fields stay null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> name = nameAdapter.fromJson(reader)
        1 -> imageUrl = nameAdapter.fromJson(reader)
        2 -> entityId = entityIdAdapter.fromJson(reader)
        3 -> entityType = entityIdAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return HostDto(
        name = name,
        imageUrl = imageUrl,
        entityId = entityId,
        entityType = entityType
    )
  }

  override public fun toJson(writer: JsonWriter, value_: HostDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("ImageUrl")
    nameAdapter.toJson(writer, value_.imageUrl)
    writer.name("EntityId")
    entityIdAdapter.toJson(writer, value_.entityId)
    writer.name("EntityType")
    entityIdAdapter.toJson(writer, value_.entityType)
    writer.endObject()
  }

  override public fun toString(): String = "GeneratedJsonAdapter(HostDto)"
}
