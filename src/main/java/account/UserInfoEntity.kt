package account

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in admin's details; facilities, aggregators and feeds are their host lists stored as
 * serialized JSON text.
 */
@Entity
data class UserInfoEntity(
    @PrimaryKey @JvmField @ColumnInfo(name = "email") val email: String,
    @JvmField @ColumnInfo(name = "firstName") val firstName: String,
    @JvmField @ColumnInfo(name = "lastName") val lastName: String,
    @JvmField @ColumnInfo(name = "facilities") val facilities: String,
    @JvmField @ColumnInfo(name = "aggregators") val aggregators: String,
    @JvmField @ColumnInfo(name = "feeds") val feeds: String,
)
