/*
 * Decides whether scoring is allowed for an availability type and the caller's admin status.
 */
package providers

import app.facility.ScoringAvailability
import di.support.InjectableMember

class ScoringAvailabilityCheck @InjectableMember constructor() {

    fun isScoringAvailable(
        isAdmin: Boolean,
        scoringAvailabilityType: ScoringAvailability
    ): Boolean {
        // && binds before ||, so isAdmin matters only for ADMIN_ONLY. AVAILABLE is always true and
        // any other type is false.
        return (scoringAvailabilityType == ScoringAvailability.AVAILABLE
                || scoringAvailabilityType == ScoringAvailability.ADMIN_ONLY && isAdmin)
    }
}
