/*
 * Shows a profile screen in which header content from the caller slides up out of view as a feed
 * list scrolls. A nested-scroll connection sees each scroll delta before the list does and moves
 * the header offset, clamped by the header's measured height. It consumes none of the delta, so
 * the list still scrolls the full amount. The header reports its height on layout, and that
 * height, converted to dp, becomes the list's top content padding so the first item starts below
 * the header. A preview builds a two-item feed and renders the screen with no-op callbacks.
 */
package app.profile.views2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.feed2.FeedItemBodyViewData
import app.feed2.FeedItemPostedByViewData
import app.feed2.FeedItemViewData
import app.feed2.FeedState
import app.fullscreen.DefaultTopAppBar
import app.scoring.summary.RoundScoreSummaryTypeViewData
import app.scoring.summary.RoundSummaryGameViewData
import app.scoring.summary.RoundSummaryScoreViewData
import feed.comments.FeedCommentViewData
import feed.list.views.FeedListContentLayout
import pz.ResourceIds
import kotlin.math.roundToInt
import ui.styles2.appColors
import ui.styles2.appShapes

/**
 * The list is emitted only when feedState is non-null, while the header and top bar are always
 * emitted.
 */
@Composable
fun ProfileDataScreen(
    feedState: FeedState?,
    showProgress: Boolean,
    isRefreshing: Boolean,
    onPostActionClick: (FeedItemViewData) -> Unit,
    onPostedByClick: (FeedItemViewData) -> Unit,
    onLikePostClick: (FeedItemViewData) -> Unit,
    onCommentClick: (FeedItemViewData) -> Unit,
    onSharePostClick: (FeedItemViewData) -> Unit,
    onPostOptionsClick: (FeedItemViewData) -> Unit,
    onLoadMoreFeedItems: () -> Unit,
    onRefreshFeedItems: () -> Unit,
    content: @Composable () -> Unit
) {
    /**
     * Integrating collapsing header inside a list with a fixed title bar,
     * state wise, we track and hold needed sizes and translations so we can
     * offset the header and apply padding to the list to account for the moving
     * header.
     */
    val headerHeight = remember { mutableFloatStateOf(0f) }// total height of the header
    var headerOffset by remember { mutableFloatStateOf(0f) } //offset of the header when scrolling

    // The connection is remembered so one object survives recomposition, and it reads headerOffset
    // and headerHeight through state so it always sees their current values.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Returning Offset.Zero leaves the whole delta for the list, so header and list move
             * together. For example, with a 300px header at offset 0, a drag of -50 gives -50, a
             * further -400 clamps to -300, and then +100 gives -200.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                val newOffset = headerOffset + delta
                // The upper bound 0 stops the header from going below its resting place, and the
                // lower bound lets it slide exactly out of view. Before the first measurement the
                // height is 0, which pins the offset at 0.
                headerOffset = newOffset.coerceIn(-headerHeight.floatValue, 0f)
                return Offset.Zero
            }
        }
    }

    // Converts the measured pixels to dp, so 300px at density 2.0 becomes 150dp. It is recomputed
    // whenever the header height state changes.
    val headerHeightDp = with(LocalDensity.current) { headerHeight.floatValue.toDp() }

    Box(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.background)
            .nestedScroll(nestedScrollConnection)
    ) {
        // When feedState is null this box stays empty, but the header below is still shown.
        feedState?.let {
            // The top padding is the header height plus the same 40dp top padding given to the
            // header box, so the first feed item starts just under the header's resting position.
            // Colors are passed as their packed values converted to Long.
            FeedListContentLayout(
                feedState = it,
                colorBackground = MaterialTheme.appColors.background.value.toLong(),
                colorTileBackground = MaterialTheme.appColors.surface.value.toLong(),
                onLoadMoreFeedItems = onLoadMoreFeedItems,
                showProgress = showProgress,
                isRefreshing = isRefreshing,
                onRefreshFeedItems = onRefreshFeedItems,
                contentPadding = PaddingValues(
                    start = MaterialTheme.appShapes.spacing,
                    top = headerHeightDp + 40.dp,
                    end = MaterialTheme.appShapes.spacing,
                    bottom = MaterialTheme.appShapes.spacing,
                ),
                onCommentClick = onCommentClick,
                onPostActionClick = onPostActionClick,
                onPostOptionsClick = onPostOptionsClick,
                onLikePostClick = onLikePostClick,
                onSharePostClick = onSharePostClick,
                onPostedByClick = onPostedByClick
            )
        }
    }

    Box(Modifier.fillMaxWidth()) {
        // Modifier order matters here. Padding comes before onGloballyPositioned, so the reported
        // height leaves out the padding, which is why 40dp is added separately. The offset comes
        // after measurement, so moving the header does not change its reported height. The
        // background follows the offset, so it moves with the header.
        Box(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.appShapes.spacing,
                    top = 40.dp,
                    end = MaterialTheme.appShapes.spacing,
                    bottom = MaterialTheme.appShapes.spacing,
                )
                .onGloballyPositioned { coordinates ->
                    headerHeight.floatValue = coordinates.size.height.toFloat()
                }
                .offset { IntOffset(0, headerOffset.roundToInt()) }
                .background(MaterialTheme.appColors.background)
        ) {
            content()
        }

        // Box draws later children on top, so this 55dp bar covers the header as it slides up
        // beneath it.
        DefaultTopAppBar(
            modifier = Modifier.height(55.dp),
            backgroundColor = MaterialTheme.appColors.background
        )
    }
}

/**
 * Renders the screen in the IDE preview with sample data and no view model.
 */
@Preview
@Composable
private fun ProfileDataPreview() {
    val postedBy = FeedItemPostedByViewData(
            name = "John Doe",
    iconUrl = "",
    specialization = "@johndoe"
     )

    val body = FeedItemBodyViewData(
        message = "This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
        publishedAt = "1 hour ago",
        postedBy = postedBy
    )

    val postImages = listOf(
        "Test1",
        "Test2",
    )
    // The first item uses generic details built from the two image strings.
    val details = FeedItemViewData.FeedItemDetails.Generic(
        postImages,
    )
    val reactions = FeedItemViewData.Reactions(true, 32)

    val commentList = listOf(
        FeedCommentViewData(
            id = 1,
            name = "Johny Depp",
            specialization = "@johndoe",
            iconUrl = "",
            message = "Hey, John, welcome to our Golf Course, happy you like playing here...",
            publishedAt = "3 hours agon"
        ),
    )
    val comments = FeedItemViewData.Comments(
        iconUrl = "",
        commentList = commentList,
        totalComments = 29,
    )
    val sharing = FeedItemViewData.Sharing(canShare = false)

    val itemModel = FeedItemViewData(
        id = 1,
        body = body,
        topic = "Make a Reservation",
        details = details,
        canEdit = true,
        reactions = reactions,
        comments = comments,
        sharing = sharing,
        allUrls = null,
        canDeletePost = true,
        isFavouritePost = false
    )

    // The second item uses score details and leaves topic and comments null, so the preview shows
    // both the full and the optional layouts.
    val details2 = FeedItemViewData.FeedItemDetails.Score(
        topic = RoundScoreSummaryTypeViewData(
            titleRes = ResourceIds.DimenIds.titleRes,
            iconRes = ResourceIds.drawable.bank_icon_set
        ),
        score = RoundSummaryScoreViewData(
            par = "82",
            total = "85",
            totalWithHandicap = "+1",
            par2 = "72",
            total2 = "+2"
        ),
        game = RoundSummaryGameViewData(
            datePlayed = "Nov 13",
            tees = "18 HOLES",
            course = "Black Course",
            par = "72",
            yards = "6931 Yards",
            ratingSlope = "74.1 / 135"
        )
    )
    val reactions2 = FeedItemViewData.Reactions(false, 24)
    val sharing2 = FeedItemViewData.Sharing(canShare = false)
    val allUrls = FeedItemViewData.PostedOn(listOf("", ""))
    val itemModel2 = FeedItemViewData(
        id = 2,
        body = FeedItemBodyViewData(
            "Check out my score...",
            "2 hours ago",
            postedBy = FeedItemPostedByViewData(
                "John Doe",
                "",
                null
            )
        ),
        details = details2,
        canEdit = false,
        reactions = reactions2,
        topic = null,
        comments = null,
        sharing = sharing2,
        allUrls = allUrls,
        canDeletePost = true,
        isFavouritePost = false
    )

    // Combines both items into a data state with no visited ids.
    val feedState = FeedState.Data(
        model = listOf(
            itemModel,
            itemModel2
        ),
        visitedIds = listOf(),
        extras = null
    )

    // The nine positional lambdas fill the eight callbacks and content in declaration order. With
    // empty content the header has no children, so its height is 0, its offset stays at 0 and the
    // list's top padding reduces to 40dp.
    ProfileDataScreen(
        feedState = feedState,
        showProgress = false,
        isRefreshing = false,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )

}
