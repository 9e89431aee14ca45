/*
 * Shows a list of giveaways, lets the user pick one, and saves the choice. The view model's state
 * flow drives what is drawn, and its dialog-event flow drives alerts and leaving the screen.
 * SelectGiveawayScreen collects both flows, passes the state to the stateless
 * SelectGiveawayLayout, and sends row taps and the save tap back to the model.
 * SelectGiveawayLayout draws clickable GiveawayItemLayout rows when the state is Loaded, a
 * centered message when it is Empty, and shimmer placeholders when it is Initial. The preview
 * feeds the same layout with provider states, so it can be checked without a view model.
 */
package app.giveaway

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import selection.GiveawayItem
import selection.GiveawaySelectionState
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel
import common.ui.buttons.TextButton
import app.ui.image2.NetworkImage
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.roundedShimmer
import ui.indicators.shimmer
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import app.texts.autoSizeText
import dialog.DialogState
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import alerts.WarningAlert
import app.ui.checkbox.CheckboxLayout
import app.fullscreen.ScrollableToolbarScreen
import app.callback.Callbacks

/**
 * Draws one selectable row: a checkbox that mirrors selected, a 48dp image with rounded corners,
 * and a description of up to two lines. The caller's modifier is chained after the row's own width
 * and vertical padding, so a clickable passed in covers only the area inside that padding.
 */
@Composable
private fun GiveawayItemLayout(
    modifier: Modifier,
    item: GiveawayItem,
    selected: Boolean
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.appDimens.paddingMedium)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only checked is passed here, so the box just shows the selection; the change itself is
        // requested through the row's modifier.
        CheckboxLayout(
            checked = selected,
        )
        Spacer(Modifier.width(12.dp))
        NetworkImage(
            modifier = Modifier.size(48.dp),
            url = item.image,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.width(12.dp))
        autoSizeText(
            item.description,
            color = MaterialTheme.appColors.textPrimary,
            maxLines = 2,
            style = MaterialTheme.appTypography.body
        )
    }
}

/**
 * Maps a GiveawaySelectionState to the toolbar screen without holding any state of its own. The
 * save button sits in the bottom bar, and each state fills the content slot inside the scaffold's
 * padding.
 */
@Composable
private fun SelectGiveawayLayout(
    state: GiveawaySelectionState,
    onSelectItem: (Int) -> Unit,
    onButtonClick: () -> Unit
) {
    ScrollableToolbarScreen(
        title = stringResource(R.string.Feed_SelectGiveaway_Title),
        bottomBar = {
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.appDimens.paddingMedium,
                        end = MaterialTheme.appDimens.paddingMedium,
                        bottom = MaterialTheme.appDimens.paddingLarge
                    ),
                onClick = onButtonClick,
                text = stringResource(R.string.General_Save),
                enabled = state.let {
                    // Only Loaded can enable Save, and then only when its own flag is set; Empty
                    // and Initial both give false, so nothing can be submitted before a list
                    // exists.
                    when (it) {
                        is GiveawaySelectionState.Loaded -> it.isSubmitButtonEnabled
                        else -> false
                    }
                }
            )
        }
    ) { paddingValues ->
        when (state) {
            is GiveawaySelectionState.Loaded -> {
                // Top and bottom padding come from the scaffold, so rows scroll clear of the
                // toolbar and the bottom bar. Start and end padding use the theme's medium value
                // instead of the scaffold's.
                LazyColumn(
                    contentPadding = PaddingValues(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding(),
                        start = MaterialTheme.appDimens.paddingMedium,
                        end = MaterialTheme.appDimens.paddingMedium
                    )
                ) {

                    // Rows are addressed by position and onSelectItem receives the row's giveaway id;
                    // selection is a single index compared here; a row is checked only when its
                    // index equals selectedIndex.
                    items(state.items.size) { index ->
                        GiveawayItemLayout(
                            Modifier.clickable { onSelectItem(state.items[index].id) },
                            state.items[index],
                            index == state.selectedIndex
                        )
                    }
                }
            }

            // Fills the padded content area and centers a single message, which replaces the list
            // when there are no giveaways.
            GiveawaySelectionState.Empty -> Box(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.Feed_SelectGiveaway_Empty),
                    color = MaterialTheme.appColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.subtitle
                )
            }

            // Loading skeleton: the column scrolls by itself, and its horizontal padding is
            // applied inside the scaffold padding, which matches the inset of the loaded list.
            GiveawaySelectionState.Initial -> Column(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = MaterialTheme.appDimens.paddingMedium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.appDimens.paddingMedium)
            ) {
                // Four placeholder rows shaped like the giveaway items
                repeat(4) { index ->
                    Column {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = MaterialTheme.appDimens.paddingMedium),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each box's size matches its part of a real row: a 16dp circle for
                            // the checkbox, a 48dp square with 12dp corners for the image, and a
                            // 124 by 20dp bar for the text.
                            Box(Modifier.size(16.dp).shimmer(shape = CircleShape))
                            Spacer(Modifier.width(12.dp))
                            Box(Modifier.size(48.dp).roundedShimmer(radius = 12.dp))
                            Spacer(Modifier.width(12.dp))
                            Box(Modifier.width(124.dp).height(20.dp).roundedShimmer())
                        }
                        // Separators go only between placeholders: indices 0, 1 and 2 each get one
                        // below them and index 3 gets none, so four rows show three lines.
                        if (index < 3) {
                            HorizontalSeparatorLine()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each state supplied by GiveawayListProvider gets its own preview, with the callbacks
 * left as no-ops.
 */
@Preview
@Composable
private fun SelectGiveawayPreview(
    @PreviewParameter(GiveawayListProvider::class) state: GiveawaySelectionState
) {
    // Both callbacks ignore their input, so tapping a row or Save in the preview changes nothing.
    SelectGiveawayLayout(
        state = state,
        onSelectItem = { _ -> },
        onButtonClick = {}
    )
}

/**
 * Screen entry point: it reads the state from the model, which injectViewModel supplies by
 * default, and uses commonNavigator only to accept and leave when the model emits Close.
 */
@Composable
fun SelectGiveawayScreen(
    commonNavigator: Callbacks,
    model: SelectGiveawayViewModel = injectViewModel()
) {
    // Reading .value during composition subscribes this function, so every new state redraws the
    // layout.
    val state = model.state.collectAsState().value
    // Dialog events are kept as state rather than consumed once, so an alert stays on screen until
    // the model is told it was acknowledged.
    val dialogState = model.uiEvents.collectAsState().value
    SelectGiveawayLayout(
        state = state,
        onSelectItem = { model.onSelectItem(it) },
        onButtonClick = { model.onButtonClick() }
    )

    // ErrorDialog shows a WarningAlert, and dismissing it acknowledges the event so the alert goes
    // away. Any other dialog state draws nothing over the layout.
    when (dialogState) {
        is DialogState.ErrorDialog -> WarningAlert(
            ui = dialogState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )

        // Leave the screen and reset the dialog state
        is DialogState.Close -> {
            // Runs during composition, so it fires again on every recomposition while the state
            // stays Close; acknowledgeGeneralEvent() right after is what clears it and keeps the accept callback
            // from repeating.
            commonNavigator.onAccept()
            model.acknowledgeGeneralEvent()
        }

        else -> Unit
    }
}
