package facility

import storage.FieldName
import storage.PrimaryKey
import storage.ViewBase

@ViewBase
data class FacilityEntity(
    @FieldName(name = "id")
    @PrimaryKey
    val id: Int,
    @FieldName(name = "name")
    val name: String,
    @FieldName(name = "latitude")
    val latitude: Double,
    @FieldName(name = "longitude")
    val longitude: Double,
    @FieldName(name = "phoneNumber")
    val phoneNumber: String,
    @FieldName(name = "address")
    val address: String,
    @FieldName(name = "assetsVersion")
    val assetsVersion: Int,
    @FieldName(name = "brasaVioEnabled")
    val brasaVioEnabled: Boolean,
    @FieldName(name = "brasaVioEnabledForReservation")
    val brasaVioEnabledForReservation: Boolean,
    @FieldName(name = "hasRewardsProgram")
    val hasRewardsProgram: Boolean,
    @FieldName(name = "courses")
    val courses: String,
    @FieldName(name = "searchName")
    val searchName: String,
    @FieldName(name = "mapUrl")
    val mapUrl: String,
    @FieldName(name = "courseImageUrls")
    val courseImageUrls: String,
    @FieldName(name = "hasPromote")
    val hasPromote: Boolean,
    @FieldName(name = "customerSupportEmail")
    val customerSupportEmail: String,
    @FieldName(name = "timezone")
    val timezone: String,
    @FieldName(name = "drivingRanges")
    val drivingRanges: String,
    @FieldName(name = "appTrackingType")
    val appTrackingType: Int,
    @FieldName(name = "hasGPS")
    val hasGPS: Int,
    @FieldName(name = "brasaVioName")
    val brasaVioName: String,
    @FieldName(name = "color")
    val color: String,
    @FieldName(name = "brasaVioDescription")
    val brasaVioDescription: String,
    @FieldName(name = "brasaVioDoesNotUsePaymentRequest")
    val brasaVioDoesNotUsePaymentRequest: Boolean,
    @FieldName(name = "image")
    val image: String,
    @FieldName(name = "chatLevel")
    val chatLevel: Int,
    @FieldName(name = "disableYards")
    val disableYards: Boolean,
    @FieldName(name = "minHour")
    val minHour: Int,
    @FieldName(name = "maxHour")
    val maxHour: Int,
    @FieldName(name = "minPrice")
    val minPrice: Double,
    @FieldName(name = "hasMembershipProgram")
    val hasMembershipProgram: Boolean,
    @FieldName(name = "genericFeeds")
    val genericFeeds: String,
    @FieldName(name = "adMobKey")
    val adMobKey: String
) {}
