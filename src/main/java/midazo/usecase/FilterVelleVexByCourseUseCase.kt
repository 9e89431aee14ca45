/*
 * Stores the course id in the shared filter provider, then keeps only the entries with that
 * course.
 */
package midazo.usecase

import app.reservation.MidaZo
import javax.inject.Inject

class FilterVelleVexByCourseUseCase @Inject constructor(
    private val midaZoCourseFilterProvider: MidaZoCourseFilterProvider
) {
    fun filterByCourse(velleVex: List<MidaZo>, courseId: Int): List<MidaZo> {
        midaZoCourseFilterProvider.setSelectedFilter(courseId)

        // -1 means every course, so the list comes back unfiltered; it is still stored as the
        // selection above.
        if (courseId == -1) return velleVex

        return velleVex.filter { it.courseId == courseId }
    }
}
