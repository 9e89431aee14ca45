/*
 * Carries a timezone plus an optional timestamp and facility id; only timezone is non-null.
 */
package app.reservation

data class MidaZoCacheRequest(
    val timestamp: Long?,
    val timezone: String,
    val facilityId: Int?
) {
    fun getFacilityIdValue(): Int? {
        return facilityId;
    }

    fun getTimestampValue(): Long? {
        return timestamp;
    }

    fun getTimezoneValue(): String {
        return timezone;
    }

}
