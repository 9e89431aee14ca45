/*
 * Shows the details of one booking, lets the user pick a player count and place a hold, all driven
 * by three state flows from a view model. MidaZoDetailsScreen collects the view state, a one-shot
 * event and a dialog state. It draws the content through MidaZoDetailsContentLayout, which shows
 * either the data sections or shimmer placeholders. It then reacts to the current event by
 * navigating, asking the user to accept a changed price, or reporting an error and closing. The
 * error dialog comes from the separate dialog state and so can appear alongside any event.
 */
package ui.vellevex.details

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import alerts.MessageHost
import alerts.WarningAlert
import autosizetext.AutoSizeText
import common.ui.buttons.TextButton
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import dialogstate.DialogState
import app.transition.appClickable
import extensions.findActivity
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.shimmer
import app.fullscreen.DefaultScrollableToolbarScreen
import ui.custom.DetailsSectionLayout
import ui.custom.TitleValueEntryLayout
import shared.R
import teetimedetailsstate.MidaZoDetailsEvent
import teetimedetailsstate.MidaZoDetailsViewState
import teetimelayouts.BulletListLayout
import app.midazo.players.MidaZoDetailsInfoLayout
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import theme.cornerRadii
import ui.styles2.spacing
import toolbar.ToolbarTitleLayout
import viewmodel.injectViewModel

/**
 * Entry screen that wires the view model to the layouts and turns events into navigation and
 * dialogs; the three callbacks are how it leaves the screen.
 */
@Composable
fun MidaZoDetailsScreen(
    toCheckout: () -> Unit,
    toAddOnProducts: () -> Unit,
    finish: () -> Unit,
    viewModel: BaseMidaZoDetailsViewModel = injectViewModel(),
) {
    // Each collectAsState recomposes the screen whenever its flow emits, so every branch below is
    // re-evaluated with the latest values.
    val viewState = viewModel.viewState.collectAsState().value
    val event = viewModel.events.collectAsState().value
    val dialogState = viewModel.dialogState.collectAsState().value
    // Errors are handed to the hosting activity when it can show them.
    val messageHost = LocalContext.current.findActivity() as? MessageHost
    // The hold button is enabled only while the current event is Held; any other event, or none,
    // disables it.
    MidaZoDetailsContentLayout(
        viewState = viewState,
        holdEnabled = event is MidaZoDetailsEvent.Held,
        onPlayerCountSelected = viewModel::onPlayerCountSelected,
        onHoldClick = viewModel::holdMidaZo
    )
    // This when runs during composition, not in an effect, so navigation and finish calls repeat
    // on every recomposition while the same event stays collected; acknowledgeEvent is called
    // after each handled event for that reason.
    when (val e = event) {
        // Navigation happens before the acknowledgement, so the callback sees the screen as it was
        // when the event arrived.
        MidaZoDetailsEvent.ToCheckout -> {
            toCheckout()
            viewModel.acknowledgeEvent()
        }
        MidaZoDetailsEvent.ToAddOns -> {
            toAddOnProducts()
            viewModel.acknowledgeEvent()
        }
        is MidaZoDetailsEvent.PriceChanged -> {
            // The dialog stays composed for as long as the event is PriceChanged; e.price fills
            // the placeholder in the message string.
            AlertDialog(
                title = stringResource(R.string.price_changed_title),
                text = stringResource(R.string.price_changed_message, e.price),
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.accept),
                    onClick = viewModel::onPriceAccepted
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.cancel),
                    onClick = {
                        viewModel.acknowledgeEvent()
                        finish.invoke()
                    }
                )
            )
        }
        is MidaZoDetailsEvent.Error -> {
            // If the activity does not implement MessageHost, the message is dropped, but the
            // screen still finishes and acknowledges.
            messageHost?.showMessage(e.message)
            finish.invoke()
            viewModel.acknowledgeEvent()
        }
        else -> {
            // Do nothing.
        }
    }
    // This follows dialogState, not event, so it can show together with any event branch;
    // dismissing calls resetAppState.
    if (dialogState is DialogState.ErrorDialog) {
        WarningAlert(
            message = dialogState.message,
            onDismiss = { viewModel.resetAppState() }
        )
    }
}

/**
 * Stateless layout taking plain values and callbacks, so the preview can render it without a view
 * model.
 */
@Composable
private fun MidaZoDetailsContentLayout(
    viewState: MidaZoDetailsViewState,
    holdEnabled: Boolean,
    onPlayerCountSelected: (Int) -> Unit,
    onHoldClick: () -> Unit,
) {
    // The toolbar subtitle is null for every state except Content, so loading shows only the
    // title.
    DefaultScrollableToolbarScreen(
        toolbarContent = { _ ->
            ToolbarTitleLayout(
                stringResource(R.string.tee_time_details_title),
                (viewState as? MidaZoDetailsViewState.Content)?.subtitle
            )
        },
        horizontalContentPadding = 0.dp,
        verticalContentSpacing = MaterialTheme.spacing.extraSmall,
        bottomContent = {
            if (viewState is MidaZoDetailsViewState.Content) {
                // The hold button exists only for Content; with Loading there is no bottom button
                // at all.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.screenHorizontal),
                    onClick = onHoldClick,
                    text = stringResource(R.string.hold_tee_time),
                    colors = MaterialTheme.buttonColors.secondary,
                    enabled = holdEnabled
                )
            }
        }
    ) {
        // States other than Content and Loading leave the scrollable area empty.
        when (viewState) {
            is MidaZoDetailsViewState.Content -> {
                MidaZoDetailsDataLayout(
                    viewState = viewState,
                    onPlayerCountSelected = onPlayerCountSelected
                )
            }
            MidaZoDetailsViewState.Loading -> {
                MidaZoDetailsLoadingLayout()
            }
            else -> {}
        }
    }
}

/**
 * Row of square count buttons; a count is highlighted when it equals selectedCount, so a null
 * selection highlights none. For playerCounts [1, 2, 3, 4] and selectedCount 2, only the second
 * box gets the primary background and onPrimary text.
 */
@Composable
private fun PlayerCountLayout(
    playerCounts: List<Int>,
    selectedCount: Int?,
    onPlayerCountSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
    ) {
        // The colours are picked per count by value, so a value listed twice would be highlighted
        // twice.
        playerCounts.forEach { count ->
            val backgroundColor = if (selectedCount == count) {
                MaterialTheme.appColors.primary
            } else {
                MaterialTheme.appColors.surface
            }
            val textColor = if (selectedCount == count) {
                MaterialTheme.appColors.onPrimary
            } else {
                MaterialTheme.appColors.primary
            }
            Box(modifier = Modifier
                .size(60.dp)
                .background(
                    backgroundColor,
                    RoundedCornerShape(MaterialTheme.cornerRadii.medium)
                )
                .appClickable(onClick = { onPlayerCountSelected(count) }), contentAlignment = Alignment.Center,
                content = {
                    AutoSizeText(
                        text = count.toString(),
                        color = textColor,
                        style = MaterialTheme.appTypography.bodyBold
                    )
                })

            // A spacer follows every box, the last one included.
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
        }
    }
}

/**
 * Lays out the Content sections top to bottom; optional sections are left out, rather than shown
 * empty, when their data is missing.
 */
@Composable
private fun MidaZoDetailsDataLayout(
    viewState: MidaZoDetailsViewState.Content,
    onPlayerCountSelected: (Int) -> Unit
) {
    Column {

        // The arguments are positional, so their order must match MidaZoDetailsInfoLayout's
        // parameters.
        MidaZoDetailsInfoLayout(
            Modifier.padding(horizontal = MaterialTheme.spacing.screenHorizontal),
            viewState.date,
            viewState.time,
            viewState.facility,
            viewState.courseName
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // The player section is always shown, even when playerCounts is empty.
        DetailsSectionLayout(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.screenHorizontal),
            title = stringResource(R.string.players),
            sectionContent = {
                PlayerCountLayout(
                    playerCounts = viewState.playerCounts,
                    selectedCount = viewState.selectedPlayerCount,
                    onPlayerCountSelected = onPlayerCountSelected
                )
            }
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // An empty or whitespace-only note hides both the notes section and its trailing spacer.
        if (viewState.note.isNotBlank()) {
            DetailsSectionLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.screenHorizontal),
                title = stringResource(R.string.notes),
                sectionContent = {
                    Text(
                        text = viewState.note,
                        style = MaterialTheme.appTypography.body,
                        color = MaterialTheme.appColors.textSecondary
                    )
                }
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
        // Amenities appear only when the list has entries, and no spacer follows them.
        if (viewState.amenities.isNotEmpty()) {
            DetailsSectionLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.screenHorizontal),
                title = stringResource(R.string.amenities),
                sectionContent = {
                    BulletListLayout(viewState.amenities)
                }
            )
        }
        // With a null price, the separator and the price row are left out together.
        viewState.price?.let {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            HorizontalSeparatorLine()
            // The vertical gap reuses the screen's horizontal spacing value.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.screenHorizontal))
            TitleValueEntryLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.screenHorizontal),
                title = it.title,
                value = it.value,
            )
        }
    }
}

/**
 * Placeholder blocks of fixed heights and fractional widths stand in for the content while the
 * view state is Loading.
 */
@Composable
private fun MidaZoDetailsLoadingLayout() {
    // Show shimmer animation for loading effect.
    Column {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .shimmer()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        Box(modifier = Modifier
            .fillMaxWidth(0.8f) // Simulate partial width
            .height(96.dp)
            .shimmer()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        Box(modifier = Modifier
            .fillMaxWidth(0.3f) // Simulate smaller width
            .height(56.dp)
            .shimmer()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        Box(modifier = Modifier
            .fillMaxWidth(0.6f) // Simulate another partial width block
            .height(76.dp)
            .shimmer()
        )
    }
}

/**
 * Renders each state from MidaZoDetailsViewStateProvider with the hold button disabled and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun MidaZoDetailsContentPreview(
    @PreviewParameter(MidaZoDetailsViewStateProvider::class) viewState: MidaZoDetailsViewState
) {
    // The preview passes holdEnabled false and no-op callbacks, so the button is drawn disabled
    // for every provided state.
    MidaZoDetailsContentLayout(
        viewState = viewState,
        holdEnabled = false,
        onPlayerCountSelected = {},
        onHoldClick = {}
    )
}
