/*
 * Maps weather DTOs to domain objects and fills in defaults for missing values. Temperatures go
 * through `TemperatureUnit.convert` only when the unit is CELSIUS; otherwise they pass through
 * unchanged.
 */
package facility.mappers

import app.facility.TemperatureUnit
import app.facility.Weather
import app.facility.WeatherDay
import com.evsara.shared.networkservice.api.facility.dto.WeatherDayDto
import com.evsara.shared.networkservice.api.facility.dto.WeatherDto

fun convertTemperature(temp: Int, unit: TemperatureUnit): Int {
    return if (unit == TemperatureUnit.CELSIUS) {
        TemperatureUnit.convert(temp)
    } else {
        temp
    }
}

/**
 * A null days list gives a `Weather` with no days.
 */
fun WeatherDto.toWeather(unit: TemperatureUnit): Weather {
    return Weather(days = days?.map { dto ->
        dto.toWeatherDay(unit)
    } ?: emptyList())

}

/**
 * A missing temperature becomes 0 before conversion, so under CELSIUS it is converted like any
 * other value.
 */
fun WeatherDayDto.toWeatherDay(unit: TemperatureUnit): WeatherDay {
    return WeatherDay(
        date = date ?: "",
        highTemp = convertTemperature(highTemp ?: 0, unit),
        lowTemp = convertTemperature(lowTemp ?: 0, unit),
        icon = weatherIcon ?: "",
        conditionDescription = conditionDescription ?: "",
        wind = wind ?: ""
    )
}
