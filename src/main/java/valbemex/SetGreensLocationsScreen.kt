/*
 * Renders an admin screen for a course's holes, listing each hole's map markers (spots, pins and
 * photos) with actions to set coordinates, edit names, set pin text, manage photos or delete.
 * SetGreensLocationsScreen collects three flows from the view model: the screen state, a single
 * pending SpotAction and a general dialog state. It hands plain callbacks to stateless content
 * composables. The pending action decides which overlay is shown or which navigation runs. Each
 * overlay or navigation ends by calling the view model's acknowledgeEvent, and alerts end with
 * acknowledgeGeneralEvent, so the view model can clear the pending value.
 */
package valbemex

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel
import golf.model.HoleNavigationViewData
import golf.model.MapMarker as HolePropertyViewData
import golf.model.NameState
import golf.model.SpotAction
import golf.model.SpotsScreenState
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.gps.navigation.GpsNavigator
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import common.ui.buttons.ImageButton
import common.ui.buttons.TextButton
import app.ui.buttons.TextButtonWithIcons
import app.ui.image2.NetworkImage
import app.texts.autoSizeText as AutosizeText
import app.fullscreen.TitleBarScreen
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.indicators.roundedShimmer
import gps.pinplacement.NewSpotNameScreen
import gps.pinplacement.PinPlacementBottomSheet
import gps.roundnavigation.CheckmarkLayout
import gps.roundnavigation.HolesNavigationScreen
import palette.warningAlertColor
import app.transition.findActivity
import dialog.DialogState
import alerts.WarningAlert
import androidx.compose.ui.tooling.preview.Preview

@Composable
internal fun SetGreensLocationsScreen(
    scoringNavigator: GpsNavigator,
    model: SetGreensLocationsViewModel = injectViewModel(),
) {
    // The three collected flows are independent, so the content, a pending action overlay and an
    // alert can all be on screen at once.
    val state by model.getUiState().collectAsState()
    val spotAction by model.getPendingAction().collectAsState()
    val dialogState by model.uiEvents.collectAsState()
    // findActivity can return null, so the back and finish callbacks use safe calls and do nothing
    // when no activity is found.
    val activity = LocalContext.current.findActivity()
    // The finish button is enabled only while the pending action is HolesOverviewState. Any other
    // pending action, or none, leaves it disabled.
    val isExpanded = spotAction is SpotAction.HolesOverviewState
    // Both onBack and onFinish only dispatch a system back press. Finishing does not call the view
    // model.
    GreensLocationsContent(
        state = state, isOverviewExpanded = isExpanded,
        onBack = { activity?.onBackPressedDispatcher?.onBackPressed() },
        onPreviousHole = { model.onPreviousHoleClick() }, onNextHole = { model.onNextHoleClick() },
        onHoleClick = { model.onHoleClick(it) },
        onFinish = { activity?.onBackPressedDispatcher?.onBackPressed() },
        onNewSpot = { model.onNewSpotClick() }, onItemClick = model::onItemClick,
        onSetPinPlacement = { model.onSetPinPlacementClick() },
        onDeleteSpot = { model.onDeleteSpotClick(it) },
    )
    // The navigation branches run during composition, so each one calls acknowledgeEvent right
    // after navigating. If the action stayed pending, every recomposition would call the navigator
    // again. SetMapLocation and SetNewSpotLocation lead to the same navigateToFenveTix call with
    // the action's course and hole ids.
    when (val spotActionCall = spotAction) {
        is SpotAction.SetMapLocation ->
            scoringNavigator.navigateToFenveTix(spotActionCall.courseId, 0, spotActionCall.holeId).also { model.acknowledgeEvent() }

        is SpotAction.AddOrEditSpot ->
            NewSpotNameScreen(data = spotActionCall.data, onDoneClick = { model.onSpotNameSet(spotActionCall.id) }, onNameChange = { model.onSpotNameChange(it) }, onDismiss = { model.acknowledgeEvent() })

        is SpotAction.SetNewSpotLocation ->
            scoringNavigator.navigateToFenveTix(spotActionCall.courseId, 0, spotActionCall.holeId).also { model.acknowledgeEvent() }

        is SpotAction.ConfirmDelete -> AlertDialog(
            title = stringResource(id = R.string.ManageGps_SetHoles_DeleteConfirmationTitle), description = spotActionCall.text,
            confirmButton = AlertDialogButton(text = stringResource(id = R.string.General_Yes), isLoading = spotActionCall.isLoading, onClick = model::deleteSpot),
            dismissButton = AlertDialogButton(text = stringResource(id = R.string.General_No), onClick = { model.acknowledgeEvent() }),
        )

        is SpotAction.SetPinPlacement -> PinPlacementBottomSheet(spotActionCall.data, onSaveClick = { model.savePinPlacement(it) }, onDismiss = { model.acknowledgeEvent() })
        is SpotAction.EditPhotos -> { scoringNavigator.navigateToHolePhotos(spotActionCall.courseId, 0, spotActionCall.holeId).also { model.acknowledgeEvent() } }

        else -> {}
    }
    // Error and success alerts are driven by a separate flow (uiEvents), so one can appear on
    // top of a pending spot action dialog or bottom sheet.
    when (val dialog = dialogState) {
        is DialogState.ErrorDialog -> WarningAlert(ui = dialog.alert) { model.acknowledgeGeneralEvent() }
        is DialogState.Success -> WarningAlert(ui = dialog.alert) { model.acknowledgeGeneralEvent() }
        else -> {}
    }
}

/**
 * Turns the screen state into layout. For Content, the hole navigation wrapper owns the previous,
 * next and hole selection controls and the finish button, and the spots list is drawn inside a
 * title bar as its content. The padding that the wrapper supplies is passed down so the list
 * clears its chrome. Only the Content and Empty states draw anything.
 */
@Composable
private fun GreensLocationsContent(
    state: SpotsScreenState, isOverviewExpanded: Boolean,
    onBack: () -> Unit, onPreviousHole: () -> Unit, onNextHole: () -> Unit,
    onHoleClick: (HoleNavigationViewData.Hole) -> Unit, onFinish: () -> Unit, onNewSpot: () -> Unit,
    onItemClick: (HolePropertyViewData) -> Unit,
    onSetPinPlacement: (HolePropertyViewData) -> Unit,
    onDeleteSpot: (HolePropertyViewData) -> Unit,
) {
    when (state) {
        is SpotsScreenState.Content ->
            HolesNavigationScreen(
                state.navigation,
                buttonTitle = stringResource(R.string.ManageGps_SetHoles_FinishBtn),
                confirmEnable = isOverviewExpanded,
                onPreviousHoleClick = onPreviousHole,
                onNextHoleClick = onNextHole, onHoleClick = onHoleClick, onConfirmButtonClick = onFinish,
                content = { paddingValues ->
                    TitleBarScreen(
                        title = state.title,
                        padding = PaddingValues(0.dp),
                        backgroundColor = MaterialTheme.appColors.background,
                        onCloseClick = onBack,
                    ) { SpotsLayout(paddingValues, state, onNewSpot, onItemClick, onSetPinPlacement, onDeleteSpot) }
                },
            )

        // With no content yet, the title comes from a fixed string resource and the body is the
        // shimmer placeholder. Any other state renders nothing.
        SpotsScreenState.Empty -> TitleBarScreen(title = stringResource(R.string.ManageGps_SetHoles_Title), onCloseClick = onBack) { LoadingLayout() }

        else -> {}
    }
}

@Composable
private fun SpotsLayout(
    paddingValues: PaddingValues,
    state: SpotsScreenState.Content,
    onNewSpot: () -> Unit,
    onItemClick: (HolePropertyViewData) -> Unit,
    onSetPinPlacement: (HolePropertyViewData) -> Unit,
    onDeleteSpot: (HolePropertyViewData) -> Unit,
) {
    // The top inset adds the header height to the wrapper's top padding, so the first row starts
    // below the header rather than under it. The bottom adds medium spacing beyond the wrapper's
    // inset.
    LazyColumn(
        state = rememberLazyListState(),
        contentPadding = PaddingValues(
            start = MaterialTheme.spacing.medium,
            top = paddingValues.calculateTopPadding() + MaterialTheme.appDimens.headerHeight,
            end = MaterialTheme.spacing.medium,
            bottom = paddingValues.calculateBottomPadding() + MaterialTheme.spacing.medium,
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    ) {
        // When supportsNewSpot is set, the new spot button is the first list item, above all
        // markers.
        if (state.supportsNewSpot) {
            item {
                TextButton(
                    text = stringResource(R.string.Map_NewSpotTitle), onClick = onNewSpot
                )
            }
        }
        // The details argument receives the marker's title here, the same value that
        // PropertyLayout also shows as the heading.
        items(state.spots) { item -> PropertyLayout(item, item.title, onItemClick, onSetPinPlacement, onDeleteSpot) }
    }
}

/**
 * Draws one bordered card per marker. The left side has an optional thumbnail plus the title,
 * details and coordinate status. The right side holds the action buttons, which vary by marker
 * type. Each click lambda is remembered, keyed on the marker and callback, so the buttons get the
 * same lambda instance across recompositions until either key changes.
 */
@Composable
private fun PropertyLayout(
    property: HolePropertyViewData,
    details: String,
    onButtonClick: (HolePropertyViewData) -> Unit,
    onSetPinPlacement: (HolePropertyViewData) -> Unit,
    onDeleteSpot: (HolePropertyViewData) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, MaterialTheme.appColors.outline, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail appears only for a Photo with a non-null URL. The smart cast on photoUrl
        // lets it be passed as non-null, and the 8 dp spacer appears only with the image.
        if (property is HolePropertyViewData.Photo && property.photoUrl != null) {
            NetworkImage(modifier = Modifier.size(48.dp), url = property.photoUrl, shape = RoundedCornerShape(10.dp))
            Spacer(Modifier.width(8.dp))
        }
        // Weight 1f gives the text column all width left after the thumbnail and the action
        // buttons, so long titles shrink or wrap instead of pushing the buttons out.
        Column(Modifier.weight(1f)) {
            AutosizeText(property.title, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.appTypography.title)
            Spacer(Modifier.height(1.dp))
            AutosizeText(details, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.appTypography.body.copy(fontSize = 11.sp))
            Spacer(Modifier.height(5.dp))
            CoordinatesStatusLayout(property.status)
        }
        Spacer(Modifier.width(MaterialTheme.spacing.medium))
        Row {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SetActionLayout(property, remember(property, onButtonClick) { { onButtonClick(property) } })
                    // This draws a delete button only for a Spot. Other marker types get nothing
                    // from this call.
                    DeleteActionLayout(property, remember(onDeleteSpot, property) { { onDeleteSpot(property) } })
                }
                // Only a Pin gets the extra text button. Its label is "update" once isTextSet is
                // true and "set" otherwise.
                if (property is HolePropertyViewData.Pin) {
                    Spacer(Modifier.height(MaterialTheme.spacing.medium))
                    TextButtonWithIcons(
                        onClick = remember(property, onSetPinPlacement) { { onSetPinPlacement(property) } },
                        title = stringResource(if (property.isTextSet) R.string.ManageGps_SetHoles_UpdateTextBtn else R.string.ManageGps_SetHoles_SetTextBtn),
                        colors = MaterialTheme.buttonColors.secondary,
                        dimensions = MaterialTheme.buttonDimens.small,
                    )
                }
            }
            // A Pin's delete button sits outside the action column, to its right, and appears only
            // while isVisible is true. A Spot's delete button is the inline one above, so no
            // marker shows both.
            if (property is HolePropertyViewData.Pin && property.isVisible) {
                DeleteButton(remember(onDeleteSpot, property) { { onDeleteSpot(property) } })
            }
        }
    }
}

@Composable
private fun SetActionLayout(property: HolePropertyViewData, onButtonClick: () -> Unit) {
    // A Spot gets the edit label and a Photo gets the photos label. Any other marker gets "set
    // coordinates" while its status is NotSet and "update coordinates" for any other status.
    val actionResId = when (property) {
        is HolePropertyViewData.Spot -> R.string.ManageGps_SetHoles_EditBtn
        is HolePropertyViewData.Photo -> R.string.ManageGps_SetHoles_SetPhotosBtn
        else -> if (property.status is NameState.NotSet) R.string.ManageGps_SetHoles_SetCoordinatesBtn else R.string.ManageGps_SetHoles_UpdateCoordinatesBtn
    }
    TextButton(
        text = stringResource(id = actionResId), onClick = onButtonClick,
        colors = MaterialTheme.buttonColors.secondary,
        dimens = MaterialTheme.buttonDimens.small,
        paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
    )
}

@Composable
private fun DeleteActionLayout(property: HolePropertyViewData, onDeleteClick: () -> Unit) {
    if (property is HolePropertyViewData.Spot) DeleteButton(onDeleteClick)
}

@Composable
private fun DeleteButton(onDeleteClick: () -> Unit) {
    // The leading spacer is part of the button, so it separates the button from whatever precedes
    // it in each place where it is used.
    Spacer(Modifier.width(MaterialTheme.spacing.small))
    // The width and height are both set to the small button height, which makes the icon button
    // square and level with the small text buttons beside it.
    ImageButton(
        modifier = Modifier.size(MaterialTheme.buttonDimens.small.height),
        onClick = onDeleteClick,
        iconRes = R.drawable.delete_small,
        colors = MaterialTheme.buttonColors.primary,
        dimens = MaterialTheme.buttonDimens.small,
    )
}

/**
 * The provider supplies the screen states. The overview flag is false, so the finish button shows
 * as disabled, and all nine callbacks are no-ops.
 */
@Preview
@Composable
private fun GreensLocationsPreview(
    @PreviewParameter(SetGreensPreviewProvider::class) state: SpotsScreenState,
) {
    GreensLocationsContent(state, false, {}, {}, {}, {}, {}, {}, {}, {}, {})
}

/**
 * The icon shows progress: none for NotSet, a plain checkmark for Named and a warning-colored
 * checkmark for Outdated. The status title is always drawn, in up to two lines.
 */
@Composable
private fun CoordinatesStatusLayout(status: NameState) = Row(verticalAlignment = Alignment.CenterVertically) {
    when (status) {
        is NameState.NotSet -> Unit
        is NameState.Named -> CheckmarkLayout(modifier = Modifier.padding(end = MaterialTheme.spacing.small))
        is NameState.Outdated -> CheckmarkLayout(modifier = Modifier.padding(end = MaterialTheme.spacing.small), color = warningAlertColor)
        else -> Unit
    }
    AutosizeText(status.title, color = MaterialTheme.appColors.textPrimary, maxLines = 2, style = MaterialTheme.appTypography.caption.copy(fontSize = 11.sp))
}

/**
 * The placeholder is shown while no content exists. It is five shimmer boxes of 66, 116, 80, 80
 * and 80 dp with small gaps, in a scroll container so they stay reachable on short screens.
 */
@Composable
internal fun LoadingLayout() = Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
    Box(modifier = Modifier.fillMaxWidth().height(66.dp).roundedShimmer())
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    Box(modifier = Modifier.fillMaxWidth().height(116.dp).roundedShimmer())
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    Box(modifier = Modifier.fillMaxWidth().height(80.dp).roundedShimmer())
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    Box(modifier = Modifier.fillMaxWidth().height(80.dp).roundedShimmer())
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    Box(modifier = Modifier.fillMaxWidth().height(80.dp).roundedShimmer())
}
