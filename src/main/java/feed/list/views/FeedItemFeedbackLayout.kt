/*
 * Renders the feedback area under a feed item: a like counter, a comment counter and an optional
 * share button, followed by an inline comment preview and an add-comment prompt. Each section
 * appears only when its view-data argument is non-null, and every tap is passed to a callback
 * supplied by the caller. CommentLayout draws one comment, and FeedItemFeedbackLayout calls it for
 * each entry in the comments list. The preview passes sample data through the same internal
 * layout.
 */
package feed.list.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed2.FeedItemViewData
import app.texts.autoSizeText
import common.ui.buttons.ImageButton
import common.ui.buttons.SecondaryButton
import app.ui.image2.NetworkImage
import app.transition.noRippleClickable
import feed.comments.FeedCommentViewData
import localization.ResourceIds
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonDimens
import ui.styles2.appDimens
import ui.styles2.primaryColor

/**
 * Stacks one comment as a row with the name and username, then the body text, then the time, with
 * fixed gaps between them.
 */
@Composable
private fun CommentLayout(comment: FeedCommentViewData) {
  Column {
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f, false) limits the name to the width that remains without stretching it, so a
      // long name cannot push the username out of the row. It is given 13sp with an 11sp minimum.
      autoSizeText(
        comment.name,
        Modifier.weight(1f, false),
        MaterialTheme.appColors.primary,
        fontSize = 13.sp,
        minFontSize = 11.sp,
        style = MaterialTheme.appTypography.body
      )
      Spacer(modifier = Modifier.width(4.dp))
      autoSizeText(
        text = comment.username,
        fontSize = 11.sp,
        color = MaterialTheme.appColors.textSecondary,
        style = MaterialTheme.appTypography.label
      )
    }
    Spacer(modifier = Modifier.height(MaterialTheme.appDimens.small))
    Text(
      text = comment.text,
      color = MaterialTheme.appColors.primary,
      style = MaterialTheme.appTypography.label
    )
    Spacer(modifier = Modifier.height(4.dp))
    autoSizeText(
      text = comment.time,
      color = MaterialTheme.appColors.textSecondary,
      fontSize = 11.sp,
      textAlign = TextAlign.End,
      style = MaterialTheme.appTypography.label
    )
  }

}

/**
 * A null reactions, comments or sharing argument hides that section. canSeeComments only hides the
 * inline comment list, so the view-all button and the add-comment row still show whenever comments
 * is non-null.
 */
@Composable
internal fun FeedItemFeedbackLayout(
  modifier: Modifier,
  reactions: FeedItemViewData.Reactions?,
  comments: FeedItemViewData.Comments?,
  sharing: FeedItemViewData.Sharing?,
  canSeeComments: Boolean,
  onLikeClick: () -> Unit,
  onCommentClick: () -> Unit,
  onShareClick: () -> Unit
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.Start
  ) {
    // SpaceBetween keeps the like and comment counters at the start and the share button at the
    // end.
    Row(
      modifier = Modifier.Companion.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        if (reactions != null) {
          // Keyed on isLiked, so the icon id is chosen again only when the like state changes.
          val icon = remember(reactions.isLiked) {
            if (reactions.isLiked) ResourceIds.BankIconSet.likeFilled else ResourceIds.BankIconSet.likeOutline
          }
          // A liked item uses primaryColor as its tint. Otherwise it uses the theme's primary
          // colour.
          FeedReactionLayout(
            iconRes = icon,
            count = reactions.likeCount,
            tint = if (reactions.isLiked) primaryColor else MaterialTheme.appColors.primary,
            onClick = onLikeClick,
          )
        }
        if (comments != null) {
          // This 20dp gap is drawn even when reactions is null, so the comment counter then starts
          // with a leading gap.
          Spacer(modifier = Modifier.width(20.dp))
          FeedReactionLayout(
            iconRes = ResourceIds.BankIconSet.comment,
            count = comments.totalCommentCount,
            onClick = onCommentClick
          )
        }
      }

      if (sharing != null) {
        Spacer(modifier = Modifier.width(MaterialTheme.appDimens.small))
        // The button is disabled while sharing.isLoading is true, so onShareClick cannot fire
        // again until loading ends.
        ImageButton(
          modifier = Modifier.Companion.size(24.dp),
          onClick = onShareClick,
          iconRes = ResourceIds.BankIconSet.share,
          colors = ButtonColors.createColors(Color.Transparent, MaterialTheme.appColors.primary),
          enabled = !sharing.isLoading,
          dimens = MaterialTheme.buttonDimens.small,
        )
      }
    }

    if (comments != null) {
      if (canSeeComments) {
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
        // The whole list is one click target without a ripple, and it opens the comments through
        // onCommentClick.
        Column(
          modifier = Modifier.noRippleClickable { onCommentClick() },
          verticalArrangement = Arrangement.spacedBy(MaterialTheme.appDimens.medium)
        ) {
          for (comment in comments.comments) {
            CommentLayout(comment)
          }
        }
      }
      // Uses totalCommentCount rather than the size of the comments list. For example, the
      // preview's total of 29 shows the button, and 29 is passed into the string, while a total of
      // 1 hides it.
      if (comments.totalCommentCount > 1) {
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
        SecondaryButton(
          onClick = onCommentClick,
          text = stringResource(ResourceIds.DimenIds.viewAllComments, comments.totalCommentCount),
        )

      }

      Spacer(modifier = Modifier.height(MaterialTheme.appDimens.medium))
      // The add-comment row shows the profile picture from comments.profilePictureUrl and, like
      // the list, sends taps to onCommentClick.
      Row(
        modifier = Modifier.noRippleClickable { onCommentClick() },
        verticalAlignment = Alignment.CenterVertically
      ) {
        NetworkImage(
          modifier = Modifier.size(24.dp),
          url = comments.profilePictureUrl,
          shape = CircleShape,
        )
        Spacer(modifier = Modifier.width(MaterialTheme.appDimens.small))
        autoSizeText(
          text = stringResource(ResourceIds.DimenIds.addComment),
          color = MaterialTheme.appColors.textSecondary,
          style = MaterialTheme.appTypography.label
        )
      }
    }
  }
}


@Composable
@Preview
private fun FeedItemFeedbackPreview() {
  // One sample comment is paired with a total of 29, which makes the preview show the inline
  // comment, the view-all button and the filled like icon together.
  val comments = listOf(
    FeedCommentViewData(
      id = 1,
      name = "Johny Depp",
      username = "@johndoe",
      profilePictureUrl = "",
      text = "Hey, John, welcome to our Golf Course, happy you like playing here...",
      time = "3 hours ago"
    )
  )



  FeedItemFeedbackLayout(
    modifier = Modifier,
    reactions= FeedItemViewData.Reactions(
      isLiked = true,
      likeCount = 32
    ),
    comments = FeedItemViewData.Comments(
      profilePictureUrl = "",
      comments = comments,
      totalCommentCount = 29
    ),
    sharing = FeedItemViewData.Sharing(
      isLoading = false
    ),
    canSeeComments = true,
    onLikeClick = {},
    onCommentClick = {},
    onShareClick = {}
  )
}
