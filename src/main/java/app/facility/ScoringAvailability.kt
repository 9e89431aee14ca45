package app.facility

/** Who may score at a facility or course: nobody, its admins only, or every golfer. */
enum class ScoringAvailability {
    /**
     * Declared from the narrowest access to the widest.
     */
    NONE,
    ADMIN_ONLY,
    AVAILABLE,
}
