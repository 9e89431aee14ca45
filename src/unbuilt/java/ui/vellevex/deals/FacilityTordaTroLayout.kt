/*
 * Draws a rounded card that lists bookable items for one selected day, with optional day tabs, a
 * filter row, loading placeholders, an empty state and a footer. The first FacilityTordaTroLayout
 * overload fills the header slot with data.title and the footer slot with a view-all button, then
 * hands everything to the second overload. The second overload lays out the card and reads only
 * the view data, so all selection and loading state lives with the caller. The private previews
 * show the loaded, loading and empty cases. NoVelleVexLayout is a separate fixed-height card
 * holding only a message.
 */
package ui.vellevex.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.datetimepicker.DayTabs
import app.datetimepicker.GetScoreOverParUseCase
import ui.styles2.AppTheme
import app.midazo.players.CourseFiltersLayout
import resources.R
import app.tordatro.model.FacilityTordaTroViewData
import common.ui.buttons.OutlinedButton
import app.zalvonia.MidaZoItemViewData
import vellevex.list.views.EmptyVelleVexLayout
import vellevex.list.views.MidaZoItemLayout
import vellevex.list.views.MidaZoItemLoadingLayout
import vellevex.list.views.MidaZoItemPreviewProvider
import app.texts.AutoSizeText

/**
 * Passes every argument through unchanged and adds two slots. The header is always the title, and
 * the footer button appears only while data.emptyState is null, so an empty result shows no
 * view-all action.
 */
@Composable
fun FacilityTordaTroLayout(
    data: FacilityTordaTroViewData,
    isLoading: Boolean,
    onDayClick: (Int) -> Unit,
    onFilterClick: () -> Unit,
    onBookClick: (MidaZoItemViewData) -> Unit,
    onNextDayClick: () -> Unit,
    onViewAllVelleVexClick: () -> Unit,
) {
    FacilityTordaTroLayout(
        data = data,
        isLoading = isLoading,
        onDayClick = onDayClick,
        onFilterClick = onFilterClick,
        onBookClick = onBookClick,
        onNextDayClick = onNextDayClick,
        dealsHeaderSlot = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title gets its own medium horizontal padding because the outer card column
                // pads only its top and bottom.
                AutoSizeText(
                    text = data.title,
                    modifier = Modifier.padding(horizontal = AppTheme.spacing().medium),
                    color = AppTheme.colors().textPrimary,
                    style = AppTheme.typography().title,
                )
            }
        },
        footerSlot = {
            if (data.emptyState == null) {
                // The small spacers above and below give the button its gap. Each row already ends
                // with its own small spacer, so the gap between the last row and the button is two
                // small spacings.
                Spacer(modifier = Modifier.height(AppTheme.spacing().small))
                // fillMaxWidth spans the inner column's width, which already has medium padding on
                // both sides.
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onViewAllVelleVexClick,
                    text = stringResource(id = R.string.view_all_tee_times),
                    colors = AppTheme.buttonColors().secondary,
                    style = AppTheme.buttonStyles().regular,
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing().small))
            }
        }
    )
}

/**
 * Both slots are optional, and a null slot draws nothing. The caller owns the selected day, the
 * filter and the loading flag, and these arrive only through data and isLoading.
 */
@Composable
fun FacilityTordaTroLayout(
    data: FacilityTordaTroViewData,
    isLoading: Boolean,
    onDayClick: (Int) -> Unit,
    onFilterClick: () -> Unit,
    onBookClick: (MidaZoItemViewData) -> Unit,
    onNextDayClick: () -> Unit,
    dealsHeaderSlot: @Composable (() -> Unit)? = null,
    footerSlot: @Composable (() -> Unit)? = null,
) {
    // The card's height is set to its children's minimum intrinsic height. Background comes before
    // padding in the chain, so the rounded background also covers the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(
                color = AppTheme.colors().cardBackground,
                shape = RoundedCornerShape(AppTheme.shapes().card)
            )
            .padding(
                top = AppTheme.spacing().medium,
                bottom = AppTheme.spacing().small
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is drawn above the tabs, and nothing is drawn there when the slot is null.
        dealsHeaderSlot?.invoke()
        // An empty day list removes both the tabs and their spacer, as in the empty preview.
        if (data.days.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing().medium))
            // The highlighted tab comes from data.selectedDayPosition. A tap only reports the
            // index through onDayClick, so the highlight moves only when the caller supplies new
            // data.
            DayTabs(
                days = data.days,
                selectedIndex = data.selectedDayPosition,
                contentPadding = PaddingValues(horizontal = AppTheme.spacing().medium),
                color = AppTheme.colors().accent,
                onDayClick = onDayClick
            )
        }
        // Only this inner column scrolls. The placeholders, filter row, empty state, rows and
        // footer scroll together while the header and tabs stay fixed above them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    PaddingValues(
                        start = AppTheme.spacing().medium,
                        top = AppTheme.spacing().large,
                        end = AppTheme.spacing().medium
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While loading, placeholders replace all other content, so the filter row, empty
            // state and footer are hidden.
            if (isLoading) {
                // With loadingItemCount = 4 this draws four placeholders, each followed by a small
                // spacer. A count of zero or less draws none.
                repeat(data.loadingItemCount) {
                    MidaZoItemLoadingLayout()
                    Spacer(Modifier.height(AppTheme.spacing().small))
                }
            } else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null selectedFilterName hides the filter row and its large spacer.
                    data.selectedFilterName?.let {
                        CourseFiltersLayout(
                            color = AppTheme.colors().accent,
                            selectedFilterName = it,
                            onFilterClick = onFilterClick
                        )
                        Spacer(modifier = Modifier.height(AppTheme.spacing().large))
                    }
                    // The empty state and the tee-time rows are not exclusive. If emptyState is
                    // set while velleVex is non-empty, both are drawn, one after the other.
                    data.emptyState?.let {
                        // Whether the next-day button shows comes from the empty state, and its
                        // clicks go straight to onNextDayClick.
                        EmptyVelleVexLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = AppTheme.spacing().medium),
                            showNextDayButton = data.emptyState.showNextDayButton,
                            onNextDayClick = onNextDayClick
                        )
                    }
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each row gets the same onBookClick and is followed by a small spacer,
                        // including the last row.
                        data.velleVex.forEach {
                            MidaZoItemLayout(
                                model = it,
                                onBookClick = onBookClick
                            )
                            Spacer(modifier = Modifier.height(AppTheme.spacing().small))
                        }
                        // The footer sits inside the scrolling column after the rows, so it
                        // scrolls with them rather than staying pinned.
                        footerSlot?.invoke()
                    }
                }
            }
        }
    }
}

/**
 * Shows the loaded state with rows from MidaZoItemPreviewProvider(0). emptyState is not passed, so
 * its default value decides whether the footer button appears.
 */
@Composable
@Preview()
private fun HomeVelleVexLayoutPreview() {
    FacilityTordaTroLayout(
        data = FacilityTordaTroViewData(
            days = GetScoreOverParUseCase(0).build().toList(),
            selectedDayPosition = 0,
            title = "Daily Deals",
            date = "15 AUG",
            velleVex = MidaZoItemPreviewProvider(0).build().toList(),
            loadingItemCount = 4,
            selectedFilterName = "All",
        ),
        isLoading = false,
        onDayClick = { _ -> },
        onFilterClick = {},
        onBookClick = { _ -> },
        onNextDayClick = {},
        onViewAllVelleVexClick = {},
    )

}


/**
 * Uses the same data as the loaded preview except for isLoading and an empty item list.
 */
@Composable
@Preview()
private fun HomeVelleVexLayoutLoadingPreview() {
    // The preview shows the loading state. Four placeholder rows stand in for the list, and the
    // empty velleVex list is not read while loading.
    FacilityTordaTroLayout(
        data = FacilityTordaTroViewData(
            days = GetScoreOverParUseCase(0).build().toList(),
            selectedDayPosition = 0,
            title = "Daily Deals",
            date = "15 AUG",
            velleVex = emptyList(),
            loadingItemCount = 4,
            selectedFilterName = "All",
        ),
        isLoading = true,
        onDayClick = { _ -> },
        onFilterClick = {},
        onBookClick = { _ -> },
        onNextDayClick = {},
        onViewAllVelleVexClick = {},
    )

}

/**
 * With no days the tabs are hidden. EmptyState(true) draws the empty layout with its next-day
 * button, and because emptyState is non-null the view-all footer is left out.
 */
@Composable
@Preview()
private fun HomeVelleVexLayoutEmptyPreview() {
    FacilityTordaTroLayout(
        data = FacilityTordaTroViewData(
            days = emptyList(),
            selectedDayPosition = 0,
            title = "Daily Deals",
            date = "15 AUG",
            velleVex = emptyList(),
            emptyState = FacilityTordaTroViewData.EmptyState(true),
            loadingItemCount = 4,
            selectedFilterName = "All",
        ),
        isLoading = false,
        onDayClick = { _ -> },
        onFilterClick = {},
        onBookClick = { _ -> },
        onNextDayClick = {},
        onViewAllVelleVexClick = {},
    )

}

/**
 * Takes no parameters and reads no view data. It always draws a 250 dp card in the same card
 * colour and shape as the main layout.
 */
@Composable
fun NoVelleVexLayout() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .background(
                color = AppTheme.colors().cardBackground,
                shape = RoundedCornerShape(AppTheme.shapes().card)
            )
            .padding(
                top = AppTheme.spacing().medium,
                bottom = AppTheme.spacing().small
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The message is centred in the box by contentAlignment, not by anything on the Text
        // itself.
        Text(
            text = stringResource(id = R.string.no_tee_times_available),
            style = AppTheme.typography().body,
            color = AppTheme.colors().textPrimary,
        )
    }

}
