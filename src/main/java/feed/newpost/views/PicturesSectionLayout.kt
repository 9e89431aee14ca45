/*
 * Builds the pictures section of a new-post screen: a header row with the title and an optional
 * add link, then either one centred add button or a horizontal, long-press reorderable row of
 * thumbnails. PicturesSectionLayout picks between those two bodies from showAddButton.
 * PictureListLayout renders the row and sends each ImageKey through PictureLayout, which chooses a
 * bitmap or network image by subtype and wraps it in GenericPictureLayout for the shared size and
 * caption strip. Taps and drags change no state here; they reach the caller as list indices
 * through onPictureOptionsClick and onMovePicture.
 */
package feed.newpost.views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.key.ImageKey
import com.evsara.admin.R
import app.texts.AppText as Text
import app.transition.noRippleClickable
import common.ui.buttons.AppButton
import app.ui.image2.NetworkImage
import app.feed.injection.SpacedContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.burnoutcrew.reorderable.NoDragCancelledAnimation
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import ui.colors.OverlayBackground
import ui.colors.PictureBackground
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appSizes
import ui.styles2.spacing

/**
 * Wraps one thumbnail in a square of appSizes.picture with a caption strip along its bottom edge.
 * Both the whole square and the strip call onNewPictureClick, so a tap anywhere on the thumbnail
 * has the same effect.
 */
@Composable
private fun GenericPictureLayout(
    modifier: Modifier,
    onNewPictureClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        modifier =
            modifier
                .size(MaterialTheme.appSizes.picture)
                .noRippleClickable { onNewPictureClick() },
    ) {
        // Box stacks its children in call order, so the content goes first and the strip that
        // follows is drawn over its lower 20dp.
        content()

        // Clickable label strip at the bottom of the picture
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .background(OverlayBackground)
                    .align(Alignment.BottomCenter)
                    .noRippleClickable { onNewPictureClick() },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.picture_options),
                style = MaterialTheme.appTypography.caption,
                fontSize = 12.sp,
                color = MaterialTheme.appColors.onOverlay,
            )
        }
    }
}

/**
 * Chooses the image source by ImageKey subtype and hands the result to GenericPictureLayout as its
 * content. A Local key draws its in-memory Bitmap with Crop scaling, so any aspect ratio fills the
 * square. A Remote key passes its url to NetworkImage with a rectangle shape.
 */
@Composable
private fun PictureLayout(
    modifier: Modifier,
    picture: ImageKey,
    onNewPictureClick: () -> Unit,
) {
    when (picture) {
        is ImageKey.Local -> {
            GenericPictureLayout(modifier, onNewPictureClick) {
                Image(
                    bitmap = picture.bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(MaterialTheme.appSizes.picture)
                            .background(PictureBackground),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        is ImageKey.Remote -> {
            GenericPictureLayout(modifier, onNewPictureClick) {
                NetworkImage(
                    modifier =
                        Modifier
                            .size(MaterialTheme.appSizes.picture),
                    url = picture.url,
                    shape = RectangleShape,
                )
            }
        }
    }
}

/**
 * Shows the pictures in a LazyRow that the user can reorder with a long press and drag. The row
 * does not reorder itself: onMove passes only the from and to indices to onMovePicture. The
 * displayed order changes only when the caller recomposes this with a new pictures list.
 */
@Composable
private fun PictureListLayout(
    pictures: List<ImageKey>,
    onPictureOptionsClick: (Int) -> Unit,
    onMovePicture: (Int, Int) -> Unit,
) {
    // This is remembered without a key, so it survives changes to pictures and holds the size from
    // the previous run of the effect below. It starts at the current size, so the first
    // composition does not scroll.
    val lastSize = remember { mutableStateOf(pictures.size) }
    // This is keyed on pictures, so every new list from the caller replaces the rows that are
    // shown.
    val items = remember(pictures) { mutableStateOf(pictures) }
    // NoDragCancelledAnimation means no animation is played when a drag is cancelled.
    val state =
        rememberReorderableLazyListState(
            onMove = { from, to ->
                onMovePicture(from.index, to.index)
            },
            dragCancelledAnimation = NoDragCancelledAnimation(),
        )
    // The effect reruns on each new pictures list and scrolls only when the list grew. For
    // example, going from 3 to 4 pictures scrolls to index 3. Going from 4 to 3 does not scroll,
    // and in both cases lastSize then records the new size.
    LaunchedEffect(pictures) {
        // Scroll to the newly added picture
        if (pictures.size > lastSize.value) {
            state.listState.animateScrollToItem(pictures.size - 1)
        }
        lastSize.value = pictures.size
    }
    Column {
        LazyRow(
            state = state.listState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .reorderable(state)
                    .detectReorderAfterLongPress(state),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            contentPadding =
                PaddingValues(
                    horizontal = MaterialTheme.spacing.medium,
                ),
        ) {
            // Keys use the picture key, so keys must be unique within the list; a duplicate key
            // breaks the lazy list and the reorder key lookup.
            items(items.value, key = { it.key }) { picture ->
                ReorderableItem(state, key = picture.key) {
                    // The options index comes from pictures.indexOf at tap time, so it follows the
                    // caller's current list. It is not the position captured when the row was
                    // composed, and if two entries are equal it is the index of the first.
                    PictureLayout(
                        modifier = Modifier,
                        picture = picture,
                        onNewPictureClick = { onPictureOptionsClick(pictures.indexOf(picture)) },
                    )
                }
            }
        }

        // Puts a fixed gap between the thumbnail row and the reorder hint below it.
        SpacedContent(12, Modifier)

        Row(
            modifier =
                Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.reorder_hint_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.reorder_hint),
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.appColors.textSecondary,
            )
        }
    }
}

/**
 * Public entry point for the section. showAddButton picks the whole layout. When it is true, the
 * header shows an add link and the body shows the picture row. When it is false, the header has
 * only the title and the body is a single centred add button, and the pictures list is not shown.
 */
@Composable
public fun PicturesSectionLayout(
    title: String,
    pictures: List<ImageKey>,
    showAddButton: Boolean,
    onNewPictureClick: () -> Unit,
    onPictureOptionsClick: (Int) -> Unit,
    onMovePicture: (Int, Int) -> Unit,
) {
    Column {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = title,
                style = MaterialTheme.appTypography.title,
                color = MaterialTheme.appColors.textPrimary,
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))

            // The header add link and the body AppButton depend on opposite values of this flag,
            // so exactly one add control is on screen at a time.
            if (showAddButton) {
                Text(
                    modifier = Modifier.noRippleClickable { onNewPictureClick() },
                    text = stringResource(R.string.add_picture),
                    style = MaterialTheme.appTypography.title,
                    color = MaterialTheme.appColors.accent,
                )
            }
        }

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp)
                    .heightIn(min = 70.dp),
        ) {
            // The Box keeps at least 70dp of height, so the section does not collapse when it
            // switches between the button and the row.
            if (!showAddButton) {
                AppButton(
                    modifier =
                        Modifier
                            .padding(bottom = MaterialTheme.spacing.medium)
                            .align(Alignment.Center),
                    onClick = onNewPictureClick,
                    text = stringResource(R.string.add_picture),
                    colors = MaterialTheme.buttonColors.primary,
                    paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
                )
            } else {
                PictureListLayout(
                    pictures = pictures,
                    onPictureOptionsClick = onPictureOptionsClick,
                    onMovePicture = onMovePicture,
                )
            }
        }
    }
}

/**
 * Previews the list mode with one local and five remote pictures, with a no-op for every callback.
 */
@Composable
@Preview
private fun PicturesSectionPreview() {
    val samplePictures =
        listOf(
            ImageKey.Local(
                0,
                Bitmap
                    .createBitmap(
                        0,
                        0,
                        Bitmap.Config.ARGB_8888,
                    ),
            ),
            ImageKey.Remote(1, ""),
            ImageKey.Remote(2, ""),
            ImageKey.Remote(3, ""),
            ImageKey.Remote(4, ""),
            ImageKey.Remote(5, ""),
        )
    PicturesSectionLayout(
        title = "Photos",
        pictures = samplePictures,
        showAddButton = true,
        onNewPictureClick = {},
        onPictureOptionsClick = {},
        onMovePicture = { _, _ -> },
    )
}
