/*
 * Carries one course's per-group reservation limit, scoring availability and its par, yards, slope
 * and rating figures.
 */
package app.facility

data class Course(
    val id: Int,
    val name: String,
    val maxReservationPerGroup: Int,
    val par: Int,
    val yards: Int,
    val slope: Double,
    val rating: Double,
    val scoringAvailabilityType: ScoringAvailability
)
