package app.factories.session

import java.util.Locale
import javax.inject.Inject

/**
 * A course's rating as a score card prints it: course rating and slope, "72.1/131".
 */
class GetCourseRatingUseCase @Inject constructor() {
    /**
     * Locale.US keeps the decimal point: 72.14 and 131.4 give "72.1/131".
     */
    fun calculate(rating: Double, slope: Double): String =
        String.format(Locale.US, "%.1f/%.0f", rating, slope)
}
