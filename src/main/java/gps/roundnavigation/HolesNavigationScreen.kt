/*
 * Builds a golf hole-navigation screen as a bottom-sheet scaffold, with
 * HolesNavigationSheetContent in the sheet and the caller's content underneath, covered by a
 * SheetScrim. The sheet's drag progress is mapped into sheetFraction. That one value scales the
 * sheet's corner radius, sets the scrim alpha and is passed to the sheet content. Hole and confirm
 * clicks collapse the sheet before calling the caller's callback, the header toggles the sheet,
 * and confirmEnable turning true expands it. A preview renders nine holes with hole 4 current.
 */
package gps.roundnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import golf.model.HoleNavigationViewData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import scrim.SheetScrim
import ui.styles2.appDimens

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HolesNavigationScreen(
    data: HoleNavigationViewData,
    buttonTitle: String,
    confirmEnable: Boolean,
    onPreviousHoleClick: () -> Unit,
    onNextHoleClick: () -> Unit,
    onHoleClick: (HoleNavigationViewData.Hole) -> Unit,
    onConfirmButtonClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Click lambdas cannot call the suspending expand and collapse directly, so they launch them
    // in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Shared by hole clicks, confirm and scrim dismiss. It returns as soon as the collapse is
    // launched, so the forwarded callback runs while the animation is still playing.
    val collapseSheet: () -> Unit = {
        coroutineScope.launch { sheetState.collapse() }
    }

    // The value that drives the sheet's corner radius, the scrim alpha and the sheet content.
    var sheetFraction by remember { mutableStateOf(0f) }
    // Starts as Expanded while the sheet starts Collapsed, so the mapping below inverts progress
    // until the first settle is recorded.
    var lastSheetValue by remember { mutableStateOf(BottomSheetValue.Expanded) }

    // Tracks the sheet's drag progress relative to the last settled state.
    LaunchedEffect(sheetState.progress) {
        // The effect is keyed on progress and restarts on each change. snapshotFlow emits the
        // current value at once, so every new progress passes through the mapping. Example: with
        // lastSheetValue Expanded, progress 0.25 gives a fraction of 0.75.
        snapshotFlow { sheetState.progress }
            .map { progress ->
                if (lastSheetValue == BottomSheetValue.Expanded) 1f - progress else progress
            }
            .distinctUntilChanged()
            .collectLatest { fraction ->
                sheetFraction = fraction
                // The comparison is exact, so currentValue is recorded only when the fraction
                // reaches exactly 1f. Storing it flips which branch of the mapping applies to the
                // next drag.
                if (fraction == 1f) {
                    lastSheetValue = sheetState.currentValue
                }
            }
    }

    // Only a change to true acts. A change to false leaves the sheet where it is, and so does
    // recomposing with the same value.
    LaunchedEffect(confirmEnable) {
        if (confirmEnable) {
            coroutineScope.launch { sheetState.expand() }
        }
    }

    // Corner rounding grows with the fraction: 0.5 gives half the theme radius, and 0 gives square
    // top corners.
    val cornerRadius = MaterialTheme.appDimens.sheetCornerRadius * sheetFraction

    BottomSheetScaffold(
        sheetContent = {
            HolesNavigationSheetContent(
                data = data,
                sheetFraction = sheetFraction,
                buttonTitle = buttonTitle,
                onPreviousHoleClick = onPreviousHoleClick,
                onNextHoleClick = onNextHoleClick,
                onHoleClick = { hole ->
                    collapseSheet()
                    onHoleClick(hole)
                },
                onConfirmButtonClick = {
                    collapseSheet()
                    onConfirmButtonClick()
                },
                onHeaderClick = {
                    coroutineScope.launch {
                        // Collapsed expands, and any other state collapses. The state is read
                        // inside the coroutine at the moment the header is tapped.
                        if (sheetState.isCollapsed) sheetState.expand() else sheetState.collapse()
                    }
                },
            )
        },
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        sheetPeekHeight = 100.dp,
    ) { paddingValues ->
        Box {
            // The scrim comes after the content in the Box, so it draws on top of it. It is shown
            // only while the sheet is expanded, and tapping it collapses the sheet.
            content(paddingValues)
            SheetScrim(
                alpha = sheetFraction,
                isVisible = sheetState.isExpanded,
                onDismiss = collapseSheet,
            )
        }
    }
}

/**
 * confirmEnable is false, so the preview opens with the sheet collapsed to its 100 dp peek height
 * instead of auto-expanding.
 */
@Preview
@Composable
fun HolesNavigationScreenPreview() {
    // Only hole 8 is marked completed, so the preview shows both completed and open holes with hole
    // 4 current.
    HolesNavigationScreen(
        data = HoleNavigationViewData(
            isPreviousEnabled = false,
            isNextEnabled = true,
            holeNumber = 4,
            selectedHoleNumber = 4,
            holes = listOf(
                HoleNavigationViewData.Hole(
                    id = 1,
                    number = 1,
                    isCompleted = false,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 2,
                    number = 2,
                    isCompleted = false,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 3,
                    number = 3,
                    isCompleted = false,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 4,
                    number = 4,
                    isCompleted = false,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 5,
                    number = 5,
                    isCompleted = false,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 6,
                    number = 6,
                    isCompleted = false,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 7,
                    number = 7,
                    isCompleted = false,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 8,
                    number = 8,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    id = 9,
                    number = 9,
                    isCompleted = false,
                    isSelected = false,
                )
            ),
        ),
        buttonTitle = "End Round",
        confirmEnable = false,
        onPreviousHoleClick = { },
        onNextHoleClick = { },
        onHoleClick = { },
        onConfirmButtonClick = { },
        content = { },
    )
}
