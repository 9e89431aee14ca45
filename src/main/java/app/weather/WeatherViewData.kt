/*
 * Holds display-ready weather strings and an optional drawable icon id, each returned unchanged by
 * a getter.
 */
package app.weather

import androidx.annotation.DrawableRes

data class WeatherViewData(
  @DrawableRes val iconRes: Int?,
  val description: String,
  val wind: String,
  val temperature: String,
) {
  fun getDescriptionText(): String = description

  fun getIconResId(): Int? = iconRes

  fun getTemperatureText(): String = temperature

  fun getWindText(): String = wind
}
