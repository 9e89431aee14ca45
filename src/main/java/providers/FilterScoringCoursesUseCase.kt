/*
 * Keeps only the courses the current account may score on. The admin flag is fetched once from the
 * account repository, then each course's scoring availability is checked against it.
 */
package providers

import account.repository.AccountRepository
import app.facility.Course
import app.facility.ScoringAvailability
import di.support.InjectableMember

class FilterScoringCoursesUseCase @InjectableMember constructor(
    private val accountRepository: AccountRepository,
) {
    suspend operator fun invoke(courses: List<Course>): List<Course> {
        val isUserAdmin = accountRepository.getCustomerInfo().isAdmin

        return courses.filter {
            // With no else branch, adding an availability value breaks compilation here until it
            // is handled.
            when (it.scoringAvailabilityType) {
                ScoringAvailability.NONE -> false
                ScoringAvailability.ADMIN_ONLY -> isUserAdmin
                ScoringAvailability.AVAILABLE -> true
            }
        }
    }
}
