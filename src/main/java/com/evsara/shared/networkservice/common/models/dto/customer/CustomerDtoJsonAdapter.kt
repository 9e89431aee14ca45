/*
 * Converts CustomerDto to and from a JSON object. One shared Int adapter handles both integer
 * fields, and one shared String adapter handles all six text fields. Reading walks the object key
 * by key and fills local variables, then builds the DTO once the closing brace is consumed.
 * Writing emits all eight keys in a fixed order.
 */
package com.evsara.shared.networkservice.common.models.dto.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerDto>() {
  /**
   * The position of each key here must match the numbered branches in fromJson, because selectName
   * returns that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CustomerDataId", "FirstName",
      "LastName", "Username", "CustomerGuid", "ProfilePicture", "Status", "EmailAddress")

  /**
   * Both CustomerDataId and Status go through this adapter, since both are Int? properties.
   */
  private val customerDataIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, and an absent key
   * leaves its field null. For example, {"Status":2,"Extra":1} yields status 2, skips Extra, and
   * leaves every other field null.
   */
  override fun fromJson(reader: JsonReader): CustomerDto {
    var customerDataId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var username: String? = null
    var guid: String? = null
    var profilePictureUrl: String? = null
    var status: Int? = null
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          customerDataId = customerDataIdAdapter.fromJson(reader)
        }

        1 -> {
          firstName = stringAdapter.fromJson(reader)
        }

        2 -> {
          lastName = stringAdapter.fromJson(reader)
        }

        3 -> {
          username = stringAdapter.fromJson(reader)
        }

        4 -> {
          guid = stringAdapter.fromJson(reader)
        }

        5 -> {
          profilePictureUrl = stringAdapter.fromJson(reader)
        }

        6 -> {
          // Status reuses the integer adapter that CustomerDataId uses.
          status = customerDataIdAdapter.fromJson(reader)
        }

        7 -> {
          email = stringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped so that the next hasNext and selectName
          // start at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is checked before construction, because every constructor parameter accepts null.
    return CustomerDto(
        id = customerDataId,
        firstName = firstName,
        lastName = lastName,
        username = username,
        guid = guid,
        profilePictureUrl = profilePictureUrl,
        status = status,
        email = email
    )
  }

  /**
   * A null value throws here. Callers must use nullSafe() to write a nullable DTO.
   */
  override fun toJson(writer: JsonWriter, value_: CustomerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CustomerDataId")
    customerDataIdAdapter.toJson(writer, value_.id)

    writer.name("FirstName")
    stringAdapter.toJson(writer, value_.firstName)

    writer.name("LastName")
    stringAdapter.toJson(writer, value_.lastName)

    writer.name("Username")
    stringAdapter.toJson(writer, value_.username)

    writer.name("CustomerGuid")
    stringAdapter.toJson(writer, value_.guid)

    writer.name("ProfilePicture")
    stringAdapter.toJson(writer, value_.profilePictureUrl)

    writer.name("Status")
    customerDataIdAdapter.toJson(writer, value_.status)

    writer.name("EmailAddress")
    stringAdapter.toJson(writer, value_.email)

    writer.endObject()
  }

  /**
   * The capacity of 33 is exactly the length of "GeneratedJsonAdapter(" (21) plus "CustomerDto"
   * (11) plus ")" (1).
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(")
    append("CustomerDto")
    append(')')
  }
}
