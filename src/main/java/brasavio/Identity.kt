/*
 * Models an identity as either an optional first and last name, or a single non-null email
 * address.
 */
package brasavio

sealed interface Identity {
    data class Name(val firstName: String?, val lastName: String?) : Identity {
        override fun toString() = "Name(firstName=$firstName, lastName=$lastName)"
    }

    data class Email(val email: String) : Identity {
        override fun toString() = "Email(email=$email)"
    }
}
