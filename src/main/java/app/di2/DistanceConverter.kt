/*
 * Computes the straight-line distance between two map coordinates as a whole number in a chosen
 * unit. The distance is measured in meters first, then converted and rounded.
 */
package app.di2

import android.location.Location
import com.google.android.gms.maps.model.LatLng as Coordinates
import common.DistanceUnit
import javax.inject.Inject
import kotlin.math.roundToInt

class DistanceConverter @Inject constructor() {
  fun distanceIn(from: Coordinates, to: Coordinates, unit: DistanceUnit): Int {
    val meters = meters(from, to)
    return when (unit) {
      DistanceUnit.MILES -> meters.meterToMiles()
      DistanceUnit.METERS -> meters
      DistanceUnit.YARDS -> meters.meterToYards()
    }
  }

  /**
   * Location.distanceBetween writes its result into element 0 of the one-slot array. The meters
   * are truncated with toInt before any conversion, so 2414.9 becomes 2414.
   */
  private fun meters(origin: Coordinates, destination: Coordinates) =
    FloatArray(1).also { Location.distanceBetween(origin.latitude, origin.longitude, destination.latitude, destination.longitude, it) }[0].toInt()

  /**
   * For example, 100 meters times 1.0936 is 109.36, which rounds to 109 yards.
   */
  private fun Int.meterToYards() = ((this * 1.0936).roundToInt())

  /**
   * For example, 2414 meters divided by 1609.344 is about 1.49999, which rounds to 1 mile.
   */
  private fun Int.meterToMiles() = ((this / 1609.344).roundToInt())
}
