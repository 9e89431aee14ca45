/*
 * Immutable forecast values for one day, including temperatures, icon, condition and wind.
 */
package app.facility

data class WeatherDay(
    val date: String,
    val highTemp: Int,
    val lowTemp: Int,
    val weatherIcon: String,
    val conditionDescription: String,
    val wind: String,
)
