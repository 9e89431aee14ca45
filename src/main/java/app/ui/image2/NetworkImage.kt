/*
 * Loads an image from a URL with Coil and shows placeholder composables while it loads or after it
 * fails. The first NetworkImage overload turns a drawable id and a color into loading and error
 * placeholders, then delegates to the second overload. The second overload builds the image
 * request, clips to the shape, and can draw a darkening gradient over the content.
 * NetworkImagePlaceholderLayout picks which placeholder to render.
 */
package app.ui.image2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import ui.colors.neutralColor
import ui.styles2.appDimens
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import ui.indicators.shimmer

// ── Core Composable ──────────────────────────────────────────────────────────

@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String,
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    showGradient: Boolean = false,
    @DrawableRes placeholderId: Int? = null,
    placeholderColor: Color = neutralColor,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // The error placeholder is not passed placeholderId, so a failed load shows the plain color
    // fill even when a custom drawable was given for loading.
    NetworkImage(
        modifier = modifier,
        url = url,
        showGradient = showGradient,
        shape = shape,
        contentDescription = contentDescription,
        loadingPlaceholder = {
            NetworkImagePlaceholderLayout(
                shape = shape,
                placeholderId = placeholderId,
                placeholderColor = placeholderColor,
                isLoading = true
            )
        },
        errorPlaceholder = {
            NetworkImagePlaceholderLayout(
                shape = shape,
                placeholderColor = placeholderColor,
                isLoading = false
            )
        },
        contentScale = contentScale,
    )
}


// ── Overloaded Composable (granular placeholder control) ─────────────────────

@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String,
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    showGradient: Boolean = false,
    loadingPlaceholder: @Composable () -> Unit,
    errorPlaceholder: (@Composable () -> Unit)? = loadingPlaceholder,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Reads the current Android context, which ImageRequest.Builder needs.
    val context = LocalContext.current


    // The description only sets the memory and disk cache keys; the image itself gets a null
    // contentDescription.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .memoryCacheKey(contentDescription)
            .diskCacheKey(contentDescription)
            .build(),
        contentDescription = null,
        modifier = modifier
            .clip(shape)
            .drawWithCache {
                // Clipping comes before this modifier, so the overlay is clipped to the same shape
                // as the image.
                onDrawWithContent {
                    // Draws the image first, so the gradient added below sits on top of it.
                    drawContent()

                    // When showGradient is false, only the image is drawn.
                    if (showGradient) {
                        // The gradient is transparent at the top and reaches half-opaque black at
                        // 90% of the height. The last 10% stays at that color.
                        val gradient = Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0f to Color.Transparent,
                                0.90f to Color(0x80000000)  // 50% black
                            )
                        )

                        // With no size given, the rectangle covers the whole drawing area.
                        drawRect(
                            brush = gradient,
                            blendMode = BlendMode.SrcOver
                        )
                    }
                }
            },
        loading = { loadingPlaceholder() },
        error = { errorPlaceholder?.invoke() },
        contentScale = contentScale,
    )
}

/**
 * Used as the slot content for the second overload's loading and error states. Its Image and Box
 * fill the space they are given.
 */
@Composable
fun NetworkImagePlaceholderLayout(
    shape: Shape,
    @DrawableRes placeholderId: Int? = null,
    placeholderColor: Color = neutralColor,
    isLoading: Boolean = true,
) {


        // A custom drawable takes precedence over isLoading. Without one, loading shows a shimmer
        // in placeholderColor and error shows a solid fill of that color in the shape.
        if (placeholderId != null) {
            // Custom placeholder image
            Image(
                painter = painterResource(placeholderId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else if (isLoading) {
            // Loading:
            Box(
                Modifier.fillMaxSize().shimmer(
                    color = placeholderColor, shape = shape
                )
            )
        } else {
            // Error:
            Box(Modifier.fillMaxSize().background(placeholderColor, shape))
        }

}
