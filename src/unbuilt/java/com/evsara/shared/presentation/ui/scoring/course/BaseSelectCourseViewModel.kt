/*
 * Turns a facility's courses and its non-empty course groups into selectable items, and publishes
 * them through state flows for a course picker. initData builds the list. When exactly one item
 * results, it is emitted straight away as the selected item. Otherwise all items go to
 * courseOptionsFlow and only the courses go to courseListFlow. onItemSelected maps a picked item
 * to a SelectedItem, and acknowledgeEvent resets that value to None.
 */
package com.evsara.shared.presentation.ui.scoring.course

import androidx.lifecycle.viewModelScope

import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel

import ex.SharedRes.StringRes

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import l80.FilterCoursesUseCase

import n90.FacilityInfo

import t40.CourseItem
import t40.CourseOptionsState
import t40.SelectedItem

open class BaseSelectCourseViewModel(private val filterCoursesUseCase: FilterCoursesUseCase) : BaseSharedViewModel() {

    private val courseOptionsState = MutableStateFlow<CourseOptionsState>(CourseOptionsState.Idle)

    private val courseListState = MutableStateFlow<CourseOptionsState>(CourseOptionsState.Idle)

    val courseListFlow: StateFlow<CourseOptionsState> get() = courseListState

    private val selectedItemState = MutableStateFlow<SelectedItem>(SelectedItem.None)

    val selectedItemFlow: StateFlow<SelectedItem> get() = selectedItemState

    val courseOptionsFlow: StateFlow<CourseOptionsState> get() = courseOptionsState

    fun acknowledgeEvent() {
        viewModelScope.launch {
            selectedItemState.emit(SelectedItem.None)
        }
    }

    fun initData(facilityInfo: FacilityInfo) {
        runSafely {
            val courses = filterCoursesUseCase.invoke(facilityInfo.courses).map { CourseItem.Course(it.id, it.name) }
            // Groups with no courses are dropped. Each remaining group's label is the localized
            // prefix, a dash, then the group name.
            val groups = facilityInfo.courseGroups.filter { it.courses.isNotEmpty() }
                .map { CourseItem.Group(it.id, "${resourceProvider().getString(StringRes.courseGroupPrefix)} - ${it.name}") }
            val items = courses + groups
            // Example: one course and no non-empty groups gives a single item, so it is selected
            // automatically and neither options flow leaves Idle.
            if (items.size == 1) {

                selectedItemState.emit(toUiEvent(items.first()))
            } else {

                courseOptionsState.emit(CourseOptionsState.Options(items))
                // courseListFlow receives the courses only, without the groups, while
                // courseOptionsFlow gets both.
                courseListState.emit(CourseOptionsState.Options(courses))
            }
        }
    }

    fun onItemSelected(item: CourseItem) {
        viewModelScope.launch {
            selectedItemState.emit(toUiEvent(item))
        }
    }

    private fun toUiEvent(item: CourseItem): SelectedItem = when (item) {
        is CourseItem.Course -> SelectedItem.Course(item.id)
        is CourseItem.Group -> SelectedItem.Group(item.id)
    }
}
