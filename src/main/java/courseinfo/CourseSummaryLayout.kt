/*
 * Draws a course card: a rounded, surface-coloured column holding a cropped network image with
 * weather details overlaid in its bottom-right corner, followed by a clickable row with a "view
 * course" label and a tinted arrow. The caller supplies the image URL, the optional weather data
 * and the click callback. Weather drawing is handed to WeatherLayout, which draws nothing when
 * weather is null, so the card then shows only the image and the row.
 */
package courseinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.evsara.admin.R

import app.weather.WeatherViewData

import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.styles2.appTypography

import app.ui.image2.NetworkImage

import app.transition.appClickable

import app.texts.autoSizeText

@Composable
fun CourseSummaryLayout(
    image: String,
    weather: WeatherViewData?,
    onViewClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.surface,
                shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
            )
            .padding(MaterialTheme.spacing.medium),
    ) {
        // The aspectRatio modifier ties height to the full width, so the image area scales with
        // the card. The image then fills this box, and Crop trims any overflow instead of leaving
        // empty bands.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(MaterialTheme.appDimens.imageAspectRatio)
        ) {
            NetworkImage(
                modifier = Modifier.fillMaxSize(),
                url = image,
                contentScale = ContentScale.Crop,
            )
            // This box is declared after the image, so it is drawn on top of it. It sits in the
            // bottom-right corner, inset by small spacing so the weather text does not touch the
            // image edge.
            Box(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.small)
                    .align(Alignment.BottomEnd)
            ) {
                WeatherLayout(weather = weather)
            }
        }
        Row(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.small,
                    top = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.medium
                )
                .appClickable(
                    onClick = {
                        onViewClicked()
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            autoSizeText(
                text = stringResource(id = R.string.view_course),
                style = MaterialTheme.appTypography.title,
                color = MaterialTheme.appColors.textPrimary,
            )
            // The weighted spacer takes whatever width is left after the label, the fixed spacer
            // and the arrow are measured, which pushes the arrow to the end edge. The fixed medium
            // spacer keeps at least that gap when the label is long.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.size(MaterialTheme.spacing.medium))
            // A null contentDescription marks the arrow as decorative, since the label next to it
            // already describes the action.
            Image(
                painter = painterResource(id = R.drawable.arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    MaterialTheme.appColors.textSecondary
                )
            )
        }

    }
}
