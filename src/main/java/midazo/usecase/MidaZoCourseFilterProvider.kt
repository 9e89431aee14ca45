/*
 * Keeps one selected course id per host entity id, shared app-wide as a singleton; an entity with
 * nothing stored reads as -1.
 */
package midazo.usecase

import host.HostEntityContextProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MidaZoCourseFilterProvider @Inject constructor(
    private val hostEntityContextProvider: HostEntityContextProvider
) {
    private var courseFilters: Map<Int, Int> = mapOf()

    fun getSelectedFilter(): Int {
        return courseFilters.getOrElse(hostEntityContextProvider.getCurrentEntityId()) { -1 }
    }

    fun setSelectedFilter(filterIndex: Int) {
        // Each write builds a fresh map and swaps it in rather than changing the old one.
        courseFilters = courseFilters.toMutableMap().apply {
            this[hostEntityContextProvider.getCurrentEntityId()] = filterIndex
        }
    }

}
