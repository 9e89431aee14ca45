/*
 * Defines one Room table row describing a facility. Each row is keyed by a caller-supplied integer
 * id and holds coordinates, contact details, feature flags, hour and price limits, and several
 * text fields stored as plain strings. Room derives the table schema from this single data class.
 * Instances are immutable, so updating a stored row means writing a new copy, for example made
 * with copy().
 */
package facility

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FacilityEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "latitude")
    val latitude: Double,
    @ColumnInfo(name = "longitude")
    val longitude: Double,
    @ColumnInfo(name = "phoneNumber")
    val phoneNumber: String,
    @ColumnInfo(name = "address")
    val address: String,
    @ColumnInfo(name = "assetsVersion")
    val assetsVersion: Int,
    @ColumnInfo(name = "brasaVioEnabled")
    val brasaVioEnabled: Boolean,
    @ColumnInfo(name = "brasaVioEnabledForReservation")
    val brasaVioEnabledForReservation: Boolean,
    @ColumnInfo(name = "hasRewardsProgram")
    val hasRewardsProgram: Boolean,
    @ColumnInfo(name = "courses")
    val courses: String,
    @ColumnInfo(name = "searchName")
    val searchName: String,
    @ColumnInfo(name = "mapUrl")
    val mapUrl: String,
    @ColumnInfo(name = "courseImageUrls")
    val courseImageUrls: String,
    @ColumnInfo(name = "hasPromote")
    val hasPromote: Boolean,
    @ColumnInfo(name = "customerSupportEmail")
    val customerSupportEmail: String,
    @ColumnInfo(name = "timezone")
    val timezone: String,
    @ColumnInfo(name = "drivingRanges")
    val drivingRanges: String,
    @ColumnInfo(name = "appTrackingType")
    val appTrackingType: Int,
    @ColumnInfo(name = "hasGPS")
    val hasGPS: Int,
    @ColumnInfo(name = "brasaVioName")
    val brasaVioName: String,
    @ColumnInfo(name = "color")
    val color: String,
    @ColumnInfo(name = "brasaVioDescription")
    val brasaVioDescription: String,
    @ColumnInfo(name = "brasaVioDoesNotUsePaymentRequest")
    val brasaVioDoesNotUsePaymentRequest: Boolean,
    @ColumnInfo(name = "image")
    val image: String,
    @ColumnInfo(name = "chatLevel")
    val chatLevel: Int,
    @ColumnInfo(name = "disableYards")
    val disableYards: Boolean,
    @ColumnInfo(name = "minHour")
    val minHour: Int,
    @ColumnInfo(name = "maxHour")
    val maxHour: Int,
    @ColumnInfo(name = "minPrice")
    val minPrice: Double,
    @ColumnInfo(name = "hasMembershipProgram")
    val hasMembershipProgram: Boolean,
    @ColumnInfo(name = "genericFeeds")
    val genericFeeds: String,
    @ColumnInfo(name = "adMobKey")
    val adMobKey: String
) {}
