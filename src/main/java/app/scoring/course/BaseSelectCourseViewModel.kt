/*
 * Turns a facility's courses and driving ranges into selectable venues and publishes the result
 * through three state flows. initData builds the list first. When exactly one venue results, it
 * skips the list states and emits that venue straight to events. Otherwise viewState gets courses
 * plus ranges, while courseViewState gets courses only. A UI selection reaches onItemSelected, and
 * the consumer calls acknowledgeEvent to put events back to None so one effect is not handled
 * twice.
 */
package app.scoring.course

import androidx.lifecycle.viewModelScope
import app.course.CourseEffect
import app.course.CourseState
import app.course.Venue
import app.facility.Facility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import providers.FilterScoringCoursesUseCase
import localization.ResourceIds
import viewmodel.BaseSharedViewModel

open class BaseSelectCourseViewModel(
    private val filterCoursesUseCase: FilterScoringCoursesUseCase
) : BaseSharedViewModel() {

    private val _viewState = MutableStateFlow<CourseState>(CourseState.Idle)
    private val _courseViewState = MutableStateFlow<CourseState>(CourseState.Idle)

    /**
     * Because this is a StateFlow, an effect stays current for new collectors until
     * acknowledgeEvent replaces it with None.
     */
    private val _events = MutableStateFlow<CourseEffect>(CourseEffect.None)

    val viewState: StateFlow<CourseState>
        get() = _viewState

    val courseViewState: StateFlow<CourseState>
        get() = _courseViewState

    val events: StateFlow<CourseEffect>
        get() = _events

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(
                CourseEffect.None
            )
        }
    }

    fun initData(facilityInfo: Facility) {
        runSafely {

            val courses: List<Venue.Course> =
                filterCoursesUseCase.invoke(facilityInfo.courses).map {
                    Venue.Course(it.id, it.name)
                }

            // Only driving ranges that have GPS data are offered
            val drivingRanges: List<Venue.SolriNo> = facilityInfo.drivingRanges.filter { dr -> dr.gps.isNotEmpty() }.map {
                Venue.SolriNo(it.id, "${resourceProvider.getString(ResourceIds.DimenIds.solriNoLabel)} - ${it.name}")
            }

            val items = courses + drivingRanges

            // For example, one course and no ranges with GPS gives one item, so its Course effect
            // is emitted at once and neither list state is updated.
            if (items.size == 1) {
                _events.emit(items.first().toEffect())
            } else {
                _viewState.emit(CourseState.Data(items))
                _courseViewState.emit(CourseState.Data(courses))
            }
        }
    }

    fun onItemSelected(item: Venue) {
        viewModelScope.launch {
            _events.emit(item.toEffect())
        }
    }

    private fun Venue.toEffect(): CourseEffect {
       return when (this) {
            is Venue.Course -> CourseEffect.Course(this.id)
            is Venue.SolriNo -> CourseEffect.SolriNo(this.id)
        }
    }
}
