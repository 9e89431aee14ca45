package repository.brasavio.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Stores the BrasaVio option buttons for a facility.
 */
@Entity(primaryKeys = ["button", "facilityId"])
data class BrasaVioOptionEntity(
    @ColumnInfo(name = "button") val button: Int,
    @ColumnInfo(name = "facilityId") val facilityId: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "pageDescription") val pageDescription: String
)
