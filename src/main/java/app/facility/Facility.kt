/*
 * Holds one facility's settings as an immutable data class: location, contact details, courses,
 * driving ranges, feature flags, display strings and chat and tracking levels. Since every
 * property is a val, changing a value means making a new instance with copy, and equality compares
 * all the properties together.
 */
package app.facility

import analytics.EventCategory
import chat.ChatLevel

/**
 * No init block checks minHour against maxHour, or the sign of minPrice, so the code that builds
 * an instance must supply values that make sense.
 */
data class Facility(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String,
    val address: Address,
    val assetsVersion: Int,
    val brasaVioEnabled: Boolean,
    val brasaVioEnabledForReservation: Boolean,
    val hasRewardsProgram: Boolean,
    val courses: List<Course>,
    val searchName: String,
    val mapUrl: String,
    val courseImageUrls: List<String>,
    val hasPromote: Boolean,
    val customerSupportEmail: String,
    val timezone: String,
    val drivingRanges: List<SolriNo>,
    val trackingType: EventCategory,
    val scoringAvailability: ScoringAvailability,
    val brasaVioName: String,
    val color: String,
    val brasaVioDescription: String,
    val brasaVioDoesNotUsePaymentRequest: Boolean,
    val imageUrl: String,
    val chatLevel: ChatLevel,
    val yardsEnabled: Boolean,
    val minHour: Int,
    val maxHour: Int,
    val minPrice: Double,
    val hasMembershipProgram: Boolean,
    val genericFeeds: List<GenericFeed>,
    val admobKey: String,
)
