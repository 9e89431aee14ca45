/*
 * Draws one feed comment: a header row with the avatar, name, username and an options button, then
 * the comment body and an italic time caption. A shimmer placeholder uses the same vertical order,
 * with the header, a small gap, the body, a 4dp gap and the time, so the slot keeps its general
 * shape while loading. Two previews render a sample comment and the placeholder.
 */
package feed.comments.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import app.transition.noRippleClickable
import app.ui.image2.NetworkImage
import feed.comments.FeedCommentViewData
import ui.indicators.roundedShimmer
import ui.indicators.shimmer
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography

@Composable
fun FeedCommentItemLayout(data: FeedCommentViewData, onClick: (() -> Unit)? = null, onOptionClick: (() -> Unit)) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Author area (avatar, name, username) is clickable; the options button stays outside it
            Row(modifier = Modifier
                .weight(1f)
                .noRippleClickable { onClick?.invoke() },
                verticalAlignment = Alignment.CenterVertically) {
                NetworkImage(modifier = Modifier.size(42.dp), url = data.profilePictureUrl, shape = CircleShape)
                Spacer(modifier = Modifier.width(4.dp))
                // In a Row, children without weight are measured first, so the username below
                // takes its width and the name gets the rest; fill = false lets the name be
                // narrower than that share instead of stretching to fill it.
                autoSizeText(
                    data.name,
                    modifier = Modifier.weight(1f, fill = false),
                    style = MaterialTheme.appTypography.subtitle,
                    fontSize = 13.sp,
                    color = MaterialTheme.appColors.textPrimary
                )
                Spacer(modifier = Modifier.width(4.dp))
                autoSizeText(
                    text = data.username,
                    style = MaterialTheme.appTypography.caption,
                    fontSize = 11.sp,
                    color = MaterialTheme.appColors.textSecondary
                )
            }
            // This button sits outside the weighted author row, so it keeps its own size and its
            // taps never reach onClick; with a null contentDescription it has no spoken label.
            IconButton(onClick = onOptionClick) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                    tint = MaterialTheme.appColors.textSecondary
                )
            }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // The body uses plain Text and no fontSize override, so it wraps across the full column
        // width at the body style size.
        Text(
            text = data.text,
            style = MaterialTheme.appTypography.body,
            color = MaterialTheme.appColors.textPrimary
        )
        Spacer(modifier = Modifier.height(4.dp))
        // No fontSize is passed here, unlike the header texts, so this one starts from the style's.
        autoSizeText(
            text = data.time,
            style = MaterialTheme.appTypography.caption.copy(fontStyle = FontStyle.Italic),
            color = MaterialTheme.appColors.textSecondary
        )
    }
}

/**
 * Nothing is passed in; the placeholder keeps the 42dp circular avatar but draws fixed-size bars
 * in place of text.
 */
@Composable
fun FeedCommentItemLoadingLayout() {
    Column(modifier = Modifier.fillMaxWidth()){
        Row(verticalAlignment = Alignment.CenterVertically){
            Box(modifier = Modifier.size(42.dp).shimmer(shape = CircleShape))
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
            Column(){
                // These fractions apply to the width left beside the avatar and spacer: if 300dp
                // remain, the bars are 135dp and 75dp wide.
                Box(modifier = Modifier.fillMaxWidth(0.45f).height(16.dp).roundedShimmer())
                Spacer(modifier = Modifier.height(4.dp))
                Box(modifier = Modifier.fillMaxWidth(0.25f).height(18.dp).roundedShimmer())
            }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // A single 40dp tall bar, 80% of the item width, sits where the body text goes.
        Box(modifier = Modifier.fillMaxWidth(0.8f).height(40.dp).roundedShimmer())
        Spacer(modifier = Modifier.height(4.dp))
        Box(modifier = Modifier.fillMaxWidth(0.25f).height(16.dp).roundedShimmer())
    }
}

@Preview
@Composable
private fun FeedCommentItemPreview() {
    // onClick stays at its null default, so tapping the author area in the preview does nothing.
    FeedCommentItemLayout(
        data = FeedCommentViewData(
            id = 1,
            name = "Alex R",
            username = "@alexr",
            time ="3 hours ago" ,
            text = "Hey Sam, nice play!",
            profilePictureUrl = "",
        ),
        onOptionClick = {}
    )
}

@Preview
@Composable
private fun FeedCommentItemLoadingPreview() {
    FeedCommentItemLoadingLayout()
}
