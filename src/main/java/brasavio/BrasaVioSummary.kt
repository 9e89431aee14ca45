package brasavio

/** The wallet's total balance and its latest change (only an increase is shown). */
data class BrasaVioSummary(val total: Double, val delta: Double)
