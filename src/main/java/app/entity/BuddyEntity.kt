package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A buddy of the golfer as stored locally (table BuddyEntity, read by persistence.BuddyDao);
 * missing text fields are stored as empty strings.
 */
@Entity
data class BuddyEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val lastName: String,
    val guid: String,
    val username: String,
    val profilePictureUrl: String,
    val email: String,
)
