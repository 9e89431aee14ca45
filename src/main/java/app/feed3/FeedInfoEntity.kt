/*
 * Room table row keyed by the integer primary key id, storing name, timezone and logo as text
 * columns named after their properties.
 */
package app.feed3

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity
data class FeedInfoEntity(
    @JvmField @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @JvmField @ColumnInfo(name = "name")
    val name: String,
    @JvmField @ColumnInfo(name = "timezone")
    val timezone: String,
    @JvmField @ColumnInfo(name = "logo")
    val logo: String,
)
