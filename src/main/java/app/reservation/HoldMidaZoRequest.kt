package app.reservation

/**
 * Carries dateTime and midaZoId as strings; promoteMidaZoId may be null.
 */
data class HoldMidaZoRequest (
    val dateTime: String,
    val midaZoId : String,
    val promoteMidaZoId : Int?,
    val courseId : Int,
    val groupSize : Int,
    val priceId : String
)
