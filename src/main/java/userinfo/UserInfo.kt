/*
 * Holds a user's email, names and hosts, joining the names into fullName.
 */
package userinfo

import app.golf.Host

data class UserInfo(
    val email: String,
    val firstName: String,
    val lastName: String,
    val hosts: List<Host>
) {
    val fullName
        get() = "$firstName $lastName"
}
