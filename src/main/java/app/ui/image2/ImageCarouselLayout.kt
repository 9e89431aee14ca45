/*
 * Displays a swipeable row of images that fills the width at a fixed aspect ratio. When there is
 * more than one image, a pill-shaped page indicator sits over the bottom of the row.
 * ImageCarouselLayout supplies the per-page content, which loads each URL with NetworkImage.
 * ImageCarouselPager owns the pager state, decides whether the indicator appears, and calls that
 * content lambda with the string for each page it composes.
 */
package app.ui.image2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import indicator.PagerIndicator
import ui.colors.neutralColor
import palette.indicatorBackground
import palette.indicatorInactive
import ui.styles2.appDimens
import ui.styles2.spacing

/**
 * The default padding, shape and aspect ratio are read from MaterialTheme, so they are resolved at
 * composition time. The same shape is passed to both the neutral background and NetworkImage, so
 * the backdrop follows the image's corners.
 */
@Composable
fun ImageCarouselLayout(
    modifier: Modifier = Modifier,
    activeColor: Color,
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    images: List<String>?,
    aspectRatio: Float = MaterialTheme.appDimens.imageAspectRatio
) {
    ImageCarouselPager(
        modifier = modifier,
        activeColor = activeColor,
        padding = padding,
        images = images,
        aspectRatio = aspectRatio
    ) { item ->
        NetworkImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .background(neutralColor, shape),
            url = item,
            shape = shape
        )
    }
}

@Composable
fun ImageCarouselPager(
    modifier: Modifier = Modifier,
    activeColor: Color,
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
    images: List<String>?,
    aspectRatio: Float = MaterialTheme.appDimens.imageAspectRatio,
    image: @Composable
        (String) -> Unit
) {
    // Nothing is shown for a missing or empty list
    val images = remember(images) {
        // Mapping an empty list to null lets the elvis return exit before any Box, pager or
        // indicator is composed. The remember is keyed on images, so this check runs again only
        // when a list that is not equal to the previous one arrives.
        if (images.isNullOrEmpty()) {
            null
        } else {
            images
        }
    } ?: return

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
    ) {
        // The page count lambda reads images.size, so the pager pages are indexed from 0 to size
        // minus 1, which keeps images[it] in range.
        val pagerState = rememberPagerState { images.size }
        HorizontalPager(state = pagerState) {
            image(images[it])
        }

        // With exactly one image, no indicator is drawn and only the single page is shown.
        if (images.size > 1) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .background(indicatorBackground, CircleShape)
                        .padding(
                            horizontal = MaterialTheme.spacing.medium,
                            vertical = MaterialTheme.spacing.small
                        )
                ) {
                    PagerIndicator(
                        pagerState = pagerState,
                        pageCount = images.size,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        activeColor = activeColor,
                        inactiveColor = indicatorInactive,
                        indicatorWidth = 5.dp,
                        indicatorHeight = 5.dp,
                        spacing = 4.dp
                    )
                }
                // The Spacer lifts the indicator pill off the bottom edge by medium spacing.
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
            }
        }
    }
}
