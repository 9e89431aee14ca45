/*
 * Loads the facility's courses, filters them through the use case, and either publishes the list
 * or, when exactly one course remains, emits a selection event for it. The list and the events
 * live in separate StateFlows, and the screen acknowledges each event to reset it.
 */
package com.evsara.admin.presentation.ui.gps.selectcourse

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.Stable
import app.info.InfoService
import app.usecase.course.FilterCoursesUseCase
import course.events.CourseEvent
import course.events.CourseItem
import course.events.CourseListState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@Stable
@HiltViewModel
class SelectCourseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hostRepository: InfoService,
    private val filterCoursesUseCase: FilterCoursesUseCase
) : BaseSharedViewModel() {

    private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()

    /**
     * Starts as Loading and stays there until reloadData runs, since initData is called only from
     * reloadData.
     */
    private val mutableCourseList = MutableStateFlow<CourseListState>(CourseListState.Loading)
    val courseListState: StateFlow<CourseListState> get() = mutableCourseList

    private val mutableCourseEvent = MutableStateFlow<CourseEvent>(CourseEvent.CourseEventNone.INSTANCE)
    val courseEvents: StateFlow<CourseEvent> get() = mutableCourseEvent

    private fun initData() {
        runSafely(showLoading = true) {
            val hostInfo = hostRepository.getFacilityInfo(facilityId)
            val filteredCourses = filterCoursesUseCase.filterCourses(hostInfo.courses)
                .map { course -> CourseItem(course.id, course.name) }

            // A single course is selected directly instead of being listed
            if (filteredCourses.size == 1) {
                mutableCourseEvent.emit(CourseEvent.CourseSelected(filteredCourses.single().id))
            } else {
                // For example, zero courses give Loaded with an empty list, and three give Loaded
                // with all three. With one course the list state is left unchanged, so on a first
                // load it stays Loading.
                mutableCourseList.emit(CourseListState.Loaded(filteredCourses))
            }
        }
    }

    /**
     * Resetting to CourseEventNone lets the same CourseSelected value be delivered again, since
     * StateFlow drops values equal to the current one.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableCourseEvent.emit(CourseEvent.CourseEventNone.INSTANCE)
        }
    }

    fun onItemSelected(item: CourseItem) {
        viewModelScope.launch {
            mutableCourseEvent.emit(CourseEvent.CourseSelected(item.id))
        }
    }

    fun reloadData() {
        initData()
    }
}
