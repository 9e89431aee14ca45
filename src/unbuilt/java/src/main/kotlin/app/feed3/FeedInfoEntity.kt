package app.feed3

import x9.i_2
import x9.q0_2
import x9.t_2

/**
 * id carries an extra annotation besides its column name.
 */
@t_2
data class FeedInfoEntity(
    @i_2(name = "id")
    @q0_2
    val id: Int,
    @i_2(name = "name")
    val name: String,
    @i_2(name = "timezone")
    val timezone: String,
    @i_2(name = "logo")
    val logo: String,
)
