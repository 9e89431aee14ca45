package golf.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/****************************************************************************************************
 * The tee box entity
 ****************************************************************************************************/
@Entity(primaryKeys = ["id", "courseId"])
data class TeeBoxEntity(
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "courseId")
    val courseId: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "totalYards")
    val totalYards: Int,
    @ColumnInfo(name = "par")
    val par: Int,
    @ColumnInfo(name = "slope")
    val slope: Double,
    @ColumnInfo(name = "rating")
    val rating: Double,
    @ColumnInfo(name = "haasGPS")
    val hasGPS: Boolean
)
