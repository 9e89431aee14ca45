/*
 * Holds one pending reservation as a Room row keyed by a caller-supplied integer id, with pricing
 * split into online and at-course amounts, a per-player green fee, and flags for card and policy
 * checks. The time is stored twice, as text in apiDateTime and as a Long in dateTime, and nothing
 * here ties the two together.
 */
package app.booking.details

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each column name matches its property, so renaming a property leaves the stored column
 * unchanged. Promo codes, rewards, adjustments, add-ons and player groups are plain strings, so
 * any structure inside them is encoded and parsed elsewhere.
 */
@Entity
data class PendingReservationEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "courseName")
    val courseName: String,
    @ColumnInfo(name = "apiDateTime")
    val apiDateTime: String,
    @ColumnInfo(name = "dateTime")
    val dateTime: Long,
    @ColumnInfo(name = "amenities")
    val amenities: String,
    @ColumnInfo(name = "numberOfPlayers")
    val numberOfPlayers: Int,
    @ColumnInfo(name = "totalAmount")
    val totalAmount: Double,
    @ColumnInfo(name = "greenFeeAmount")
    val greenFeeAmount: Double,
    @ColumnInfo(name = "greenFeeAmountPerPlayer")
    val greenFeeAmountPerPlayer: Double,
    @ColumnInfo(name = "amountDueOnline")
    val amountDueOnline: Double,
    @ColumnInfo(name = "amountDueAtCourse")
    val amountDueAtCourse: Double,
    @ColumnInfo(name = "promoCodes")
    val promoCodes: String,
    @ColumnInfo(name = "rewards")
    val rewards: String,
    @ColumnInfo(name = "creditCardRequired")
    val creditCardRequired: Boolean,
    @ColumnInfo(name = "requiresPolicyConfirmation")
    val requiresPolicyConfirmation: Boolean,
    @ColumnInfo(name = "appliedCodes")
    val appliedCodes: String,
    @ColumnInfo(name = "displayGroupAdjustments")
    val displayGroupAdjustments: String,
    @ColumnInfo(name = "promoCodeAdjustments")
    val promoCodeAdjustments: String,
    @ColumnInfo(name = "addOnAdjustments")
    val addOnAdjustments: String,
    @ColumnInfo(name = "addOnProducts")
    val addOnProducts: String,
    @ColumnInfo(name = "paymentSource")
    val paymentSource: String,
    @ColumnInfo(name = "greensFeeBySchedulePlayerGroups")
    val greensFeeBySchedulePlayerGroups: String
)
