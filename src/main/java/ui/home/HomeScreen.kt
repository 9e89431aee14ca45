/*
 * Renders the home screen: a host selector above either a shimmer placeholder or a two-column grid
 * of menu cards, and it turns view-model events into navigation or dialogs. HomeScreen collects
 * three flows from HomeViewModel. Menu state (a MenuAction) goes through HomeViewStateLayout,
 * which picks the skeleton or the data layout. One-shot events (a NavAction) either call
 * HomeNavigator and then acknowledgeEvent, or show a dialog whose dismiss acknowledges.
 * Facility-fetch state from uiEvents decides whether the grid is replaced by a placeholder, and it
 * shows its own error alert.
 */
package ui.home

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.home.HomeViewModel
import app.navigation.MenuItem
import app.navigation.MenuAction
import app.navigation.NavAction
import app.viewmodel.hiltViewModel
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing
import ui.styles2.appShapes
import ui.indicators.shimmer
import app.transition.appClickable
import app.texts.autoSizeText
import app.ui.colorpicker.ButtonsDialog
import app.ui.colorpicker.AlertDialogButton
import alerts.WarningAlert
import app.navigation.HomeNavigator
import dialog.DialogState

/**
 * Lays out loaded menu data: the host selector, a medium gap, then the grid or its placeholder.
 * The grid has a full-width header row repeating selectedHost, followed by one card per menu item
 * in two fixed columns. For example, five items give rows of 2, 2 and 1 below the header.
 */
@Composable
private fun HomeDataLayout(
    data: MenuAction.MenuData,
    showFacilityLoading: Boolean,
    onHostSelectorClick: () -> Unit,
    onMenuItemClick: (MenuItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .statusBarsPadding()
            .padding(top = MaterialTheme.spacing.large)
    ) {
        HostSelectorLayout(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
            text = data.selectedHost,
            onClick = onHostSelectorClick
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // While the facility fetch is loading, the whole grid is swapped for the skeleton, so no
        // menu card can be tapped until it ends.
        if (showFacilityLoading) {
            FacilityLoadingLayout(Modifier.padding(horizontal = MaterialTheme.spacing.medium))
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(
                    start = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    top = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.large
                ),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
            ) {
                // Full-width header above the menu items
                item(span = { GridItemSpan(maxLineSpan) }) {
                    autoSizeText(
                        text = data.selectedHost,
                        style = MaterialTheme.appTypography.body,
                        color = MaterialTheme.appColors.onSurface
                    )
                }
                // Each card spans one cell, while the header above spans maxLineSpan, which is 2
                // with GridCells.Fixed(2), so it takes a full row.
                items(data.menuItems, span = { GridItemSpan(1) }) {
                    MenuItemCard(menuItem = it, onClick = onMenuItemClick)
                }
            }
        }
    }
}

/**
 * Shown for MenuAction.Reset, before any menu data exists. A 34 dp bar matching the host
 * selector's height sits above the same facility skeleton the data layout uses. The whole column
 * is padded, whereas the data layout pads only its children.
 */
@Composable
private fun HomeLoadingLayout() {
    var modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.appColors.background)
        .statusBarsPadding()
        .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.large)
    Column(modifier = modifier) {
        Box(Modifier.fillMaxWidth().height(34.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        FacilityLoadingLayout()
    }
}

@Composable
private fun HomeViewStateLayout(
    state: MenuAction,
    showFacilityLoading: Boolean,
    onHostSelectorClick: () -> Unit,
    onMenuItemClick: (MenuItem) -> Unit
) {
    // Any MenuAction other than Reset or MenuData draws nothing here, so the screen stays blank
    // for those states.
    when (state) {
        MenuAction.Reset -> HomeLoadingLayout()
        is MenuAction.MenuData -> HomeDataLayout(
            state,
            showFacilityLoading,
            onHostSelectorClick,
            onMenuItemClick
        )

        else -> {

        }
    }
}

/**
 * Draws each MenuAction supplied by FarmMenuProvider, with the facility placeholder off and
 * callbacks that do nothing.
 */
@Preview()
@Composable
private fun HomePreview(
    @PreviewParameter(FarmMenuProvider::class) menuState: MenuAction
) {
    HomeViewStateLayout(
        state = menuState,
        showFacilityLoading = false,
        onHostSelectorClick = {},
        onMenuItemClick = {}
    )
}

/**
 * Facility placeholder: a 70%-width title bar and two 108 dp blocks. Callers pass their own
 * padding through modifier.
 */
@Composable
private fun FacilityLoadingLayout(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Box(Modifier.fillMaxWidth(.7f).height(34.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        Box(Modifier.fillMaxWidth().height(108.dp).shimmer())
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        Box(Modifier.fillMaxWidth().height(108.dp).shimmer())
    }
}

/**
 * One 34 dp rounded row. The label takes all leftover width through weight(1f), so the host name
 * and the arrow keep their natural size at the right end.
 */
@Composable
private fun HostSelectorLayout(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Column(modifier = modifier) {
        // Background is applied before padding so the surface colour fills the full width, with
        // the horizontal padding only insetting the content.
        var containerMod = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .background(
                MaterialTheme.appColors.surface,
                RoundedCornerShape(MaterialTheme.appShapes.cornerRadius)
            )
            .padding(horizontal = MaterialTheme.spacing.small)
            .appClickable(onClick = { onClick() })
        Row(
            modifier = containerMod,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            autoSizeText(
                text = stringResource(R.string.Home_CurrentFacility_Title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.appTypography.body.copy(fontSize = 11.sp),
                color = MaterialTheme.appColors.secondary
            )
            Spacer(Modifier.width(4.dp))
            autoSizeText(
                text = text,
                style = MaterialTheme.appTypography.body,
                color = MaterialTheme.appColors.onSurface
            )
            Spacer(Modifier.width(MaterialTheme.spacing.extraSmall))
            // The arrow is decorative, so it has no content description.
            Image(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
            )
        }
    }
}

/**
 * Screen entry point. The view model defaults to the Hilt-provided HomeViewModel; tests or
 * previews can pass their own.
 */
@Composable
fun HomeScreen(
    homeNavigator: HomeNavigator,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // getState yields the MenuAction that drives the layout, despite the local name menuItems.
    // getEvents yields the pending NavAction.
    val menuItems = viewModel.getState().collectAsState().value
    val state = viewModel.getEvents().collectAsState().value
    val facilityFetchState = viewModel.uiEvents.collectAsState().value
    // Any uiEvents state other than ProfileRefreshEvent (loading), including the error state, shows the menu grid rather
    // than the facility placeholder.
    val showFacilityLoading = (facilityFetchState is DialogState.ProfileRefreshEvent)
    HomeViewStateLayout(
        state = menuItems,
        showFacilityLoading = showFacilityLoading,
        onHostSelectorClick = viewModel::onHostSelectorClick,
        onMenuItemClick = viewModel::onMenuItemClick
    )
    // Every navigation branch calls acknowledgeEvent right after navigating. While the same event
    // stays the collected value, each recomposition would run the branch, and navigate, again.
    when (state) {
        is NavAction.ToFeed -> {
            homeNavigator.toFeed(state.facilityId)
            viewModel.acknowledgeEvent()
        }

        is NavAction.ToChatChooser -> {
            homeNavigator.toChatChooser()
            viewModel.acknowledgeEvent()

        }

        NavAction.Back -> {
            homeNavigator.back()
            viewModel.acknowledgeEvent()

        }

        is NavAction.ToChat -> {
            homeNavigator.toChat(state.facilityId)
            viewModel.acknowledgeEvent()

        }

        is NavAction.ToBrasaVio -> {
            homeNavigator.toBrasaVio(state.facilityId)
            viewModel.acknowledgeEvent()

        }

        is NavAction.ToYards -> {
            homeNavigator.toYards(state.facilityId)
            viewModel.acknowledgeEvent()
        }

        is NavAction.ToMarketingLinks -> {
            homeNavigator.toMarketingLinks(state.facilityId)
            viewModel.acknowledgeEvent()
        }

        is NavAction.ToGps -> {
            homeNavigator.toGps()
            viewModel.acknowledgeEvent()
        }

        is NavAction.Navigate -> {
            // Maps a generic menu tap to its destination using hostId. GPS and ACCOUNT take no id;
            // the other kinds go to the same navigator calls as the dedicated NavAction branches.
            when (state.kind) {
                MenuItem.Kind.GPS -> homeNavigator.toGps()
                MenuItem.Kind.BRASAVIO -> homeNavigator.toBrasaVio(state.hostId)
                MenuItem.Kind.FEED -> homeNavigator.toFeed(state.hostId)
                MenuItem.Kind.CHAT -> homeNavigator.toChat(state.hostId)
                MenuItem.Kind.YARDS -> homeNavigator.toYards(state.hostId)
                MenuItem.Kind.MARKETING_LINKS -> homeNavigator.toMarketingLinks(state.hostId)
                MenuItem.Kind.ACCOUNT -> homeNavigator.toAccount()
            }
            viewModel.acknowledgeEvent()
        }

        is NavAction.Error -> {
            // The alert stays on screen as long as the Error event is current. Dismissing it
            // acknowledges the event, which removes it.
            WarningAlert(
                ui = state.alertUI,
                onDismiss = { viewModel.acknowledgeEvent() }
            )
        }
        is NavAction.SelectHost -> {
            // Host picker with one button per host. The remember call is keyed on state.hosts, so
            // the button list is rebuilt only when the host list changes. Choosing a host calls
            // onHostSelected, and cancelling calls acknowledgeEvent.
            ButtonsDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = remember(state.hosts) {
                    state.hosts.map {
                        AlertDialogButton(
                            text = it.name,
                            onClick = { viewModel.onHostSelected(it) }
                        )
                    }
                },
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel),
                    onClick = viewModel::acknowledgeEvent
                )
            )
        }

        else -> {

        }
    }
    // Separate from the event when above because the host fetch error comes from uiEvents, so it
    // can show alongside an event dialog; it is cleared through acknowledgeGeneralEvent, not
    // acknowledgeEvent.
    if(facilityFetchState is DialogState.ErrorDialog)
        // Drawn after the event dialogs, so when both are shown this alert is placed last.
        WarningAlert(
        ui = facilityFetchState.alert,
        onDismiss = { viewModel.acknowledgeGeneralEvent() }
    )
}
