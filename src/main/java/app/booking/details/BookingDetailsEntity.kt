/*
 * Defines one Room table row holding a booking's details, with Room mapping each constructor
 * property to a column of the same name and keying the row by the supplied id. Amounts are stored
 * as Double and flags as Boolean. Groupings such as add-ons, adjustments, rewards, start times and
 * players are each kept as a single String column, and the shown code does not parse them.
 */
package app.booking.details

import androidx.room.PrimaryKey
import androidx.room.ColumnInfo as SerializedName
import androidx.room.Entity as ViewBase

/**
 * Room's Entity and ColumnInfo are imported under the aliases ViewBase and SerializedName, so
 * these are table and column annotations, not a view or a JSON mapping; with no tableName given,
 * Room names the table after the class.
 */
@ViewBase
data class BookingDetailsEntity(
	@PrimaryKey
	@SerializedName(name = "id")
	val id: Int,
	@SerializedName(name = "courseName")
	val courseName: String,
	@SerializedName(name = "description")
	val description: String,
	@SerializedName(name = "dateTime")
	val dateTime: String,
	@SerializedName(name = "amenities")
	val amenities: String,
	@SerializedName(name = "addOns")
	val addOns: String,
	@SerializedName(name = "numberOfPlayers")
	val numberOfPlayers: Int,
	@SerializedName(name = "totalAmount")
	val totalAmount: Double,
	@SerializedName(name = "greensFeeAmount")
	val greensFeeAmount: Double,
	@SerializedName(name = "effectiveGreensFeeAmount")
	val effectiveGreensFeeAmount: Double,
	@SerializedName(name = "amountDueOnline")
	val amountDueOnline: Double,
	@SerializedName(name = "amountDueAtCourse")
	val amountDueAtCourse: Double,
	@SerializedName(name = "adjustmentsByDisplayGroup")
	val adjustmentsByDisplayGroup: String,
	@SerializedName(name = "adjustmentsByPromoCode")
	val adjustmentsByPromoCode: String,
	@SerializedName(name = "addOnAdjustmentsWithBreakout")
	val addOnAdjustmentsWithBreakout: String,
	@SerializedName(name = "merchantAdjustments")
	val merchantAdjustments: String,
	@SerializedName(name = "creditCardMerchantAdjustments")
	val creditCardMerchantAdjustments: String,
	@SerializedName(name = "brasaVioMerchantAdjustments")
	val brasaVioMerchantAdjustments: String,
	@SerializedName(name = "rewards")
	val rewards: String,
	@SerializedName(name = "startTimes")
	val startTimes: String,
	@SerializedName(name = "addedPlayers")
	val addedPlayers: String,
	@SerializedName(name = "bookingPlayer")
	val bookingPlayer: String,
	@SerializedName(name = "canChangePlayers")
	val canChangePlayers: Boolean,
	@SerializedName(name = "isCancelled")
	val isCancelled: Boolean,
	@SerializedName(name = "greensFeeBySchedulePlayerGroups")
	val greensFeeBySchedulePlayerGroups: String,
)
