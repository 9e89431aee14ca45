package app.payment2

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Rows are keyed by the pair of facility and payment, so the same paymentId may appear under
 * different facilities; inserting an existing pair conflicts rather than adding a second row.
 * Every column is non-null, so absent text such as note needs an empty string.
 */
@Entity(primaryKeys = ["facilityId", "paymentId"])
internal data class BrasaVioPaymentEntity(
    @ColumnInfo(name = "facilityId") val facilityId: Int,
    @ColumnInfo(name = "paymentId") val paymentId: Int,
    @ColumnInfo(name = "locationId") val locationId: Int,
    @ColumnInfo(name = "locationName") val locationName: String,
    @ColumnInfo(name = "collectedById") val collectedById: Int,
    @ColumnInfo(name = "collectedByName") val collectedByName: String,
    @ColumnInfo(name = "createdDateTime") val createdDateTime: Long,
    @ColumnInfo(name = "note") val note: String,
    @ColumnInfo(name = "lookupCode") val lookupCode: String,
    @ColumnInfo(name = "status") val status: Int,
    @ColumnInfo(name = "amount") val amount: Double,
    @ColumnInfo(name = "tipAmount") val tipAmount: Double,
    @ColumnInfo(name = "customerFirstName") val customerFirstName: String,
    @ColumnInfo(name = "customerLastName") val customerLastName: String
)
