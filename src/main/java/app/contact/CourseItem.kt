package app.contact

import app.weather.WeatherViewData

sealed interface CourseItem {
    data class Data(
        val weather: WeatherViewData?,
        val details: FacilityDetailsViewData?,
        val isContactBtnLoading: Boolean,
    ) : CourseItem

    data object Loading : CourseItem

    // Neither a card nor loading: the details screen shows an empty area under its toolbar
    data object Empty : CourseItem
}
