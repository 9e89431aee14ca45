/*
 * Reads and writes a GiveawaysDto as a JSON object whose only known key, "Giveaways", holds a list
 * of GiveawayDto, handing the list elements to an adapter obtained from the supplied Moshi
 * instance.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class GiveawaysDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GiveawaysDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Giveaways")

  /**
   * The adapter for List<GiveawayDto> comes from Moshi, so element conversion follows whatever
   * adapter is registered there for GiveawayDto.
   */
  private val giveawaysAdapter:
      JsonAdapter<List<GiveawayDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GiveawayDto::class.java),
      setOf(), "giveaways")

  override public fun fromJson(reader: JsonReader): GiveawaysDto {
    reader.beginObject()
    var giveaways: List<GiveawayDto>? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means "Giveaways" and -1 means any
      // other key, whose name and value are both skipped; a repeated key overwrites the earlier
      // list, and an absent one leaves null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          giveaways = giveawaysAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return GiveawaysDto(
        giveaways = giveaways
    )
  }

  override public fun toJson(writer: JsonWriter, value_: GiveawaysDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Giveaways")
    giveawaysAdapter.toJson(writer, value_.giveaways)
    writer.endObject()
  }

  override public fun toString(): String = "GeneratedJsonAdapter(GiveawaysDto)"
}
