/*
 * Renders the admin list of driving-range flags and sends each user action on it to
 * SetDrivingRangesViewModel. SetDrivingRangesScreen collects three state flows from the model: the
 * list, the per-flag dialog and a general result event. It passes plain callbacks down to the
 * private composables, which only draw. A Data list becomes a lazy column with an add card first
 * and then one card per flag, while Empty shows the add card above shimmer placeholders. The
 * dialog state chooses a delete confirmation, the edit sheet or a one-shot jump to the location
 * screen; dismissals and the jump call acknowledgeEvent to clear it.
 */
package app.di.drivingranges

import alerts.WarningAlert
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ui.buttons.ImageButton
import app.ui.buttons.TextButtonWithIcons
import com.evsara.admin.R
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.transition.findActivity
import ui.indicators.shimmer
import app.gps.navigation.GpsNavigator
import com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel
import views.EditFlagScreen
import app.ui.models.DialogState
import app.ui.models.SolriNoItemViewData
import app.ui.models.ListState
import dialog.DialogState as ResultState
import app.fullscreen.TitleBarScreen
import androidx.compose.material3.Text
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appDimens
import ui.styles2.buttonDimens
import common.ui.buttons.TextButton
import ui.styles2.spacing
import gps.roundnavigation.CheckmarkLayout

/**
 * This card is shared by both list states, so the add action is reachable whether or not flags
 * have loaded.
 */
@Composable
private fun AddNewFlagLayout(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .border(2.dp, MaterialTheme.appColors.outline, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
            .padding(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted text column takes the leftover width, which keeps the button at the right
        // edge however long the strings are.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(id = R.string.SetSolriNo_NewFlagTitle), color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.appTypography.subtitle)
            Text(text = stringResource(id = R.string.SetSolriNo_NewFlagSubtitle), color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.appTypography.caption)
        }
        TextButton(text = stringResource(id = R.string.SetSolriNo_NewFlagBtn), onClick = onClick, dimens = MaterialTheme.buttonDimens.small)
    }

}

@Composable
private fun DrivingRangesContent(
    state: ListState,
    onAddClick: () -> Unit,
    onEditClick: (itemId: Int) -> Unit,
    onDeleteClick: (itemId: Int) -> Unit,
    onBack: () -> Unit,
) {
    // Only Data and Empty draw anything; any other list state leaves the screen blank, with no
    // title bar or back button.
    when (state) {
        is ListState.Data -> {
            // Data gives the title bar screen zero padding because FlagsLayout applies the toolbar
            // height as its own top content padding instead.
            TitleBarScreen(
                title = stringResource(id = R.string.SetSolriNo_Title),
                padding = PaddingValues(0.dp),
                onCloseClick = onBack
            ) {
                FlagsLayout(
                    items = state,
                    onAddClick = onAddClick,
                    onEditClick = onEditClick,
                    onDeleteClick = onDeleteClick,
                )
            }
        }


        is ListState.Empty -> {
            // Empty keeps TitleBarScreen's default padding and shows the add card over shimmer
            // placeholders rather than an empty message.
            TitleBarScreen(
                title = stringResource(id = R.string.SetSolriNo_Title),
                onCloseClick = onBack
            ) { LoadingLayout(onClick = onAddClick) }
        }

        else -> {}
    }

}

/**
 * One flag card. The left column holds the optional colour swatch with the name, a caption and a
 * coordinates row. The right row holds edit and delete buttons that report item.id to their
 * callbacks.
 */
@Composable
private fun FlagItemLayout(
    item: SolriNoItemViewData,
    onEditClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                2.dp,
                MaterialTheme.appColors.outline,
                RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius)
            )
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row {
                // The swatch and its 4dp gap appear only when the flag has a colour; when color is
                // null the name starts flush left.
                item.color?.let { color ->
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(Color(color), RoundedCornerShape(6.dp))
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = item.name,
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.subtitle
                )
            }
            Spacer(modifier = Modifier.height(1.dp))
            // The caption reuses the add card's subtitle string at 11sp and takes no text from the
            // item.
            Text(
                text = stringResource(R.string.SetSolriNo_NewFlagSubtitle),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.appTypography.caption.copy(fontSize = 11.sp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkmark and the coordinates-set label are drawn for every flag, whatever
                // the item holds.
                CheckmarkLayout(
                    modifier = Modifier.padding(end = MaterialTheme.spacing.small)
                )
                Text(
                    text = stringResource(id = R.string.SetSolriNo_CoordinatesSetLabel),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.body.copy(fontSize = 11.sp),
                    maxLines = 2
                )
            }
        }
        // The fixed gap keeps a long name or caption from running into the buttons, since the text
        // column is weighted to fill the rest.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The lambda is remembered with the item and the callback as keys. The button
            // therefore keeps the same onClick across recompositions and gets a new one when
            // either key changes, so the id it reports stays current.
            TextButtonWithIcons(
                onClick = remember(item, onEditClick) { { onEditClick(item.id) } },
                title = stringResource(id = R.string.SetSolriNo_EditFlagBtn),
                colors = MaterialTheme.buttonColors.secondary,
                dimensions = MaterialTheme.buttonDimens.small,
                paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium)
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
            // The delete button is square, sized to the small button height, and wired like edit,
            // reporting item.id to onDeleteClick.
            ImageButton(
                modifier = Modifier.size(MaterialTheme.buttonDimens.small.height),
                dimens = MaterialTheme.buttonDimens.small,
                colors = MaterialTheme.buttonColors.primary,
                onClick = remember(onDeleteClick, item) { { onDeleteClick(item.id) } },
                iconRes = R.drawable.delete_small
            )
        }
    }
}

@Composable
private fun FlagsLayout(
    items: ListState.Data,
    onAddClick: () -> Unit,
    onEditClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
) {

    // The top padding equals the toolbar height because DrivingRangesContent gives the title bar
    // screen zero padding for this state.
    LazyColumn(
        contentPadding = PaddingValues(
            top = MaterialTheme.appDimens.toolbarHeight,
            start = MaterialTheme.spacing.medium,
            end = MaterialTheme.spacing.medium,
            bottom = MaterialTheme.spacing.medium
        ),
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {

        // The add card is the first lazy item, so it scrolls away with the flags instead of
        // staying fixed.
        item {
            AddNewFlagLayout(onClick = onAddClick)
        }
        // items is called without a key, so Compose tracks these rows by their position in
        // items.items.
        items(items.items) { flag ->
            FlagItemLayout(
                item = flag,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick
            )
        }
    }
}

/**
 * Placeholder for the Empty state: the add card and three 87dp shimmer boxes, spaced with the same
 * small gap as the list cards.
 */
@Composable
private fun LoadingLayout(onClick: () -> Unit) {
    // The column scrolls, so the placeholders stay reachable when the screen is shorter than the
    // stack.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        AddNewFlagLayout(onClick = onClick)
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(87.dp)
            .shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(87.dp)
            .shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(87.dp)
            .shimmer())
    }
}

/**
 * Runs DrivingRangesContent once for each ListState that FlagListProvider yields, with no-op
 * callbacks, so no view model is needed.
 */
@Preview
@Composable
private fun SetDrivingRangesPreview(
    @PreviewParameter(FlagListProvider::class) state: ListState
) {
    DrivingRangesContent(
        state = state,
        onAddClick = {},
        onEditClick = {},
        onDeleteClick = {},
        onBack = {}
    )
}

/**
 * The model defaults to injectViewModel(), but a caller may pass one. scoringNavigator is used
 * only for the move to the location screen.
 */
@Composable
fun SetDrivingRangesScreen(
    scoringNavigator: GpsNavigator,
    model: SetDrivingRangesViewModel = injectViewModel(),
) {
    // Each collectAsState recomposes the screen when its flow emits. pages supplies the ListState
    // that DrivingRangesContent switches on.
    val listState by model.pages.collectAsState()
    val dialog by model.dialogState.collectAsState()
    // uiEvents is matched against dialog.DialogState, which is imported as ResultState because
    // app.ui.models.DialogState has the same simple name.
    val error by model.uiEvents.collectAsState()
    // findActivity may give null; onBack then uses safe calls, so a back tap does nothing.
    val activity = LocalContext.current.findActivity()

    // The list is always composed, and the dialog and alert blocks below are added to it rather
    // than replacing it.
    DrivingRangesContent(
        state = listState,
        onAddClick = model::onNewFlagClick,
        onEditClick = model::onEditFlagClick,
        onDeleteClick = model::onDeleteFlagClick,
        onBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
    )

    when (val state = dialog) {
        is DialogState.ConfirmDelete -> {
            // Yes passes the id held in the dialog state to deleteFlag, and its button shows
            // isLoading from that same state. No only clears the dialog through acknowledgeEvent.
            AlertDialog(
                title = stringResource(R.string.SetSolriNo_DeleteConfirmationTitle),
                description = stringResource(R.string.SetSolriNo_DeleteConfirmationDescription),
                confirmButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Yes),
                    isLoading = state.isLoading,
                    onClick = { model.deleteFlag(state.id) }
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_No),
                    onClick = model::acknowledgeEvent
                )
            )
        }
        is DialogState.EditFlag -> {
            // Name and colour changes go to the model as they happen. Done hands back state.data
            // as read in this composition, and dismissing clears the dialog.
            EditFlagScreen(
                data = state.data,
                onNameChange = model::onFlagNameChange,
                onColorChange = model::onFlagColorChange,
                onDoneClick = { model.onFlagEdited(state.data) },
                onDismiss = model::acknowledgeEvent
            )
        }
        is DialogState.ToSetLocation -> {
            // Navigation is a one-shot event, so the dialog state is cleared right away
            scoringNavigator.navigateToZalvaTec(state.id, 0)
            // Without this call, each recomposition that still reads ToSetLocation would call
            // navigateToZalvaTec again.
            model.acknowledgeEvent()
        }
        else -> {}
    }

    // An error and a finished action each show their alert until it is dismissed.
    when (val errorState = error) {
        is ResultState.ErrorDialog -> WarningAlert(ui = errorState.alert, onDismiss = model::acknowledgeGeneralEvent)
        is ResultState.Success -> WarningAlert(ui = errorState.alert, onDismiss = model::acknowledgeGeneralEvent)
        else -> {}
    }
}
