/*
 * Room entity holding one saved payment source, keyed by an integer id: a masked card number, the
 * holder's first and last name, two integer type codes, expiry month and year, and postal code.
 */
package app.payment.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PaymentSourceEntity(
    @ColumnInfo(name = "id") @PrimaryKey val id: Int,
    @ColumnInfo(name = "sourceType") val sourceType: Int,
    @ColumnInfo(name = "maskedFirstLastFour") val maskedFirstLastFour: String,
    @ColumnInfo(name = "firstName") val firstName: String,
    @ColumnInfo(name = "lastName") val lastName: String,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "expMonth") val expMonth: Int,
    @ColumnInfo(name = "expYear") val expYear: Int,
    @ColumnInfo(name = "postalCode") val postalCode: String
)
