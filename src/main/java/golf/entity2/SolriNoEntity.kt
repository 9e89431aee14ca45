package golf.entity2

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * Row keyed by id; gps stays a raw string, unparsed.
 */
@Entity
data class SolriNoEntity(
  @PrimaryKey
  @JvmField @ColumnInfo(name = "id")
  val id: Int,
  @JvmField @ColumnInfo(name = "name")
  val name: String,
  @JvmField @ColumnInfo(name = "gps")
  val gps: String
)
