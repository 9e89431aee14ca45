/*
 * Groups a booking's green-fee entry, fee and total entries, and their text values together.
 */
package app.booking.cost

import cost.CostEntry

data class BookingCostViewData(
  val greenFeesEntry: CostEntry,
  val greenFeesByPlayerGroup: List<String>,
  val feeEntries: List<CostEntry>,
  val totalEntries: List<CostEntry>,
  val total: String,
)
