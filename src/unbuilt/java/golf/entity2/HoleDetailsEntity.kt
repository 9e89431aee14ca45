package golf.entity2

import app.persistence.ParcelValues
import app.persistence.PrimaryKey
import app.persistence.ViewBase

/**
 * Tee box, green locations and pictures are kept as strings here, so callers must parse them;
 * pinPlacement is non-null, unlike in requests.
 */
@ViewBase
data class HoleDetailsEntity(
  @PrimaryKey @ParcelValues(name = "id") val id: Int,
  @ParcelValues(name = "courseId") val courseId: Int,
  @ParcelValues(name = "number") val number: Int,
  @ParcelValues(name = "pinPlacement") val pinPlacement: Int,
  @ParcelValues(name = "updatedAt") val updatedAt: String,
  @ParcelValues(name = "teeBoxLocation") val teeBoxLocation: String,
  @ParcelValues(name = "greensLocations") val greensLocations: String,
  @ParcelValues(name = "pictures") val pictures: String,
)
