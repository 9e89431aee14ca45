package golf.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/****************************************************************************************************
 * The hole entity
 ****************************************************************************************************/
@Entity(primaryKeys = ["id", "teeBoxId", "courseId"])
data class HoleEntity(
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "courseId")
    val courseId: Int,
    @ColumnInfo(name = "teeBoxId")
    val teeBoxId: Int,
    @ColumnInfo(name = "number")
    val number: Int,
    @ColumnInfo(name = "pinPlacement")
    val pinPlacement: Int,
    @ColumnInfo(name = "proTip")
    val proTip: String,
    @ColumnInfo(name = "pictures")
    val pictures: String,
    @ColumnInfo(name = "par")
    val par: Int,
    @ColumnInfo(name = "handicap")
    val handicap: Int,
    @ColumnInfo(name = "scoreCardYards")
    val scoreCardYards: Int,
    @ColumnInfo(name = "teeBoxLocation")
    val teeBoxLocation: String,
    @ColumnInfo(name = "gpsData")
    val gpsData: String
)
