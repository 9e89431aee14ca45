/*
 * Draws a weekly streak card from a ClaimScreen state: a header with a title and a store button, a
 * horizontally scrollable row of day items, an optional claim button, and a description and "get
 * more" row that appear when a day is selected or nothing is claimable. The day row is sized in a
 * loop through state. The Box measures its own width into availableWidth, which recomputes
 * itemsScale, which in turn restarts the scroll effect. EmptyClaimScreen draws nothing. Two
 * previews render the same states on a default and a small device.
 */
package app.schedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices.NEXUS_ONE
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.rewards.claim.ClaimScreen
import app.rewards.claim.ClaimScreen.ClaimScreenData
import buttons.Place
import buttons.PrimaryButton
import app.transition.noRippleClickable
import resources.R
import app.texts.AutosizeText
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import theme.dimensions
import theme.gradients
import ui.styles2.spacing
import yards.weekly.day.YardDayLayout

/**
 * Centred secondary-coloured text with horizontal padding only, shown below the day row.
 */
@Composable
private fun DescriptionLayout() {
    Text(
        text = stringResource(id = R.string.weekly_yards_streak_description),
        modifier =
            Modifier.padding(
                horizontal = MaterialTheme.spacing.large,
                vertical = 0.dp
            ),
        style = MaterialTheme.appTypography.body,
        color = MaterialTheme.appColors.secondaryText,
        textAlign = TextAlign.Center
    )
}

/**
 * The no-ripple click sits on the whole Column, so both spacers count as tap area along with the
 * text and arrow.
 */
@Composable
private fun GetMoreLayout(onClick: () -> Unit) {
    Column(
        modifier = Modifier.noRippleClickable { onClick() }
    ) {
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medium
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutosizeText(
                text = stringResource(id = R.string.weekly_yards_streak_get_more),
                color = MaterialTheme.appColors.accent,
                style = MaterialTheme.appTypography.label
            )
            Spacer(
                modifier = Modifier.Companion
                    .width(MaterialTheme.spacing.small)
            )
            // The arrow is decorative, with no content description, and takes the same accent tint
            // as the text beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.accent)
            )
        }
        Spacer(
            modifier = Modifier.height(14.dp)
        )
    }
}

/**
 * allowsClick only sets whether the claim button is enabled. selectedDayIndex picks the
 * highlighted day, and when it is non-null the description and "get more" row are revealed.
 */
@Composable
fun WeeklyYardsStreakLayout(
    modifier: Modifier = Modifier,
    viewState: ClaimScreen,
    allowsClick: Boolean,
    selectedDayIndex: Int?,
    onViewStoreClick: () -> Unit,
    onMoreClick: () -> Unit,
    onClaimClick: () -> Unit
) {
    // True whenever any day is selected. Keying remember on selectedDayIndex recomputes it each
    // time the selection changes.
    val showIngredients = remember(selectedDayIndex) { selectedDayIndex != null }
    when (viewState) {
        is ClaimScreenData -> {
            // The caller's modifier is applied before the full width and background, so outer
            // padding or size from the caller wraps the whole card.
            Column(
                modifier = modifier.then(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.appColors.background,
                            RoundedCornerShape(MaterialTheme.dimensions.cornerRadius)
                        )
                )
            ) {
                // The accent card carries a 2dp border in the background colour with the same
                // corner radius, so it looks inset inside the outer column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.appColors.accent,
                            RoundedCornerShape(MaterialTheme.dimensions.cornerRadius)
                        )
                        .border(
                            2.dp,
                            MaterialTheme.appColors.background,
                            RoundedCornerShape(MaterialTheme.dimensions.cornerRadius)
                        )
                        .padding(MaterialTheme.spacing.medium)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weights 0.7 and 0.3 split the width left over after the fixed spacer
                        // between the title and the store button.
                        AutosizeText(
                            text = stringResource(id = R.string.weekly_yards_streak_title),
                            modifier = Modifier.weight(0.7f),
                            color = MaterialTheme.appColors.primaryText,
                            style = MaterialTheme.appTypography.title
                        )
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                        Place(
                            modifier = Modifier.weight(0.3f),
                            onClick = onViewStoreClick,
                            text = stringResource(id = R.string.weekly_yards_streak_view_store)
                        )
                    }
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

                    // The host view's pixel width only seeds availableWidth. remember has no key,
                    // so later values come solely from onGloballyPositioned below.
                    val containerWidth = LocalView.current.width
                    var availableWidth by remember { mutableStateOf(containerWidth) }
                    val daysToRender = viewState.days
                    val daysCount = remember(daysToRender) { daysToRender.size }

                    // Estimated pixel width of the unscaled row, built from the day count, the
                    // item width and the small spacing.
                    val totalItemsWidth = with(LocalDensity.current) {
                        val itemWidth = MaterialTheme.dimensions.dayItemWidth.toPx()
                        MaterialTheme.spacing.small.toPx() * daysCount + itemWidth * daysCount - 1
                    }
                    // Shrinks the days when they don't fit, but never below 85%
                    val itemsScale = remember(totalItemsWidth, availableWidth) {
                        // Example: a row of 1000 px in 900 px of space gives 0.9. In 700 px it
                        // gives 0.7, which is raised to the 0.85 floor, and the row then scrolls.
                        if (totalItemsWidth > availableWidth) {
                            (availableWidth.toFloat() / totalItemsWidth).coerceAtLeast(0.85f)
                        } else {
                            1f
                        }
                    }
                    // Gaps shrink twice as hard as items, e.g. an item scale of 0.9 gives a
                    // spacing scale of 0.45. At full size both stay at 1.
                    val spacingScale = remember(itemsScale) {
                        if (itemsScale == 1f) 1f else itemsScale / 2
                    }
                    val scrollState = rememberScrollState()

                    // When shrunk, scrolls to the end if the first current day lies in the second half
                    LaunchedEffect(itemsScale) {
                        // The effect reruns whenever itemsScale changes, so each new measurement
                        // that keeps the row shrunk can scroll again.
                        if (itemsScale < 1f) {
                            // indexOfFirst yields -1 when no day is current, and -1 never exceeds
                            // daysCount / 2, so no scroll happens then. With 7 days the threshold
                            // is 3, so a current day at index 4 to 6 scrolls to the end, but index
                            // 3 does not.
                            val currentDayIndex = viewState.days.indexOfFirst { it.isCurrent }
                            if (currentDayIndex > daysCount / 2) {
                                scrollState.scrollTo(scrollState.maxValue)
                            }
                        }
                    }
                    // Every layout pass writes the Box's measured width back into availableWidth.
                    // A change recomputes itemsScale and recomposes. The row is centred when it is
                    // narrower than the Box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                availableWidth = coordinates.size.width
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The scroll state is shared with the LaunchedEffect above, which may jump
                        // it to maxValue.
                        Row(
                            modifier = Modifier.horizontalScroll(scrollState),
                            horizontalArrangement = Arrangement.spacedBy(
                                MaterialTheme.spacing.small * spacingScale
                            )
                        ) {
                            // Inside this lambda viewState shadows the outer parameter and refers
                            // to the single day item. The day at selectedDayIndex is the one
                            // highlighted.
                            daysToRender.forEachIndexed { index, viewState ->
                                YardDayLayout(
                                    modifier = Modifier.graphicsLayer {
                                        // graphicsLayer scaling changes only how the item is
                                        // drawn, about its centre. Each item keeps its unscaled
                                        // layout width, so the row's measured width and scroll
                                        // range shrink only through the scaled spacing.
                                        scaleX = itemsScale
                                        scaleY = itemsScale
                                    },
                                    day = viewState,
                                    highlighted = selectedDayIndex == index
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    // The claim button exists only for claimable states. allowsClick disables it
                    // without hiding it.
                    if (viewState.claimable) {
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onClaimClick,
                            text = stringResource(id = R.string.weekly_yards_streak_claim),
                            background = MaterialTheme.gradients.primary,
                            enabled = allowsClick,
                            shape = MaterialTheme.appShapes.medium
                        )
                    }
                    // fadeOut with targetAlpha 1f keeps the content fully opaque while it exits,
                    // so it is removed once the exit finishes instead of visibly fading. It shows
                    // when a day is selected or the state is not claimable.
                    AnimatedVisibility(
                        visible = showIngredients || !viewState.claimable,
                        exit = fadeOut(targetAlpha = 1f)
                    ) {
                        DescriptionLayout()
                    }
                }
                // Uses the same visibility rule as the description, but sits outside the accent
                // card, on the outer background.
                AnimatedVisibility(
                    visible = showIngredients || !viewState.claimable,
                    exit = fadeOut(targetAlpha = 1f)
                ) {
                    GetMoreLayout(onClick = onMoreClick)
                }
            }
        }

        // The empty state produces no layout at all, so the caller's modifier is not applied
        // either.
        ClaimScreen.EmptyClaimScreen -> {
            // Don't draw anything
        }
    }
}

/**
 * States come from the parameter provider. allowsClick is false, so any claim button appears
 * disabled.
 */
@Preview
@Composable
private fun WeeklyYardsStreakPreview(
    @PreviewParameter(ClaimScreenPreviewParameterProvider::class) viewState: ClaimScreen
) {
    WeeklyYardsStreakLayout(
        viewState = viewState,
        allowsClick = false,
        selectedDayIndex = null,
        onViewStoreClick = {},
        onMoreClick = {},
        onClaimClick = {},
    )
}

/**
 * The smaller device makes the day row more likely to exceed the available width, which exercises
 * the shrink and scroll path.
 */
@Preview(
    device = NEXUS_ONE,
)
@Composable
private fun WeeklyYardsStreakSmallScreenPreview(
    @PreviewParameter(ClaimScreenPreviewParameterProvider::class) viewState: ClaimScreen
) {
    WeeklyYardsStreakLayout(
        viewState = viewState,
        allowsClick = false,
        selectedDayIndex = null,
        onViewStoreClick = {},
        onMoreClick = {},
        onClaimClick = {},
    )
}
