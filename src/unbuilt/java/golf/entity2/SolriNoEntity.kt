package golf.entity2

import app.persistence.ParcelValues
import app.persistence.PrimaryKey
import app.persistence.ViewBase

/**
 * Read-only view row keyed by id; gps stays a raw string, unparsed.
 */
@ViewBase
data class SolriNoEntity(
  @PrimaryKey
  @ParcelValues(name = "id")
  val id: Int,
  @ParcelValues(name = "name")
  val name: String,
  @ParcelValues(name = "gps")
  val gps: String
)
