/*
 * Holds an advertising ID and its limit-ad-tracking flag, which defaults to false.
 */
package ads.id

data class AdIdInfo(
    val adId: String,
    val isLimitAdTrackingEnabled: Boolean = false,
) {
    override fun toString(): String =
        "AdId: adId=" + adId + ", isLimitAdTrackingEnabled=" + isLimitAdTrackingEnabled
}
