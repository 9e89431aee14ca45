/*
 * Converts ReminderNotificationDto to and from a JSON object through Moshi. fromJson matches each
 * key against a fixed name table and stores the value in a nullable local. It then builds the DTO,
 * failing if time, title or message is missing or null. toJson writes the five fields in a fixed
 * order, and each value goes through a per-type adapter taken from Moshi at construction.
 */
package com.evsara.shared.repository.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [ReminderNotificationDto] の JSON 変換を行うためのJSONアダプタークラスです。
 */
public class ReminderNotificationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReminderNotificationDto>() {
  /**
   * The indexes 0 to 4 follow this order and must match the branches in fromJson. Reordering the
   * names would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "repeatInterval",
      "repeatIntervalTimeUnit", "title", "message")


  private val timeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

  /**
   * Boxed Long and Int types let a JSON null arrive as a Kotlin null for the two optional repeat
   * fields.
   */
  private val repeatIntervalAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "repeatInterval")

  private val repeatIntervalTimeUnitAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "repeatIntervalTimeUnit")

  /**
   * This one String adapter serves both title and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): ReminderNotificationDto {
    var time: Long? = null
    var repeatInterval: Long? = null
    var repeatIntervalTimeUnit: Int? = null
    var title: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here, while a key that is absent entirely is only
        // caught after the loop.
        0 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        1 -> repeatInterval = repeatIntervalAdapter.fromJson(reader)
        2 -> repeatIntervalTimeUnit = repeatIntervalTimeUnitAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as an extra "id" are skipped together with their values, so parsing
          // continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields that never appeared stay null. If a key repeats, its last value wins because
    // each branch overwrites its local.
    return ReminderNotificationDto(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        repeatInterval = repeatInterval,
        repeatIntervalTimeUnit = repeatIntervalTimeUnit,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReminderNotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    timeAdapter.toJson(writer, value_.time)
    writer.name("repeatInterval")
    repeatIntervalAdapter.toJson(writer, value_.repeatInterval)
    writer.name("repeatIntervalTimeUnit")
    repeatIntervalTimeUnitAdapter.toJson(writer, value_.repeatIntervalTimeUnit)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ReminderNotificationDto)"
}
