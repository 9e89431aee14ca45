/*
 * Stores one hole's details as a Room row keyed by id, with tee box location, green locations and
 * pictures kept as raw strings.
 */
package golf.entity2

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * No tableName is given, so Room names the table after the class.
 */
@Entity
data class HoleDetailsEntity(
  @PrimaryKey @JvmField @ColumnInfo(name = "id") val id: Int,
  @JvmField @ColumnInfo(name = "courseId") val courseId: Int,
  @JvmField @ColumnInfo(name = "number") val number: Int,
  @JvmField @ColumnInfo(name = "pinPlacement") val pinPlacement: Int,
  @JvmField @ColumnInfo(name = "updatedAt") val updatedAt: String,
  @JvmField @ColumnInfo(name = "teeBoxLocation") val teeBoxLocation: String,
  @JvmField @ColumnInfo(name = "greensLocations") val greensLocations: String,
  @JvmField @ColumnInfo(name = "pictures") val pictures: String,
)
