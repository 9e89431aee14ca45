/*
 * Describes one booking as a Room table row: an integer key, the time as text, player count,
 * total, facility and course ids and names, and a cancellation flag.
 */
package app.booking.details

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given, so the table takes the class name; ids are supplied by callers, not
 * generated.
 */
@Entity
data class BookingEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "dateTime")
    val dateTime: String,
    @ColumnInfo(name = "numberOfPlayers")
    val numberOfPlayers: Int,
    @ColumnInfo(name = "totalAmount")
    val totalAmount: Double,
    @ColumnInfo(name = "facilityId")
    val facilityId: Int,
    @ColumnInfo(name = "facilityName")
    val facilityName: String,
    @ColumnInfo(name = "courseId")
    val courseId: Int,
    @ColumnInfo(name = "courseName")
    val courseName: String,
    @ColumnInfo(name = "isCancelled")
    val isCancelled: Boolean,
)
