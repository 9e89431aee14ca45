/*
 * Draws the profile avatar for editing, choosing content by the ImageState it is given: a local
 * bitmap with an optional loading spinner, initials built from text when there is no picture, or a
 * network image whose placeholder is the local bitmap when one is held. The whole area is a click
 * target wired to onClick, and every state is drawn inside a box of the theme's avatar size, so
 * all three cases take the same footprint.
 */
package app.profile.views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import app.ui.image2.NetworkImage
import app.ui.image2.NetworkImagePlaceholderLayout
import ui.indicators.LoadingIndicator
import ui.styles2.appColors
import ui.styles2.appDimens

@Composable
fun EditPictureLayout(
    modifier: Modifier = Modifier,
    picture: ImageState,
    onClick: () -> Unit,
    text: String? = null,
) {
    // The click modifier is chained onto the caller's modifier, so any size or padding the caller
    // sets also bounds the clickable area.
    Box(
        modifier = modifier.noRippleClickable(onClick = onClick),
    ) {
        // Fixing this box to avatarSize gives the fillMaxSize children below a definite size to
        // fill.
        Box(
            modifier = Modifier.size(MaterialTheme.appDimens.avatarSize),
            contentAlignment = Alignment.Center
        ) {
            when (picture) {
                is ImageState.Local -> {
                    EditablePictureLayout(24.dp) {
                        app.profile.views.LocalPictureLayout(bitmap = picture.bitmap)

                        // The spinner is layered over the bitmap in the same container and centred
                        // in it; with isLoading false only the bitmap is drawn.
                        if (picture.isLoading) {
                            LoadingIndicator(
                                isVisible = true,
                                modifier = Modifier.align(Alignment.Center),
                                color = MaterialTheme.appColors.primary,
                            )
                        }
                    }
                }

                is ImageState.Empty -> {
                    // An Empty state falls back to initials built from text. The preview passes
                    // "JD". The built initials picture sizes its text to the avatar itself.
                    ProfilePictureLayout(
                        userInitials = text,
                        userImageUrl = null,
                        size = MaterialTheme.appDimens.avatarSize,
                    )
                }

                is ImageState.Remote -> {
                    EditablePictureLayout(24.dp) {
                        // cacheKey is passed along with url, so the loaded image is looked up by
                        // that key and not by the url alone (the kit's NetworkImage keys its cache
                        // by contentDescription).
                        NetworkImage(
                            modifier = Modifier.fillMaxSize().noRippleClickable(onClick = onClick),
                            url = picture.url,
                            shape = CircleShape,
                            loadingPlaceholder = {
                                // Show the locally held bitmap, if any, while the remote image loads
                                if (picture.bitmap == null) {
                                    NetworkImagePlaceholderLayout(CircleShape)
                                } else {
                                    // When bitmap is non-null, the same local picture the Local
                                    // branch would draw stays on screen until the url finishes
                                    // loading, instead of the generic placeholder.
                                    app.profile.views.LocalPictureLayout(bitmap = picture.bitmap)
                                }
                            },
                            contentDescription = picture.cacheKey,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun EditPicturePreview() {
    // Previews only the Empty state, so only the initials path is exercised here.
    app.profile.views.EditPictureLayout(
        picture = ImageState.Empty,
        onClick = {},
        text = "JD"
    )
}

/**
 * Crop scaling fills the whole square before clipping, so a non-square bitmap is cut at its edges
 * rather than letterboxed inside the circle.
 */
@Composable
private fun LocalPictureLayout(bitmap: Bitmap) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
