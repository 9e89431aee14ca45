package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A customer the golfer has paid, as stored locally (table PayeeEntity, read by
 * persistence.PayeeDao); status is the server's buddy status code.
 */
@Entity
data class PayeeEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val lastName: String,
    val guid: String,
    val username: String,
    val profilePictureUrl: String,
    val status: Int,
    val email: String,
)
