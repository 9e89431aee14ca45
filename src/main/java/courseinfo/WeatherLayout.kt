/*
 * Shows weather data as a top-aligned vertical stack: an optional icon, then the description, wind
 * and temperature texts. All of them are tinted with one colour, which defaults to the theme's
 * onPrimary. A null weather argument produces no output at all.
 */
package courseinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evsara.admin.R

import app.weather.WeatherViewData

import ui.styles2.appColors
import ui.styles2.appTypography


import app.texts.autoSizeText

@Composable
fun WeatherLayout(
    weather: WeatherViewData?,
    color: Color = MaterialTheme.appColors.onPrimary,
) {
    // Returning early emits no nodes, so callers can pass null and the surrounding container stays
    // empty.
    if (weather == null) {
        return
    }
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The icon is drawn only when iconRes is non-null; without it the description moves up to
        // the top of the column.
        weather.iconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(color = color),
            )
        }
        autoSizeText(
            text = weather.description,
            style = MaterialTheme.appTypography.body,
            color = color
        )
        // Fixed 8 dp gaps separate the three text lines. There is no spacer between the icon and
        // the description.
        Spacer(modifier = Modifier.height(8.dp))
        autoSizeText(
            text = weather.wind,
            style = MaterialTheme.appTypography.body,
            color = color
        )
        Spacer(modifier = Modifier.height(8.dp))
        autoSizeText(
            text = weather.temperature,
            style = MaterialTheme.appTypography.body,
            color = color
        )
    }
}

/**
 * A design-time preview filled with fixed sample values. It is private, so other code cannot call
 * it.
 */
@Preview
@Composable
private fun WeatherLayoutPreview(
) {
    WeatherLayout(
        weather = WeatherViewData(
            R.drawable.weather_partly_cloudy,
            "Partly Cloudy",
            "Wind: SW 3.0 mph",
            "High/Low: 88/58F"
        )
    )
}
