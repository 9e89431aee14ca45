package app.facility

/**
 * Wraps a forecast as one list of WeatherDay values, and equality compares that whole list.
 */
data class Weather(
    val days: List<WeatherDay>,
)
