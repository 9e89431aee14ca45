package aggregator

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity with an explicit primary key, so a row with an existing id collides rather than
 * receiving a generated one. Only getStreamKey is nullable; every other column must be non-null.
 */
@Entity
data class AggregatorInfoEntity (
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "color")
    val color: String,
    @ColumnInfo(name = "timezone")
    val timezone: String,
    @ColumnInfo(name = "logo")
    val logo: String,
    @ColumnInfo(name = "customerSupportEmail")
    val customerSupportEmail: String,
    @ColumnInfo(name = "getStreamKey")
    val getStreamKey: String?,
    @ColumnInfo(name = "chatLevel")
    val chatLevel: Int
)
