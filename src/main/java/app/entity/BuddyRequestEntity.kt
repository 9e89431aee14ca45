package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A pending buddy request as stored locally: the other customer, and whether the golfer sent it
 * (isSent) or received it.
 */
@Entity
data class BuddyRequestEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val lastName: String,
    val guid: String,
    val username: String,
    val profilePictureUrl: String,
    val isSent: Boolean,
    val email: String,
)
