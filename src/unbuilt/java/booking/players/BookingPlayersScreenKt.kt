/*
 * Draws the booking players screen from a BookingPlayersViewState that the caller passes in, and
 * sends every user action back through callbacks, so the screen keeps no state of its own beyond
 * scroll and pull-refresh state. It is built on ScrollableToolbarScreen. The bottom bar and the
 * body are filled only in the Content state, and the Loading state leaves both empty. In Content,
 * the body stacks a search field, the current players, and a pull-to-refresh list. Notes text and
 * the refresh indicator are layered over that list. The list is re-scrolled whenever the search
 * results change.
 */
package booking.players

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fullscreen.ScrollableToolbarScreen
import app.midazo.players.MidaZoBookingPlayersLayout
import app.transition.isKeyboardVisible
import app.ui.buttons.PrimaryButton
import app.ui.textfield.SearchTextField
import resources.ResourceIds
import state.BookingPlayersViewState
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * Renders one preview per state from BookingPlayersPreviewProvider. All flags are false, so the
 * submit button shows disabled and no list remove buttons appear.
 */
@Preview
@Composable
private fun BookingPlayersPreview(
    @PreviewParameter(BookingPlayersPreviewProvider::class) viewState: BookingPlayersViewState,
) {
    // Every callback is an empty lambda, so interacting with the preview changes nothing.
    BookingPlayersScreen(
        viewState = viewState,
        isRefreshing = false,
        isSubmitEnabled = false,
        showRemoveButtons = false,
        onRefreshRequest = {},
        onQueryChange = {},
        onAddPlayerClick = {},
        onRemovePlayerClick = {},
        onSubmitClick = {},
        onShareBookingClick = {},
    )
}

/**
 * The add and remove callbacks receive an Int chosen by the child composables, and this screen
 * only forwards it. isRefreshing and isSubmitEnabled are read as given, with nothing derived from
 * viewState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingPlayersScreen(
    viewState: BookingPlayersViewState,
    isRefreshing: Boolean,
    isSubmitEnabled: Boolean,
    showRemoveButtons: Boolean,
    onRefreshRequest: () -> Unit,
    onQueryChange: (String) -> Unit,
    onAddPlayerClick: (Int) -> Unit,
    onRemovePlayerClick: (Int) -> Unit,
    onSubmitClick: () -> Unit,
    onShareBookingClick: () -> Unit,
) {
    // The content lambda receives paddingValues from the toolbar screen. The body splits it: the
    // top part pads the Column, and the bottom part goes into the list's content padding.
    ScrollableToolbarScreen(
        bottomBar = {
            if (viewState is BookingPlayersViewState.Content) {
                // The keyboard state drives two choices below: whether the bar gets a background
                // and whether the loading text shows.
                val isKeyboardVisible = isKeyboardVisible()

                // The white background is applied only while the keyboard is hidden. With the
                // keyboard up, the bar is transparent.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isKeyboardVisible) Modifier else Modifier.background(Color.White)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The loading text needs both viewState.isLoading and a hidden keyboard.
                    // Loading with the keyboard up shows only the button.
                    if (viewState.isLoading && !isKeyboardVisible) {
                        Text(
                            text = stringResource(ResourceIds.DimenIds.bookingPlayersLoading),
                            modifier = Modifier.padding(
                                horizontal = MaterialTheme.spacing.large,
                                vertical = MaterialTheme.spacing.medium
                            ),
                            style = MaterialTheme.appTypography.body,
                            fontSize = 13.sp,
                            color = MaterialTheme.appColors.textSecondary,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // The button's enabled flag comes solely from isSubmitEnabled, so it stays
                    // clickable during viewState.isLoading unless the caller disables it.
                    PrimaryButton(
                        text = stringResource(ResourceIds.DimenIds.bookingPlayersSubmit),
                        onClick = onSubmitClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = MaterialTheme.spacing.medium,
                                end = MaterialTheme.spacing.medium,
                                bottom = MaterialTheme.spacing.extraLarge
                            ),
                        colors = MaterialTheme.buttonColors.primary,
                        enabled = isSubmitEnabled,
                        shape = MaterialTheme.appShapes.button,
                    )
                }
            }
        },
        title = stringResource(ResourceIds.DimenIds.bookingPlayersTitle),
    ) { paddingValues ->
        when (viewState) {
            is BookingPlayersViewState.Content -> {
                // Only the top inset is applied here. Padding the bottom as well would shrink the
                // list area instead of letting items scroll under the bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding())
                ) {
                    // The field is controlled: the typed text appears only after the caller
                    // returns a new viewState whose query includes it.
                    SearchTextField(
                        value = viewState.query,
                        onValueChange = onQueryChange,
                        label = stringResource(ResourceIds.DimenIds.bookingPlayersSearchLabel),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = MaterialTheme.spacing.medium, end = MaterialTheme.spacing.medium),
                    )

                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

                    // Remove taps here go to the same onRemovePlayerClick as the list's remove
                    // buttons. isEditable is fixed to true, independent of showRemoveButtons.
                    MidaZoBookingPlayersLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.spacing.small),
                        players = viewState.players,
                        isEditable = true,
                        onRemoveClick = onRemovePlayerClick
                    )

                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

                    // Pulling the list calls onRefreshRequest. The spinner then follows
                    // isRefreshing, so the caller must reset it to false to end the refresh.
                    val refreshState = rememberPullRefreshState(isRefreshing, onRefreshRequest)
                    val listState = rememberLazyListState()

                    // Runs on first composition and again whenever searchResults is no longer
                    // equal to its previous value. A still-running call is cancelled when the key
                    // changes.
                    LaunchedEffect(viewState.searchResults) {
                        scrollToPlayers(listState)
                    }

                    // Children are drawn in order, so the notes and the indicator paint over the
                    // list. pullRefresh picks up the overscroll from the LazyColumn inside it.
                    Box(
                        modifier = Modifier.pullRefresh(refreshState),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // For example, a bottom inset of 24.dp gives 80 + 24 = 104.dp of trailing
                        // space.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            // Keeps the last items clear of the bottom bar.
                            contentPadding = PaddingValues(bottom = 80.dp + paddingValues.calculateBottomPadding()),
                        ) {
                            // All list items, including any share entry, come from this
                            // LazyListScope extension. The list's layout depends on it.
                            bookingPlayersListItems(
                                viewState = viewState,
                                onAddPlayerClick = onAddPlayerClick,
                                onRemovePlayerClick = onRemovePlayerClick,
                                showRemoveButtons = showRemoveButtons,
                                onShareBookingClick = onShareBookingClick
                            )
                        }

                        // Shown only when notes is non-null, centered 120.dp below the Box top and
                        // drawn on top of any list items at that spot.
                        if (viewState.notes != null){
                            Text(
                                text = viewState.notes,
                                style = MaterialTheme.appTypography.body,
                                color = MaterialTheme.appColors.textPrimary,
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = 120.dp)
                            )
                        }

                        // Declared last so it draws above the list and the notes.
                        PullRefreshIndicator(
                            refreshing = isRefreshing,
                            state = refreshState,
                            modifier = Modifier
                                .padding(top = MaterialTheme.spacing.large)
                                .align(Alignment.TopCenter))
                    }
                }
            }

            // The body stays empty here. The bottom bar's Content check also fails, so only the
            // title is visible.
            BookingPlayersViewState.Loading -> {

            }
        }
    }
}
