/*
 * Builds one feed card. FeedItemLayout stacks a header, a details block chosen by the details type
 * (a picture carousel or a score summary), an optional action button and a feedback row inside a
 * rounded card. It then overlays a posted-on label and a loading indicator. Spacers, separators
 * and the bottom shape of the pictures depend on which of action, reactions, comments and sharing
 * are present, so the card decides shapes and colors and passes them to the private helpers. A
 * separate image composable can show a tapped picture full screen by hiding the inline copy and
 * drawing the same painter in an overlay.
 */
package feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed2.FeedItemBodyViewData
import app.feed2.FeedItemViewData
import app.fullscreen.FullScreen
import androidx.compose.foundation.gestures.detectTapGestures
import app.texts.autoSizeText
import common.ui.buttons.AppButton
import app.ui.image2.ImageCarouselLayout
import app.ui.systembars.SystemBarsColor
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.LoadingIndicator
import app.transition.appClickable
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appDimens
import ui.styles2.appSizes
import ui.styles2.buttonDimens
import ui.styles2.spacing

/**
 * The default actionColors are derived from borderColor, so a caller who sets only borderColor
 * also recolors the action button. Every click is forwarded unchanged except the action click,
 * which receives the whole FeedItemViewData so the handler knows which item was tapped.
 */
@Composable
fun FeedItemLayout(
    data: FeedItemViewData,
    borderColor: Color = MaterialTheme.appColors.primary,
    containerColor: Color = MaterialTheme.appColors.background,
    actionColors: ButtonColors.Colors = ButtonColors.createColors(borderColor, MaterialTheme.appColors.background),
    onActionClick: (FeedItemViewData) -> Unit,
    onPostedByClick: () -> Unit,
    onLikeClick: () -> Unit,
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    headerContent : @Composable (() -> Unit)? = null,
) {
    // The 13dp top padding is added only when postedOn is set, which is the same condition under
    // which FeedPostedOnLayout is drawn in the Box over this card. The background uses the same
    // rounded shape as the clip, so the corners match.
    val cardModifier = Modifier.fillMaxWidth()
        .then(if (data.postedOn == null) Modifier else Modifier.padding(top = 13.dp))
        .background(containerColor, RoundedCornerShape(MaterialTheme.appDimens.cornerRadius))
        .clip(RoundedCornerShape(MaterialTheme.appDimens.cornerRadius))
    // Box children are drawn in order, so the posted-on label and the loading indicator declared
    // after the Column are painted on top of the card.
    Box {
        Column(
            modifier = if (data.isFeatured) {
                // The border is added after the clip and uses the same radius, so the 2dp outline
                // of a featured item follows the rounded corners.
                cardModifier.border(2.dp, borderColor, RoundedCornerShape(MaterialTheme.appDimens.cornerRadius))
            } else {
                cardModifier
            }
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
            FeedItemHeaderLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.appDimens.medium),
                data = data.body,
                onClick = onPostedByClick,
                headerContent = headerContent,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))

            // Image or additional details
            when (val details = data.details) {
                is FeedItemViewData.FeedItemDetails.Generic -> {
                    // The pictures close the card when nothing follows them
                    val shape = if (data.action == null && data.reactions == null) {
                        RoundedCornerShape(
                            bottomStart = MaterialTheme.appDimens.cornerRadius,
                            bottomEnd = MaterialTheme.appDimens.cornerRadius,
                        )
                    } else {
                        RectangleShape
                    }
                    // borderColor also serves as the carousel's active page color, so featured
                    // cards and their indicator share one accent.
                    GenericItemDetailsLayout(details, shape, borderColor)
                }

                is FeedItemViewData.FeedItemDetails.Score -> {
                    ScoreItemDetailsLayout(
                        data = details,
                        color = borderColor,
                    )
                    // The score block has no bottom padding of its own, so this spacer closes the
                    // card when neither an action nor reactions follow it.
                    if (data.action == null && data.reactions == null) {
                        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
                    }
                }

                else -> Unit
            }

            if (data.action != null) {
                // The gap above the button is always added. The gap below it is added only when no
                // reactions follow, because the feedback branch supplies its own spacing.
                Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
                ActionLayout(
                    text = data.action,
                    colors = actionColors,
                    onClick = { onActionClick(data) }
                )
                if (data.reactions == null) {
                    Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
                }
            }

            // Like, Comment, Share
            if (data.reactions != null || data.comments != null || data.sharing != null) {
                // This is recomputed only when data.details changes. It is true only for Generic
                // details whose pictures list is non-empty, so Score details, other details or
                // null pictures all give false.
                val hasPictures = remember(data.details) {
                    (data.details as? FeedItemViewData.FeedItemDetails.Generic)?.pictures?.isNotEmpty() == true
                }

                // Pictures sit directly on the feedback row with no separator. Otherwise a
                // separator line is drawn, preceded by a medium gap when a score block or action
                // button comes before it. For example, Score details without an action give score
                // block, spacer, line, feedback row.
                if (!hasPictures) {
                    if (data.details is FeedItemViewData.FeedItemDetails.Score || data.action != null) {
                        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
                    }
                    HorizontalSeparatorLine()
                }
                // The arguments are passed by position, so their order must stay in step with
                // FeedItemFeedbackLayout's parameter list. The medium padding applies on every
                // side of the row.
                FeedItemFeedbackLayout(
                    Modifier.padding(MaterialTheme.appDimens.medium),
                    data.reactions,
                    data.comments,
                    data.sharing,
                    data.canSeeComments,
                    onLikeClick,
                    onCommentClick,
                    onShareClick,
                )
            }
        }

        if (data.postedOn != null) {
            FeedPostedOnLayout(data.postedOn)
        }

        if (data.isLoading) {
            // The indicator is centred on the whole Box and drawn last, so it appears over the
            // card content rather than replacing it.
            LoadingIndicator(
                true,
                Modifier.align(Alignment.Center),
                MaterialTheme.appColors.textSecondary,
                MaterialTheme.appSizes.indicator.size,
            )
        }
    }
}

/**
 * Coil loads the url with a crossfade. A tap sets isExpanded, which makes the inline image
 * transparent while it keeps its layout space, and shows the same painter in a black FullScreen
 * overlay. A tap on the overlay clears the flag. Both state holders are keyed on url, so a new url
 * resets the expansion and forgets the stored coordinates.
 */
@Composable
private fun ZoomableImage(
    padding: PaddingValues,
    url : String,
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
) {
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .build()
    )
    var isExpanded by remember(url) { mutableStateOf(false) }
    var imageCoordinates by remember(url) { mutableStateOf<LayoutCoordinates?>(null) }

    // onGloballyPositioned records the latest coordinates after every placement. The full-screen
    // copy needs them to compute its vertical offset.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            .background(MaterialTheme.appColors.placeholder, shape)
            .clip(shape)
            .onGloballyPositioned { imageCoordinates = it }
            .pointerInput(url) {
                // A tap opens the picture full screen; a tap there closes it (the zoomable library
                // copy is not in the build).
                detectTapGestures(onTap = { isExpanded = true })
            }
            // The inline image is hidden while the full-screen copy is shown
            .graphicsLayer { alpha = if (isExpanded) 0f else 1f },
        contentScale = ContentScale.Crop,
    )

    if (isExpanded) {
        // Before the first placement there are no coordinates, so the overlay is skipped for this
        // composition and the inline image stays hidden until a later pass.
        val coordinates = imageCoordinates ?: return
        val position = coordinates.positionInRoot()
        // The offset is the inline image's root y minus its own height. For example, an image
        // placed at y=800 with a height of 300 puts the copy at y=500. Only y is used; the
        // horizontal position comes from the overlay's padding instead.
        val imageOffset = position.copy(y = position.y - coordinates.size.height)
        FullScreen {
            // The system bars are set to black to blend with the overlay background while it is
            // shown.
            SystemBarsColor(color = Color.Black)
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black)
                    .pointerInput(url) { detectTapGestures(onTap = { isExpanded = false }) },
            ) {
                // This draws the same painter instance as the inline image, so the already-loaded
                // picture appears without starting a second load.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.appDimens.medium)
                        .offset { IntOffset(0, imageOffset.y.toInt()) },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * The carousel receives the pictures, the card-chosen shape and the accent color. Zero start and
 * end padding lets the pages span the full card width.
 */
@Composable
private fun GenericItemDetailsLayout(
    data: FeedItemViewData.FeedItemDetails.Generic,
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    color: Color,
) {
    val padding = PaddingValues(start = 0.dp, end = 0.dp)
    // The kit's carousel draws the pictures itself (a page each, with its indicator); it takes no
    // per-picture content, so ZoomableImage is not used for them.
    ImageCarouselLayout(
        activeColor = color,
        padding = padding,
        shape = shape,
        images = data.pictures,
    )
}

/**
 * A row holds a fixed 55dp column, with the tinted score-type icon above its title, and the score
 * text, which takes the remaining width through weight. Below the row is a secondary line of game
 * details.
 */
@Composable
private fun ScoreItemDetailsLayout(
    data: FeedItemViewData.FeedItemDetails.Score,
    color: Color = MaterialTheme.appColors.primary,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.appDimens.medium)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.width(55.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(data.scoreType.iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color),
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The title can shrink to 8sp and wrap to two lines so that long labels fit the
                // 55dp column.
                autoSizeText(
                    text = stringResource(data.scoreType.titleRes),
                    style = MaterialTheme.appTypography.label,
                    color = MaterialTheme.appColors.textPrimary,
                    minFontSize = 8.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
            }
            Spacer(modifier = Modifier.width(MaterialTheme.appDimens.medium))

            // Only the non-null values among score, over-target and over-par are kept, joined by
            // two spaces. If only score and over-par are set, the text is those two values with no
            // gap left for the missing one.
            Text(
                listOfNotNull(data.scoreData.score, data.scoreData.scoreOverTargetScore, data.scoreData.scoreOverPar).joinToString("  "),
                Modifier.weight(1f),
                color,
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))

        // All six game fields are joined in a fixed order (date, holes, course name, par,
        // distance, rating) with a middle dot between them.
        Text(with(data.gameData) { listOf(date, holes, courseName, par, distance, rating).joinToString(" · ") }, color = MaterialTheme.appColors.textSecondary)
    }
}

/**
 * Renders one card for each sample from HomeScreenPreviewProvider. Passing an empty headerContent
 * makes the header slot branch run.
 */
@Preview
@Composable
private fun FeedItemPreview(
    @PreviewParameter(provider = HomeScreenPreviewProvider::class) data: FeedItemViewData,
) {
    FeedItemLayout(
        data = data,
        onActionClick = {},
        onPostedByClick = {},
        onLikeClick = {},
        onCommentClick = {},
        onShareClick = {},
        headerContent = {},
    )
}

/**
 * A full-width button with medium side padding. The secondary default applies only when no colors
 * are given; FeedItemLayout always supplies its actionColors.
 */
@Composable
private fun ActionLayout(
    text: String,
    colors: ButtonColors.Colors = MaterialTheme.buttonColors.secondary,
    onClick: () -> Unit,
) {
    AppButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.appDimens.medium),
        dimens = MaterialTheme.buttonDimens.medium,
        onClick = { onClick() },
        text = text,
        colors = colors,
    )
}

/**
 * The posted-by block takes the row's remaining width through weight and is the only clickable
 * area; headerContent, if any, sits at the row's end. Below the row come the title text, a 4dp
 * gap, then the italic info caption drawn by autoSizeText with an 11sp fontSize.
 */
@Composable
private fun FeedItemHeaderLayout(
    modifier: Modifier = Modifier,
    data: FeedItemBodyViewData,
    onClick: () -> Unit,
    headerContent : @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            FeedPostedByLayout(
                Modifier
                    .weight(1f)
                    .appClickable(onClick = onClick),
                data.postedBy,
            )
            headerContent?.invoke()
        }
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))

        Text(
            text = data.text,
            style = MaterialTheme.appTypography.title,
            color = MaterialTheme.appColors.textPrimary,
        )
        Spacer(Modifier.height(4.dp))
        autoSizeText(
            text = data.info,
            style = MaterialTheme.appTypography.caption.copy(fontStyle = FontStyle.Italic),
            color = MaterialTheme.appColors.textSecondary,
            fontSize = 11.sp,
        )
    }
}
