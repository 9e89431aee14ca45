package golf.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/****************************************************************************************************
 * The round type entity
 ****************************************************************************************************/
@Entity(primaryKeys = ["id", "courseId"])
data class RoundTypeEntity(
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "courseId")
    val courseId: Int,
    @ColumnInfo(name = "name")
    val name: String
)
