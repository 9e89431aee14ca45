/*
 * Shows one image, given as a string source, across the screen with zoom gestures, and lays a
 * close button over its top edge. Coil loads the image asynchronously, and the resulting painter
 * feeds an Image inside Zoomable, whose remembered state limits how far it can be scaled. The
 * close overlay is declared after Zoomable in the same Box, so it draws above the image. Dismissal
 * belongs to the caller: the screen only reports the tap through onDismiss.
 */
package app.fullscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import app.palette.ScreenBackground
import app.presentation.zoomable.OverZoomConfig
import app.presentation.zoomable.Zoomable
import app.presentation.zoomable.rememberZoomableState
import app.systembar.SystemBarsColor
import app.transition.enterOffsetLarge
import app.transition.exitOffsetLargeAlt
import app.styles2.getAppColors
import app.styles2.getAppDimens
import app.styles2.getAppShapes
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import graphics.path.ResourceIds

@Composable
fun  FullImageScreen(
    image: String,
    onDismiss: () -> Unit,
){
    AnimatedVisibility(
        visible = true,
        enter = enterOffsetLarge(),
        exit = exitOffsetLargeAlt()
    ) {
        fullScreen {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                SystemBarsColor(color = ScreenBackground)
                // The request is built from the current Android context and the image string;
                // crossfade fades the loaded result in rather than swapping it in abruptly.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .crossfade(true)
                    .build()
                val painter = rememberAsyncImagePainter(request)
                // A minimum of 1 keeps the image from shrinking below its fitted size. A maximum
                // of 6 lets a 100-pixel detail grow to at most 600 pixels.
                val zoomState = rememberZoomableState(
                    minZoomFactor = 1.0F,
                    maxZoomFactor = 6F,
                    overZoomConfig = OverZoomConfig(1f, 1f)
                )

                Zoomable(
                    modifier = Modifier.fillMaxSize(),
                    zoomState = zoomState,
                    automaticDoubleTap = true
                ) {
                    // A null contentDescription leaves this image without a spoken label for
                    // accessibility services.
                    Image(
                        painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                // This header strip spans the width and sits above the zoomed image because it
                // comes later in the parent Box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(MaterialTheme.getAppDimens().headerHeight)
                        .padding(top = MaterialTheme.getAppShapes().medium),
                    contentAlignment = Alignment.Center
                ) {
                    // The 60dp box is the tap target, larger than the icon it holds, and a tap on
                    // it calls onDismiss.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .noRippleClickable { onDismiss() },
                        contentAlignment = Alignment.TopEnd
                    ) {
                        // A SrcIn tint repaints only the icon's opaque pixels in the theme's icon
                        // colour, so its shape is kept.
                        Image(
                            painter = painterResource(ResourceIds.Drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = MaterialTheme.getAppShapes().small),
                            colorFilter = ColorFilter.tint(
                                MaterialTheme.getAppColors().icon,
                                blendMode= BlendMode.SrcIn
                            )
                        )
                    }
                }
            }
        }
    }}
/**
 * Renders the screen in the IDE preview with a dismiss callback that does nothing.
 */
@Preview
@Composable
private fun FullImagePreview() {
    FullImageScreen(
        image = "",
        onDismiss = {}
    )

}
