package golf.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/****************************************************************************************************
 * The round entity
 ****************************************************************************************************/
@Entity
data class RoundEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "facilityId")
    val facilityId: Int,
    @ColumnInfo(name = "facilityName")
    val facilityName: String,
    @ColumnInfo(name = "facilityImage")
    val facilityImage: String,
    @ColumnInfo(name = "courseId")
    val courseId: Int,
    @ColumnInfo(name = "teeBoxId")
    val teeBoxId: Int,
    @ColumnInfo(name = "createDateTime")
    val createDateTime: String,
    @ColumnInfo(name = "teeDateTime")
    val teeDateTime: String,
    @ColumnInfo(name = "targetScore")
    val targetScore: Int,
    @ColumnInfo(name = "totalScore")
    val totalScore: Int,
    @ColumnInfo(name = "totalHolesPlayed")
    val totalHolesPlayed: Int,
    @ColumnInfo(name = "courseName")
    val courseName: String,
    @ColumnInfo(name = "teeName")
    val teeName: String,
    @ColumnInfo(name = "par")
    val par: Int,
    @ColumnInfo(name = "status")
    val status: String,
    @ColumnInfo(name = "scores")
    val scores: String,
    @ColumnInfo(name = "projectedScore")
    val projectedScore: Int
)
