/*
 * Display data for a facility: contact details, coordinates, courses, map link and images.
 */
package app.contact

import courseinfo.CourseInfoViewData

data class FacilityDetailsViewData(
    val name: String,
    val fullAddress: String,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String,
    val email: String,
    val courses: List<CourseInfoViewData>,
    val mapUrl: String,
    val imageUrls: List<String>,
)
