package app.model.membership

/**
 * Linked Facility - a facility by name, with the date the link was created
 */
data class LinkedFacility(
    val name: String,
    val creationDate: Long
)
