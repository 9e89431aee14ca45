/*
 * Stores one customer's profile, payment settings and yards count as a Room table row, with every
 * column named exactly as its Kotlin property. The guid column is the primary key, so each stored
 * customer has a unique guid.
 */
package app.customer3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class, so renaming the class changes the
 * table. Because every property is a non-null Kotlin type, Room marks every column NOT NULL, so
 * absent values must be stored as empty strings, zero or false.
 */
@Entity
data class CustomerEntity(
    @PrimaryKey
    @ColumnInfo(name = "guid")
    val guid: String,

    @ColumnInfo(name = "email")
    val email: String,
    @ColumnInfo(name = "firstName")
    val firstName: String,
    @ColumnInfo(name = "lastName")
    val lastName: String,
    @ColumnInfo(name = "postalCode")
    val postalCode: String,
    @ColumnInfo(name = "phone")
    val phone: String,
    @ColumnInfo(name = "profilePictureUrl")
    val profilePictureUrl: String,
    @ColumnInfo(name = "isAdmin")
    val isAdmin: Boolean,
    @ColumnInfo(name = "isValidated")
    val isValidated: Boolean,
    @ColumnInfo(name = "username")
    val username: String,

    @ColumnInfo(name = "paymentSource")
    val paymentSource: String,
    @ColumnInfo(name = "yards")
    val yards: Int,
    @ColumnInfo(name = "creditCardProcessorType")
    val creditCardProcessorType: Int,
    @ColumnInfo(name = "creditCardProcessorMetadata")
    val creditCardProcessorMetadata: String,
    @ColumnInfo(name = "tokenBankId")
    val tokenBankId: Int,
    @ColumnInfo(name = "requiresAddress")
    val requiresAddress: Boolean
)
