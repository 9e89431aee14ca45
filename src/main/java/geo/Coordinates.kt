package geo

/** A point on the map: a driving range flag's position, in degrees. */
data class Coordinates(val latitude: Double, val longitude: Double)
