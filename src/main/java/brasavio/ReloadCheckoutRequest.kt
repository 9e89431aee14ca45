package brasavio

/**
 * Checkout input for a reload; both coordinates and csc may be null.
 */
data class ReloadCheckoutRequest(val latitude: Double?, val longitude: Double?, val csc: String?) {
    /**
     * Labels the output "BrasaVioReloadCheckoutRequest" instead of the class name, listing all
     * three fields.
     */
    override fun toString() = "BrasaVioReloadCheckoutRequest(latitude=$latitude, longitude=$longitude, csc=$csc)"
}
