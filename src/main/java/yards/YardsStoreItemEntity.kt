/*
 * Room table row for a store item priced in both yards and cash, tied to a facility by id and
 * name, with disabled and sold-out flags.
 */
package yards

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class YardsStoreItemEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "yardCost")
    val yardCost: Int,
    @ColumnInfo(name = "image")
    val image: String,
    @ColumnInfo(name = "cashCost")
    val cashCost: Double,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "facilityId")
    val facilityId: Int,
    @ColumnInfo(name = "facilityName")
    val facilityName: String,
    @ColumnInfo(name = "disabled")
    val disabled: Boolean,
    @ColumnInfo(name = "soldOut")
    val soldOut: Boolean
)
