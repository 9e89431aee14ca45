/*
 * Pairs booking details with yards information, which is null when none is present.
 */
package app.booking

import app.yards4.YardsInfo

data class CheckoutDetails(
    val bookingDetails: BookingDetails,
    val yardsInfo: YardsInfo?
)
