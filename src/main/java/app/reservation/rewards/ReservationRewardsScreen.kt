/*
 * Renders a rewards bottom sheet with the point total, two headings and one row per reward choice,
 * each row with its own choose button. ReservationRewardsScreen lays out the header inside
 * OnTopBottomSheetScreen and hands each RewardChoice to RewardItemLayout, along with a click
 * lambda that reports that choice's id through onChooseClick. The caller's isDisabled flag is
 * passed down as isLoading. It disables every button, and together with a per-row clicked flag it
 * decides which row shows a spinner. The preview builds a three-item state in which one choice is
 * not selectable.
 */
package app.reservation.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import app.fullscreen.OnTopBottomSheetScreen
import app.texts.autoSizeText
import common.ui.buttons.TextButton
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appDimens
import ui.styles2.buttonDimens
import ui.styles2.spacing

/**
 * The show state is handed to the sheet as its visible value, so the caller controls visibility
 * through it. onDismiss is forwarded to the sheet unchanged.
 */
@Composable
fun ReservationRewardsScreen(
    viewState: RewardsViewState,
    isDisabled: Boolean,
    onChooseClick: (rewardChoiceId: Int) -> Unit,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit
) {
    // The kit's sheet has no half-height state: it opens at its full height, so the whole list shows at once.
    OnTopBottomSheetScreen(
        title = stringResource(R.string.rewards_title),
        onDismiss = onDismiss,
        visible = show,
        content = {
            Column(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)) {
                // totalPointsCount is a ready-made string shown as-is, for example "450" in the
                // preview. No label or unit is added here.
                autoSizeText(
                    text = viewState.totalPointsCount,
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.headline
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

                autoSizeText(
                    text = stringResource(R.string.rewards_subtitle),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.appTypography.subtitle
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

                autoSizeText(
                    text = stringResource(R.string.rewards_choose_title),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.title,
                )


                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))


                // The index parameter is named it, not the usual implicit lambda parameter, and is
                // compared with lastIndex below. remember is keyed on onChooseClick and
                // choiceReward, so the same lambda instance is kept across recompositions while
                // both stay equal.
                viewState.choiceRewardList.forEachIndexed { it, choiceReward ->
                    val onClick = remember(onChooseClick, choiceReward) {
                        {
                            onChooseClick(choiceReward.id)
                        }
                    }
                    RewardItemLayout(
                        choiceReward,
                        isDisabled,
                        onClick
                    )

                    // Separators go only between rows. With three items lastIndex is 2, so lines
                    // are drawn after indices 0 and 1 and none after the last. An empty list draws
                    // neither rows nor separators.
                    if (it < viewState.choiceRewardList.lastIndex) {
                        HorizontalSeparatorLine()
                    }
                }

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun ReservationRewardsScreenPreview() {
    // Passed as isDisabled, so false leaves the selectable rows' buttons enabled and no spinner
    // shows.
    val loading = false

    // The middle item has isSelectable false, so the preview shows a disabled button between two
    // enabled ones.
    val rewardChoiceList = listOf(
        RewardChoice(
            id = 0,
            title = "Title",
            description = "Description",
            rewardPointsCount = "100",
            isSelectable = true
        ),
        RewardChoice(
            id = 1,
            title = "Title",
            description = "Description",
            rewardPointsCount = "100",
            isSelectable = false
        ),
        RewardChoice(
            id = 2,
            title = "Title",
            description = "Description",
            rewardPointsCount = "100",
            isSelectable = true
        )
    )
    // Starting at true makes the sheet visible in the preview.
    val isShowing = remember {
        mutableStateOf(true)
    }

    val viewState = RewardsViewState(
        totalPointsCount = "450",
        choiceRewardList = rewardChoiceList
    )

    ReservationRewardsScreen(
        viewState,
        loading,
        {

        },
        isShowing,
        {
            //NOOP
        }
    )
}


/**
 * Lays out one row: a 40dp icon tile, a text column that takes the remaining width through
 * weight(1f), and a fixed-width choose button.
 */
@Composable
private fun RewardItemLayout(
    rewardChoice: RewardChoice,
    isLoading: Boolean,
    buttonClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    MaterialTheme.appColors.iconBackground,
                    RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative, so it has no content description, and it is tinted with the
            // primary text colour.
            Image(
                painter = painterResource(R.drawable.ic_reward),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary)
            )
        }

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))

        Column(
            modifier = Modifier.weight(1f)
        ) {
            autoSizeText(
                text = rewardChoice.title,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.title
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The description is capped at two lines, while the title and points lines have no cap
            // set here.
            autoSizeText(
                text = rewardChoice.description,
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.appTypography.body,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Builds the points line from a format resource with rewardPointsCount as its
            // argument, for example "100" in the preview.
            autoSizeText(
                text = stringResource(R.string.rewards_points_format, rewardChoice.rewardPointsCount),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.caption
            )
        }

        // Remembered per reward id and cleared when isLoading turns false: once tapped, this item's
        // button shows its loading spinner only while the request is loading.
        val clickedState = remember(rewardChoice.id) {
            mutableStateOf(false)
        }
        // The effect restarts whenever isLoading changes but only acts when the value is false, so
        // the clicked flag survives for as long as loading lasts.
        LaunchedEffect(isLoading) {
            if (!isLoading) clickedState.value = false
        }
        // Both conditions must hold. A non-selectable reward stays disabled even when nothing is
        // loading, and every button is disabled while isLoading is true.
        val isButtonEnabled = rewardChoice.isSelectable && !isLoading

        // onClick marks this row before calling buttonClick. If the caller then sets isDisabled to
        // true, only this row has clickedState true and shows the spinner, while the other rows
        // are just disabled.
        TextButton(
            modifier = Modifier.width(77.dp),
            onClick = {
                clickedState.value = true
                buttonClick()
            },
            text = stringResource(R.string.rewards_choose_button),
            colors = MaterialTheme.buttonColors.primary,
            enabled = isButtonEnabled,
            isLoading = clickedState.value && isLoading,
            dimens = MaterialTheme.buttonDimens.small
        )
    }
}
