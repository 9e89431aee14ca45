/*
 * Room table of BrasaVio transactions, filled by toTransactionEntity and read back through
 * toTransactionModel. Amount and tip are stored separately. dateTime holds the parsed date, or 0
 * when none was given, and apiDateTime keeps the date text as received.
 */
package repository.brasavio.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * With the composite key, one id under two facilities makes two separate rows.
 */
@Entity(primaryKeys = ["id", "facilityId"])
data class BrasaVioTransactionEntity(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "facilityId") val facilityId: Int,
    @ColumnInfo(name = "amount") val amount: Double,
    @ColumnInfo(name = "tipAmount") val tipAmount: Double,
    @ColumnInfo(name = "dateTime") val dateTime: Long,
    @ColumnInfo(name = "apiDateTime") val apiDateTime: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "giftFirstName") val giftFirstName: String,
    @ColumnInfo(name = "giftLastName") val giftLastName: String,
    @ColumnInfo(name = "giftMessage") val giftMessage: String,
    @ColumnInfo(name = "notes") val notes: String,
    @ColumnInfo(name = "collectedBy") val collectedBy: String,
    @ColumnInfo(name = "description") val description: String
)
