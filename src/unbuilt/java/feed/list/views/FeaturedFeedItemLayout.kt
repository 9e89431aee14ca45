/*
 * Draws one featured feed item as a rounded, bordered card. The card's column holds the poster row
 * and, only for generic item details, an optional image, the body text, the time and a view-post
 * button. Tapping the card or the button calls the same view-post callback, and tapping the poster
 * row calls the poster callback. When the item has a posted-on value, the card is pushed down by a
 * top padding and SessionInfo is drawn after it in the same Box, on top of it. A preview feeds
 * sample data through the whole path.
 */
package feed.list.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ui.buttons.TextButton
import app.ui.image2.NetworkImage
import app.ui.styles2.AppButtonColors
import ui.styles2.appColors
import app.ui.styles2.appDimens
import ui.styles2.appShapes
import app.ui.styles2.appSpacing
import ui.styles2.appTypography
import app.texts.AutosizeText
import app.transition.noRippleClickable
import feed.comments.FeedCommentViewData
import app.feed2.FeedItemViewData
import app.feed2.FeedItemBodyViewData
import app.feed2.FeedItemPostedByViewData
import org.jetbrains.compose.resources.stringResource
import shared.generated.resources.Res

/**
 * borderColor styles both the card outline and the view-post button, so a caller changing it
 * recolors both together; postedByContent defaults to null and then adds nothing to the header
 * row.
 */
@Composable
fun FeaturedFeedItemLayout(
    data: FeedItemViewData,
    borderColor: Color = MaterialTheme.appColors.border,
    backgroundColor: Color = MaterialTheme.appColors.background,
    onPostedByClick: () -> Unit,
    postedByContent: @Composable (() -> Unit)? = null,
    onViewPostClick: () -> Unit
) {
    // Box stacks its children in order, so SessionInfo, emitted after the Column, is drawn over
    // the card at the Box's default top-start alignment.
    Box {
        // Modifier order matters here: the optional top padding comes before background and
        // border, so that strip stays outside the drawn card, while the trailing medium padding
        // insets the content inside the border, and the click modifier after it covers that padded
        // region.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // extra top space when the posted-on label is shown
                .then(if (data.postedOn == null) Modifier else Modifier.padding(top = 13.dp))
                .background(backgroundColor, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
                .border(2.dp, borderColor, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
                .padding(MaterialTheme.appSpacing.medium)
                .noRippleClickable { onViewPostClick() }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the poster all width left over after postedByContent measures
                // itself, pushing the optional content to the row's end.
                FeedItemPostedBy(
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable { onPostedByClick() },
                    postedBy = data.body.postedBy
                )
                // Any composable passed here sits to the right of the poster; null emits nothing.
                postedByContent?.invoke()
            }

            // only generic details show the image and the view-post button
            val genericDetails = remember(data.details) {
                // The safe cast turns every non-Generic details value into null, and remember
                // keyed on data.details redoes the cast only when the details object changes.
                data.details as? FeedItemViewData.FeedItemDetails.Generic
            }
            if (genericDetails != null) {
                Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Only the first URL is shown; an empty list gives null, which skips both the
                    // image and its spacer so the text column takes the full width. The preview's
                    // list ["Test1", "Test2"] yields "Test1".
                    val imageUrl = remember(genericDetails) { genericDetails.imageUrls.firstOrNull() }
                    if (imageUrl != null) {
                        NetworkImage(
                            modifier = Modifier.size(94.dp),
                            url = imageUrl,
                            shape = RoundedCornerShape(9.dp)
                        )
                        Spacer(modifier = Modifier.width(MaterialTheme.appSpacing.medium))
                    }
                    Column(modifier = Modifier.weight(1f)) {

                        // Body text is capped at two lines and ellipsized, keeping the card height
                        // bounded for long posts.
                        Text(
                            text = data.body.info,
                            style = MaterialTheme.appTypography.caption,
                            color = MaterialTheme.appColors.primaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // The creation time is passed as 11.sp italic caption text in the
                        // secondary color.
                        AutosizeText(
                            text = data.body.relativeTimeCreated,
                            style = MaterialTheme.appTypography.caption.copy(fontStyle = FontStyle.Italic),
                            color = MaterialTheme.appColors.secondaryText,
                            fontSize = 11.sp,
                        )

                        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.small))

                        // Outline color is borderColor and the content color is derived from it,
                        // so the button tracks any custom border; its click goes to the same
                        // onViewPostClick as a card tap.
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onViewPostClick,
                            text = stringResource(Res.string.view_post),
                            colors = AppButtonColors.outlined(AppButtonColors.contentColorFor(borderColor), borderColor),
                            shape = MaterialTheme.appShapes.medium
                        )

                    }
                }
            }
        }

        // The block runs only for a non-null postedOn and hands that non-null value to
        // SessionInfo.
        data.postedOn?.also {
            SessionInfo(
                postedOn = it
            )
        }
    }
}

/**
 * Preview-only entry point for design tools, not reachable from app code.
 */
@Preview
@Composable
private fun FeaturedFeedItemPreview(){
    // Sample data takes every optional branch: Generic details with two URLs show the image, and a
    // non-null postedOn adds the top padding and the SessionInfo overlay.
    FeaturedFeedItemLayout(
        FeedItemViewData(
            itemId = 1u,
            body = FeedItemBodyViewData(
                info = "This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                relativeTimeCreated = "1 hour ago",
                postedBy = FeedItemPostedByViewData(name = "John Doe", imageUrl = "", userName = "@johndoe")
            ),
            action = null,
            details = FeedItemViewData.FeedItemDetails.Generic(
                listOf("Test1", "Test2")
            ),
            hasOptions = false,
            reactions = FeedItemViewData.Reactions(
                canReact = true,
                totalReactions = 32u
            ),
            comments = FeedItemViewData.Comments(
                relativeTimeCreated = "",
                comments = listOf(
                    FeedCommentViewData(
                        id = 1u,
                        fullName = "Johny Depp",
                        userName = "@johndoe",
                        imageUrl = "",
                        relativeTimeCreated = "3 hours agon",
                        text = "Hey, John, welcome to our Golf Course, happy you like playing here...",
                    )
                ),
                totalReplies = 29u
            ),
            sharing = FeedItemViewData.Sharing(
                false
            ),
            postedOn = FeedItemViewData.PostedOn(
                list = listOf("", "")
            ),
            isLoading = false,
            canSeeComments = true
        ),
        onPostedByClick = {},
        postedByContent = {

        },
        onViewPostClick = {

        }
    )
}
