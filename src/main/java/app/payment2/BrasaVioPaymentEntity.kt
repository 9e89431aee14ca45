/*
 * Room table row for one payment, with its location, collector, customer names and amounts as flat
 * columns; @JvmField exposes each property to Java as a public field rather than through a getter.
 */
package app.payment2

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key makes a paymentId unique only within its facilityId, so the same paymentId
 * under two facilities gives two rows.
 */
@Entity(primaryKeys = ["facilityId", "paymentId"])
internal data class BrasaVioPaymentEntity(
    @JvmField @ColumnInfo(name = "facilityId") val facilityId: Int,
    @JvmField @ColumnInfo(name = "paymentId") val paymentId: Int,
    @JvmField @ColumnInfo(name = "locationId") val locationId: Int,
    @JvmField @ColumnInfo(name = "locationName") val locationName: String,
    @JvmField @ColumnInfo(name = "collectedById") val collectedById: Int,
    @JvmField @ColumnInfo(name = "collectedByName") val collectedByName: String,
    @JvmField @ColumnInfo(name = "createdDateTime") val createdDateTime: Long,
    @JvmField @ColumnInfo(name = "note") val note: String,
    @JvmField @ColumnInfo(name = "lookupCode") val lookupCode: String,
    @JvmField @ColumnInfo(name = "status") val status: Int,
    @JvmField @ColumnInfo(name = "amount") val amount: Double,
    @JvmField @ColumnInfo(name = "tipAmount") val tipAmount: Double,
    @JvmField @ColumnInfo(name = "customerFirstName") val customerFirstName: String,
    @JvmField @ColumnInfo(name = "customerLastName") val customerLastName: String
)
