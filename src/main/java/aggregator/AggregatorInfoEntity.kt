/*
 * Maps one row of a Room table to an immutable record keyed by an integer id, with explicit column
 * names so that renaming a property leaves the stored schema unchanged.
 */
package aggregator

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after this class, since no tableName is given; only getStreamKey may be
 * null.
 */
@Entity
data class AggregatorInfoEntity (
    @PrimaryKey
    @JvmField @ColumnInfo(name = "id")
    val id: Int,
    @JvmField @ColumnInfo(name = "name")
    val name: String,
    @JvmField @ColumnInfo(name = "color")
    val color: String,
    @JvmField @ColumnInfo(name = "timezone")
    val timezone: String,
    @JvmField @ColumnInfo(name = "logo")
    val logo: String,
    @JvmField @ColumnInfo(name = "customerSupportEmail")
    val customerSupportEmail: String,
    @JvmField @ColumnInfo(name = "getStreamKey")
    val getStreamKey: String?,
    @JvmField @ColumnInfo(name = "chatLevel")
    val chatLevel: Int
)
