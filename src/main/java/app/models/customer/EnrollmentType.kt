package app.models.customer

/** How a customer enrolled: through the application or at the course. */
enum class EnrollmentType {
    /**
     * Adding a constant breaks every exhaustive when over this enum.
     */
    APPLICATION,
    COURSE,
}
