package app.facility.data

import x9.i_2
import x9.q0_2
import x9.t_2

/**
 * Every field is non-null. Plural-named fields such as courses and aggregators are typed String
 * rather than collections, so any splitting or parsing of them happens outside this class.
 */
@t_2
data class FacilityInfoEntity(
  @q0_2
  @i_2(name = "id")
  val id: Int,

  @i_2(name = "name")
  val name: String,

  @i_2(name = "latitude")
  val latitude: Double,

  @i_2(name = "longitude")
  val longitude: Double,

  @i_2(name = "brasaVioLocations")
  val brasaVioLocations: String,

  @i_2(name = "brasaVioCollectedBys")
  val brasaVioCollectedBys: String,

  @i_2(name = "brasaVioEnabled")
  val brasaVioEnabled: Boolean,

  @i_2(name = "brasaVioEnabledForReservation")
  val brasaVioEnabledForReservation: Boolean,

  @i_2(name = "courses")
  val courses: String,

  @i_2(name = "searchName")
  val searchName: String,

  @i_2(name = "timezone")
  val timezone: String,

  @i_2(name = "brasaVioName")
  val brasaVioName: String,

  @i_2(name = "color")
  val color: String,

  @i_2(name = "image")
  val image: String,

  @i_2(name = "getStreamKey")
  val getStreamKey: String,

  @i_2(name = "chatLevel")
  val chatLevel: Int,

  @i_2(name = "disableYards")
  val disableYards: Boolean,

  @i_2(name = "aggregators")
  val aggregators: String
)
