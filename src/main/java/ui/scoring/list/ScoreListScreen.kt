/*
 * Draws the scores list screen in Jetpack Compose. scoreListScreen wraps everything in a toolbar
 * screen and picks a body from the ScoreState variant. For Data, a lazy column shows one titled
 * group per ScoreItemsViewData, and each group is a rounded card of round rows. Both click
 * callbacks pass unchanged from the screen entry down to every row, where they receive that row's
 * roundId. Nothing is remembered here apart from scroll state, so the whole screen follows from
 * viewState on each recomposition.
 */
package ui.scoring.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.scoring.summary.RoundViewData
import app.scoring.summary.ScoreLayout
import app.score.ScoreItemsViewData
import app.score.ScoreState
import com.evsara.admin.R as Res
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing
import app.fullscreen.ScrollableToolbarScreen
import app.transition.noRippleClickable
import ui.indicators.shimmer
import app.ui.facility.facilityNameLayout as FacilityNameLayout
import app.texts.autoSizeText as AutoSizeText

/**
 * Body for the Data state. The LazyColumn composes groups only as they scroll into view, while the
 * rows inside a group are composed together.
 */
@Composable
private fun dataViewStateLayout(
    data: ScoreState.Data,
    onScoreClick: (scoreId: Int) -> Unit,
    onOptionsClick: (scoreId: Int) -> Unit
) {
    // The content padding sits inside the scrolling area, so the screenBottom gap appears after
    // the last group. spacedBy adds a medium gap only between groups, never before the first group
    // or after the last.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            top = MaterialTheme.spacing.small,
            bottom = MaterialTheme.spacing.screenBottom
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        // Shows one group per entry in data.items, in list order. An empty items list gives a
        // blank scrolling area, not the empty-list message.
        items(
            items = data.items
        ) { scoreItems ->
            scoreItemsLayout(scoreItems, onScoreClick, onOptionsClick)
        }
    }
}

// The toolbar padding is passed in but not applied here.
@Composable
private fun emptyListLayout(
    paddingValues: PaddingValues
) {
    // Shows the centred scores_empty message with primary colour and title style.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.large)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(Res.string.scores_empty),
            color = MaterialTheme.appColors.primaryColor,
            style = MaterialTheme.appTypography.title
        )
        Spacer(modifier = Modifier.weight(3f))
    }
}

// The toolbar padding is passed in but not applied here.
@Composable
private fun loadingViewStateLayout(
    paddingValues: PaddingValues
) {
    // Shimmer placeholder body, used for the Idle state.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.large)
            .verticalScroll(rememberScrollState())
    ) {
        // Each of the five passes adds a 66dp bar plus a medium spacer. The block is therefore 5 ×
        // 66dp = 330dp plus five medium gaps, including one after the last bar.
        repeat(5) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(66.dp)
                    .shimmer()
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
    }
}

/**
 * Public round summary. Both children are weighted and nothing else takes width, so the text side
 * gets two thirds of the row and the score block gets one third.
 */
@Composable
fun roundScoreLayout(data: RoundViewData) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(2f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription makes accessibility services skip this icon. The tint
            // recolours the drawable to the primary colour.
            Image(
                painter = painterResource(Res.drawable.ic_round),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.primaryColor)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Column {
                // The tee box name may wrap to two lines at 13sp.
                AutoSizeText(
                    text = data.teeBoxName,
                    color = MaterialTheme.appColors.primaryColor,
                    style = MaterialTheme.appTypography.title.copy(fontSize = 13.sp),
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The course name is the format argument of the round_course string resource.
                AutoSizeText(
                    text = stringResource(Res.string.round_course, data.courseName),
                    color = MaterialTheme.appColors.secondaryText,
                    style = MaterialTheme.appTypography.caption
                )
            }
        }
        // Passes the total score and the over-par text as the subtitle, and uses the screen
        // background colour as scoreColor.
        ScoreLayout(
            modifier = Modifier.weight(1f),
            score = data.totalScore,
            subtitle = data.scoreOverPar,
            scoreColor = MaterialTheme.appColors.background
        )
    }
}

/**
 * A single round row. The whole row calls onScoreClick, and the trailing icon box has its own
 * handler that calls onOptionsClick. Both callbacks receive item.roundId.
 */
@Composable
private fun scoreItemLayout(
    item: ScoreItemsViewData.Item,
    onScoreClick: (scoreId: Int) -> Unit,
    onOptionsClick: (scoreId: Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacing.medium)
            .noRippleClickable { onScoreClick(item.roundId) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets this column take whatever width is left after the spacer and the icon
        // box are measured at their natural sizes.
        Column(modifier = Modifier.weight(1f)) {
            // The facility header and its spacer appear only when facilityInfo is non-null.
            // Otherwise the round summary starts at the top of the column.
            item.facilityInfo?.let {
                FacilityNameLayout(
                    it,
                    textStyle = MaterialTheme.appTypography.title.copy(
                        color = MaterialTheme.appColors.primaryColor,
                        fontSize = 13.sp
                    )
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            }
            roundScoreLayout(item.data)
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
        // The padding comes before noRippleClickable, so the clickable area includes it. The end
        // padding is only 4dp, which keeps the icon close to the card edge.
        Box(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.small,
                    top = MaterialTheme.spacing.small,
                    end = 4.dp,
                    bottom = MaterialTheme.spacing.small
                )
                .noRippleClickable { onOptionsClick(item.roundId) },
            contentAlignment = Alignment.Center
        ) {
            // Decorative more-options icon with a secondary-text tint.
            Image(
                painter = painterResource(Res.drawable.ic_more),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.secondaryText)
            )
        }
    }
}

/**
 * One group: an auto-sized title above a surface-coloured card of rows.
 */
@Composable
private fun scoreItemsLayout(
    data: ScoreItemsViewData,
    onScoreClick: (scoreId: Int) -> Unit,
    onOptionsClick: (scoreId: Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        AutoSizeText(
            text = data.title,
            color = MaterialTheme.appColors.primaryColor,
            style = MaterialTheme.appTypography.title
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // The background is applied before the horizontal padding, so the rounded surface fills
        // the padded area too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.appColors.surface,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = MaterialTheme.spacing.medium)
        ) {
            // Rows appear in data.items order with no dividers. An empty list leaves an empty card
            // below the title.
            data.items.forEach { item ->
                scoreItemLayout(item, onScoreClick, onOptionsClick)
            }
        }
    }
}

/**
 * Public entry point. The optional content slot is shown above the state body.
 */
@Composable
fun scoreListScreen(
    viewState: ScoreState,
    onScoreClick: (scoreId: Int) -> Unit,
    onOptionsClick: (scoreId: Int) -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    // No scrollState: the Data state hosts a LazyColumn that does its own scrolling.
    ScrollableToolbarScreen(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(Res.string.scores_title),
        backgroundColor = MaterialTheme.appColors.background,
    ) {
        // `it` is the toolbar's PaddingValues. Only its top value is used here, plus a small gap.
        // The bottom spacing comes from the LazyColumn's content padding instead.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = MaterialTheme.spacing.medium,
                    top = it.calculateTopPadding() + MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.medium
                )
        ) {
            // The extra header content is hidden while the placeholders are shown.
            if (viewState !is ScoreState.Idle && content != null) {
                // This content sits outside the LazyColumn, so it stays in place while the Data
                // list scrolls.
                content()
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            }
            // Idle shows the shimmer placeholders, Loading and Empty show the empty-list message;
            // only Data renders rows.
            when (viewState) {
                is ScoreState.Data -> dataViewStateLayout(viewState, onScoreClick, onOptionsClick)
                is ScoreState.Loading -> emptyListLayout(it)
                // Empty and Idle have no `is`, so they are matched by equality rather than by
                // type.
                ScoreState.Empty -> emptyListLayout(it)
                ScoreState.Idle -> loadingViewStateLayout(it)
            }
        }
    }
}

/**
 * Renders one preview for each ScoreState the provider yields.
 */
@Preview
@Composable
private fun scoresPreview(
    @PreviewParameter(provider = ScoreStatePreviewProvider::class) viewState: ScoreState
) {
    // Passing a non-null empty content lambda means the small spacer under it still appears in
    // every state except Idle.
    scoreListScreen(
        viewState = viewState,
        onScoreClick = {},
        onOptionsClick = {},
        content = {}
    )
}
