/*
 * Stores one facility as a single Room table row, holding its coordinates, flags, display values
 * and several text fields. Room reads and writes each constructor property through the column
 * named in its annotation, so changing a column name changes the stored schema, not just the
 * Kotlin property.
 */
package app.facility.data

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * With no tableName given, Room names the table after the class; id is a primary key the caller
 * supplies rather than one generated automatically, so no two rows can share it.
 */
@Entity
data class FacilityInfoEntity(
  @PrimaryKey
  @JvmField @ColumnInfo(name = "id")
  val id: Int,

  @JvmField @ColumnInfo(name = "name")
  val name: String,

  @JvmField @ColumnInfo(name = "latitude")
  val latitude: Double,

  @JvmField @ColumnInfo(name = "longitude")
  val longitude: Double,

  @JvmField @ColumnInfo(name = "brasaVioLocations")
  val brasaVioLocations: String,

  @JvmField @ColumnInfo(name = "brasaVioCollectedBys")
  val brasaVioCollectedBys: String,

  @JvmField @ColumnInfo(name = "brasaVioEnabled")
  val brasaVioEnabled: Boolean,

  @JvmField @ColumnInfo(name = "brasaVioEnabledForReservation")
  val brasaVioEnabledForReservation: Boolean,

  @JvmField @ColumnInfo(name = "courses")
  val courses: String,

  @JvmField @ColumnInfo(name = "searchName")
  val searchName: String,

  @JvmField @ColumnInfo(name = "timezone")
  val timezone: String,

  @JvmField @ColumnInfo(name = "brasaVioName")
  val brasaVioName: String,

  @JvmField @ColumnInfo(name = "color")
  val color: String,

  @JvmField @ColumnInfo(name = "image")
  val image: String,

  @JvmField @ColumnInfo(name = "getStreamKey")
  val getStreamKey: String,

  @JvmField @ColumnInfo(name = "chatLevel")
  val chatLevel: Int,

  @JvmField @ColumnInfo(name = "disableYards")
  val disableYards: Boolean,

  @JvmField @ColumnInfo(name = "aggregators")
  val aggregators: String
)
