package app.di2

import ho.g_2
import latlng.toLatLng
import location2.Coordinates
import location2.DistanceUnit
import di.support.a_2
import kotlin.math.roundToInt

class DistanceConverter @a_2 constructor() {
  fun distanceIn(from: Coordinates, to: Coordinates, unit: DistanceUnit): Int {
    val meters = meters(from, to)
    return when (unit) {
      DistanceUnit.MILES -> meters.meterToMiles()
      DistanceUnit.METERS -> meters
      DistanceUnit.YARDS -> meters.meterToYards()
    }
  }

  /**
   * Both conversions below start from this whole-meter figure.
   */
  private fun meters(origin: Coordinates, destination: Coordinates) =
    g_2.c(origin.toLatLng(), destination.toLatLng()).toInt()

  /**
   * Results round to the nearest whole unit. For example, 1000 meters gives 1094 yards, and 1609
   * meters gives 1 mile.
   */
  private fun Int.meterToYards() = ((this * 1.0936).roundToInt())

  private fun Int.meterToMiles() = ((this / 1609.344).roundToInt())
}
