package brasavio

/** A part of the BrasaVio balance that expires: when (epoch millis) and how much. */
data class ExpiringBalance(val expirationDate: Long, val balance: Double)
