/*
 * Finds which of the given filter items matches the course id the provider holds for the current
 * entity.
 */
package midazo.usecase

import app.fullscreen.FilterItemViewData
import javax.inject.Inject

class GetLastSelectedMidaZoCourseFilterUseCase @Inject constructor(
    private val midaZoCourseFilterProvider: MidaZoCourseFilterProvider
) {
    internal fun indexOfSelected(
        filters: List<FilterItemViewData>
    ): Int {
        val selectedId = midaZoCourseFilterProvider.getSelectedFilter()
        // Gives -1 when no item's id matches.
        return filters.indexOfFirst { it.id == selectedId }
    }

}
