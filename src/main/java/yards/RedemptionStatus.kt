package yards

/** Where a Yards store order stands: PENDING until it is picked up, then COMPLETED. */
enum class RedemptionStatus {
    /**
     * Declaration order sets the ordinals: PENDING is 0 and COMPLETED is 1.
     */
    PENDING,
    COMPLETED,
}
