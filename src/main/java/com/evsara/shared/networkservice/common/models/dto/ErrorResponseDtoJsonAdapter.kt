/*
 * Converts ErrorResponseDto to and from JSON for Moshi, mapping the "Error" key to the error
 * property and passing its contents to Moshi's ErrorDto adapter. While reading, a bit mask records
 * whether the key appeared, so that an absent key leaves the data class constructor to apply its
 * default.
 */
package com.evsara.shared.networkservice.common.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ErrorResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Error")

  private val nullableErrorDtoAdapter: JsonAdapter<ErrorDto?> =
    moshi.adapter(ErrorDto::class.java, emptySet(), "error")

  // Cached synthetic constructor used when defaults must be applied
  @Volatile
  private var constructorRef: Constructor<ErrorResponseDto>? = null

  override fun fromJson(reader: JsonReader): ErrorResponseDto {
    var error: ErrorDto? = null
    // All bits set means every parameter takes its default. Bit 0 is cleared once "Error" is read,
    // even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = nullableErrorDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when the key was seen (mask 0xfffffffe) is the plain constructor called. Otherwise the
    // cached default-applying constructor gets mask -1 and fills in the default itself.
    if (mask0 == 0xfffffffe.toInt()) {
      return ErrorResponseDto(
        error = error,
      )
    } else {
      val localConstructor: Constructor<ErrorResponseDto> = this.constructorRef
        ?: ErrorResponseDto::class.java.getDeclaredConstructor(
          ErrorDto::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      return localConstructor.newInstance(
        error,
        mask0,
        null,
      )
    }
  }

  /**
   * The "Error" key is always written, holding null when error is null.
   */
  override fun toJson(writer: JsonWriter, value_: ErrorResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Error")
    nullableErrorDtoAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ErrorResponseDto").append(')')
  }
}
