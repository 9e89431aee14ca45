/*
 * Shows a list of bookings inside a titled, scrollable toolbar screen, with a row of tabs above a
 * body picked from the view state's content: booking cards for data, a centred message when empty,
 * and shimmer placeholder cards while loading. BookingListScreen owns the pull-to-refresh state
 * and hands it to both the gesture modifier and the indicator. The caller keeps the view state and
 * the refreshing flag, and receives refresh requests, tab changes and card clicks through
 * callbacks. Each body layout gets the toolbar screen's padding but uses only its bottom part, and
 * a card click reports the booking's id upward.
 */
package bookinglist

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import bookingmodel.BookingListItem
import bookingmodel.BookingListViewState
import common.ui.buttons.AppButton
import app.ui.facility.FacilityNameLayout
import app.ui.image2.NetworkImage
import ui.indicators.shimmer
import shared.R
import app.ui.tabs.FeedTab
import app.ui.tabs.TabsLayout
import tabs.TabsStyle
import app.midazo.players.MidaZoDetailsInfoLayout
import theme.ColorStyle
import ui.styles2.appColors
import theme.buttonSizes
import theme.buttonStyles
import theme.dimens
import theme.radii
import theme.textStyles
import app.fullscreen.ScrollableToolbarScreen

/**
 * Renders the screen for each state the provider supplies, with refreshing off and no-op
 * callbacks.
 */
@Preview
@Composable
private fun BookingListContentPreview(
    @PreviewParameter(
        provider = BookingListPreviewProvider::class,
    ) viewState: BookingListViewState,
) {
    BookingListScreen(
        viewState = viewState,
        refreshing = false,
        onRefreshRequest = {},
        onViewClick = {},
        onTabChange = {},
    )
}

/**
 * Lays out the toolbar screen, tabs, body and refresh indicator from the given state; it holds no
 * state of its own beyond the remembered pull-refresh state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BookingListScreen(
    viewState: BookingListViewState,
    refreshing: Boolean,
    onRefreshRequest: () -> Unit,
    onViewClick: (Int) -> Unit,
    onTabChange: (FeedTab) -> Unit,
) {
    // The state reads the refreshing flag from the caller on every recomposition; this screen
    // never sets it, so the indicator only stops once the caller passes false.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefreshRequest)
    // The content lambda's parameter `it` is the toolbar screen's inner padding; the Column
    // applies all of it, and each body layout gets it again to size its bottom padding.
    ScrollableToolbarScreen(
        backgroundColor = MaterialTheme.appColors.background,
        title = stringResource(R.string.booking_list_title),
        scrollable = true,
        content = {
            Box {
                Column(
                    modifier = Modifier
                        .padding(it)
                        // pull to refresh is disabled while the list is still loading
                        .pullRefresh(
                            pullRefreshState,
                            enabled = viewState.content !is BookingListViewState.Content.Loading,
                        )
                ) {
                    // The sectionSpacing gap keeps the tabs off the toolbar edge; the spacing gap
                    // after them separates them from the body.
                    Spacer(modifier = Modifier.height(MaterialTheme.dimens.sectionSpacing))
                    // The second argument is passed as 1 and the tabs use cardBackground with
                    // primaryText, matching the card colours below.
                    TabsLayout(
                        Modifier.padding(horizontal = MaterialTheme.dimens.spacing),
                        1,
                        viewState.tabs,
                        viewState.selectedTab,
                        TabsStyle.defaults(
                            colors = ColorStyle.of(
                                MaterialTheme.appColors.cardBackground,
                                MaterialTheme.appColors.primaryText,
                            )
                        ),
                        onTabChange,
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.dimens.spacing))
                    // Binding the content to a val lets the smart cast expose `items` on Data; any
                    // other content leaves the area below the tabs empty.
                    when (val content = viewState.content) {
                        is BookingListViewState.Content.Data -> BookingListDataLayout(
                            contentPadding = it,
                            items = content.items,
                            onViewClick = onViewClick,
                        )
                        // Empty and Loading are matched as plain values rather than with `is`, so
                        // they are objects with a single instance each.
                        BookingListViewState.Content.Empty -> BookingListEmptyLayout(
                            contentPadding = it,
                        )
                        BookingListViewState.Content.Loading -> BookingListLoadingLayout(
                            contentPadding = it,
                        )
                        else -> {}
                    }
                }
                // The indicator sits outside the padded Column as a sibling in the Box, so it
                // overlays the tabs at the top centre instead of pushing the content down while
                // refreshing.
                PullRefreshIndicator(
                    refreshing,
                    pullRefreshState,
                    Modifier
                        .padding(top = MaterialTheme.dimens.extraSpacing)
                        .align(Alignment.TopCenter),
                )
            }
        }
    )
}

/**
 * Draws one card per booking in a lazy list, so only the visible cards are composed as the user
 * scrolls.
 */
@Composable
private fun BookingListDataLayout(
    contentPadding: PaddingValues,
    items: List<BookingListItem>,
    onViewClick: (Int) -> Unit,
) {
    // The bottom padding is the inset's bottom plus extraSpacing (for example, a 56.dp inset and
    // 24.dp extraSpacing give 80.dp), so the last card can scroll clear of the bottom edge; the
    // top has no padding because the tabs and spacer sit above.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = MaterialTheme.dimens.spacing,
            end = MaterialTheme.dimens.spacing,
            bottom = contentPadding.calculateBottomPadding() + MaterialTheme.dimens.extraSpacing,
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = MaterialTheme.dimens.spacing
        ),
    ) {
        // The list is not given item keys, so items are tracked by their position in the list.
        items(items) { item ->
            ListItemLayout(
                item = item,
                onViewClick = onViewClick,
            )
        }
    }
}

/**
 * Fills the body with four fixed-size skeleton cards, laid out roughly like a booking card, while
 * the real data is loading.
 */
@Composable
private fun BookingListLoadingLayout(contentPadding: PaddingValues) {
    // verticalScroll lets the four fixed-height cards scroll when the screen is shorter than they
    // are, since this plain Column does not scroll by itself.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.dimens.spacing,
                end = MaterialTheme.dimens.spacing,
                bottom = contentPadding.calculateBottomPadding() + MaterialTheme.dimens.extraSpacing,
            )
            .verticalScroll(rememberScrollState()),
    ) {
        // placeholder cards shown while the bookings are loading
        repeat(4) {
            // The card height is fixed at 133.dp rather than measured from its bars, so every
            // placeholder has the same size whatever the spacing values are.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(133.dp)
                    .background(
                        MaterialTheme.appColors.cardBackground,
                        RoundedCornerShape(MaterialTheme.radii.card),
                    )
                    .padding(MaterialTheme.dimens.spacing)
            ) {
                // Two equal-weight columns stand in for two short text areas; in each, two 18.dp
                // bars with a 4.dp gap give 40.dp of height.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(modifier = Modifier.width(104.dp).height(18.dp).shimmer())
                        Spacer(modifier = Modifier.height(4.dp))
                        Box(modifier = Modifier.width(98.dp).height(18.dp).shimmer())
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(modifier = Modifier.width(88.dp).height(18.dp).shimmer())
                        Spacer(modifier = Modifier.height(4.dp))
                        Box(modifier = Modifier.width(72.dp).height(18.dp).shimmer())
                    }
                }
                Spacer(modifier = Modifier.height(MaterialTheme.dimens.spacing))
                // The two 44.dp blocks share the width equally around a spacing gap and stand in
                // for a pair of buttons.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Box(modifier = Modifier.weight(1f).height(44.dp).shimmer())
                    Spacer(modifier = Modifier.width(MaterialTheme.dimens.spacing))
                    Box(modifier = Modifier.weight(1f).height(44.dp).shimmer())
                }
            }
            // This spacer follows every placeholder card, including the last, so the column ends
            // with one extra gap; the data list instead uses spacedBy, which adds gaps only
            // between items.
            Spacer(modifier = Modifier.height(MaterialTheme.dimens.spacing))
        }
    }
}

/**
 * Shows a single message when there are no bookings, placed above the middle of the available
 * height.
 */
@Composable
private fun BookingListEmptyLayout(contentPadding: PaddingValues) {
    // The weighted spacers below share out the height this Column gets from fillMaxSize, after the
    // text has been measured.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.dimens.spacing,
                end = MaterialTheme.dimens.spacing,
                bottom = contentPadding.calculateBottomPadding() + MaterialTheme.dimens.extraSpacing,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 1 to 4 weight split puts the message one fifth of the way down the free space rather
        // than in the middle.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.booking_list_empty),
            color = MaterialTheme.appColors.primaryText,
            style = MaterialTheme.textStyles.emptyTitle,
        )
        Spacer(modifier = Modifier.weight(4f))
    }
}

/**
 * Draws one booking card: an optional facility row, then the date, time, players and price, then a
 * full-width button that opens the booking.
 */
@Composable
@Suppress("FunctionNaming")
private fun ListItemLayout(
    item: BookingListItem,
    onViewClick: (Int) -> Unit,
) {
    // The card has no top padding; its top gap comes from the first spacer, which is either the
    // facility row's spacer or the sectionSpacing spacer.
    Column(
        modifier = Modifier
            .background(
                MaterialTheme.appColors.cardBackground,
                RoundedCornerShape(MaterialTheme.radii.card),
            )
            .padding(
                start = MaterialTheme.dimens.spacing,
                end = MaterialTheme.dimens.spacing,
                bottom = MaterialTheme.dimens.spacing,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The facility row and its leading spacer are dropped together when the name is blank or
        // only whitespace, so the card then starts at the sectionSpacing spacer below.
        if (!item.facilityName.isBlank()) {
            Spacer(modifier = Modifier.height(MaterialTheme.dimens.spacing))
            FacilityNameLayout(
                name = item.facilityName,
                icon = {
                    // falls back to a bundled icon when the facility has no logo
                    if (item.facilityLogoUrl.isBlank()) {
                        // A null content description marks the placeholder as decorative; at 16.dp
                        // it takes the same space as the network logo, so the row looks the same
                        // either way.
                        Image(
                            painterResource(R.drawable.facility_placeholder),
                            null,
                            Modifier.size(16.dp),
                        )
                    } else {
                        // A logo URL that is not blank is loaded from the network and drawn with
                        // CircleShape.
                        NetworkImage(
                            Modifier.size(16.dp),
                            item.facilityLogoUrl,
                            CircleShape,
                        )
                    }
                },
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.sectionSpacing))
        // In pluralStringResource the first item.players picks the plural form and the second
        // fills the number into the text, so 1 picks the singular form and 3 the plural form in
        // English.
        MidaZoDetailsInfoLayout(
            date = item.date,
            time = item.time,
            players = pluralStringResource(R.plurals.booking_players, item.players, item.players),
            price = item.price,
        )
        // remember keyed on onViewClick and item keeps the same click lambda across recompositions
        // and makes a new one only when either changes, so the button sees a stable onClick that
        // always reports the current item's id.
        AppButton(
            Modifier.fillMaxWidth(),
            remember(onViewClick, item) { { onViewClick(item.id) } },
            stringResource(R.string.booking_list_view),
            MaterialTheme.buttonStyles.primary,
            size = MaterialTheme.buttonSizes.regular,
        )
    }
}

/**
 * Draws a title string in primaryText with the sectionTitle text style.
 */
@Composable
@Suppress("FunctionNaming")
private fun ListSectionTitleLayout(title: String) {
    Text(
        text = title,
        color = MaterialTheme.appColors.primaryText,
        style = MaterialTheme.textStyles.sectionTitle,
    )
}
