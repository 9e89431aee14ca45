/*
 * Converts AcceptReservationInviteRequestDto to and from a JSON object keyed BuddyId, Guid,
 * IsNewCustomer, UserDate, ReservationId and FacilityId. The field adapters are looked up once
 * from the Moshi instance at construction and used for both directions: the two required Int
 * fields share one adapter, and the two String fields share another. fromJson collects values into
 * nullable locals and builds the DTO only after the whole object has been read. toJson writes all
 * six keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptReservationInviteRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptReservationInviteRequestDto>() {
  /**
   * selectName returns the position of the matched key in this list, and the when branches 0 to 5
   * in fromJson depend on this exact order, so inserting a key here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BuddyId", "Guid",
      "IsNewCustomer", "UserDate", "ReservationId", "FacilityId")

  private val buddyIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "buddyId")

  private val guidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  private val isNewCustomerAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNewCustomer")

  /**
   * The boxed Int type lets this adapter accept and return null, which makes FacilityId the only
   * optional property, unlike the primitive adapter above.
   */
  private val facilityIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "facilityId")

  override fun fromJson(reader: JsonReader): AcceptReservationInviteRequestDto {
    var buddyId: Int? = null
    var guid: String? = null
    var isNewCustomer: Boolean? = null
    var userDate: String? = null
    var reservationId: Int? = null
    var facilityId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys must match the options exactly, and any other key yields -1. If a key appears twice,
      // the later value overwrites the earlier one, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once with unexpectedNull, which names
        // both the Kotlin property and the JSON key.
        0 -> buddyId = buddyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buddyId",
            "BuddyId", reader)
        1 -> guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "Guid",
            reader)
        2 -> isNewCustomer = isNewCustomerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isNewCustomer", "IsNewCustomer", reader)
        3 -> userDate = guidAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userDate", "UserDate", reader)
        4 -> reservationId = buddyIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservationId", "ReservationId", reader)
        // There is no null check here, so a JSON null simply leaves facilityId null.
        5 -> facilityId = facilityIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array, which keeps the reader positioned at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are still null at this point and fail with
    // missingProperty. For example, a body with only BuddyId and Guid fails on isNewCustomer, the
    // first missing one in argument order. An absent FacilityId just yields null.
    return AcceptReservationInviteRequestDto(
        buddyId = buddyId ?: throw Util.missingProperty("buddyId", "BuddyId", reader),
        guid = guid ?: throw Util.missingProperty("guid", "Guid", reader),
        isNewCustomer = isNewCustomer ?: throw Util.missingProperty("isNewCustomer",
            "IsNewCustomer", reader),
        userDate = userDate ?: throw Util.missingProperty("userDate", "UserDate", reader),
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "ReservationId", reader),
        facilityId = facilityId
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AcceptReservationInviteRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
    writer.name("BuddyId")
    buddyIdAdapter.toJson(writer, `value`.buddyId)
    writer.name("Guid")
    guidAdapter.toJson(writer, `value`.guid)
    writer.name("IsNewCustomer")
    isNewCustomerAdapter.toJson(writer, `value`.isNewCustomer)
    writer.name("UserDate")
    guidAdapter.toJson(writer, `value`.userDate)
    writer.name("ReservationId")
    buddyIdAdapter.toJson(writer, `value`.reservationId)
    // The FacilityId key is written even when the value is null, and that null is handed to
    // facilityIdAdapter.
    writer.name("FacilityId")
    facilityIdAdapter.toJson(writer, `value`.facilityId)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(AcceptReservationInviteRequestDto)"
}
