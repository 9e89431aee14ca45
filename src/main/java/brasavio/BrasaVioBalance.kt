package brasavio

/** The golfer's BrasaVio balance at the current facility, in dollars. */
data class BrasaVioBalance(val amount: Double)
