/*
 * Shows screen content beneath a bottom sheet that holds hole navigation, starting collapsed at a
 * 100dp peek height. The sheet can be expanded by its own expand button or when the caller sets
 * shouldExpand. Choosing a hole, confirming or opening the scorecard collapses it. One expansion
 * fraction from sheetProgress drives the sheet's corner radius, the layout weight passed to
 * RoundNavigationLayout and the scrim's alpha, so all three change together while the sheet moves.
 */
package app.scoring.summary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue.Collapsed
import androidx.compose.material.BottomSheetValue.Expanded
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.holes.ui.HoleNavigation
import app.holes.ui.HoleNavigation.Hole
import kotlinx.coroutines.launch
import scrim.SheetScrim
import scoring.round.views.RoundNavigationLayout
import ui.styles2.appDimens

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HolesNavigationScreen(
    data: HoleNavigation,
    buttonTitle: String,
    shouldExpand: Boolean,
    onPreviousHoleClick: () -> Unit,
    onNextHoleClick: () -> Unit,
    onHoleClick: (Hole) -> Unit,
    onConfirmButtonClick: () -> Unit,
    onViewScorecardClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The sheet state is remembered, so it survives recomposition; only the coroutines below
    // change it.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(initialValue = Collapsed),
    )
    val scope = rememberCoroutineScope()
    // collapse() suspends, so it runs in a coroutine. The hole, confirm and scorecard clicks and
    // the scrim's dismiss all use this one lambda. Each click starts the collapse and then calls
    // the caller's callback at once, without waiting for the animation to finish.
    val onBottomSheetDismissRequest: () -> Unit = {
        scope.launch { scaffoldState.bottomSheetState.collapse() }
    }
    val sheetProgress = scaffoldState.bottomSheetState.sheetProgress()

    // Keyed on shouldExpand, so it reruns only when the flag changes. A change to true expands the
    // sheet. A change to false does nothing, so the caller cannot collapse the sheet through this
    // flag.
    LaunchedEffect(shouldExpand) {
        // Launching in the remembered scope, not the effect's own coroutine, means a later key
        // change does not cancel an expansion already in progress.
        if (shouldExpand) scope.launch { scaffoldState.bottomSheetState.expand() }
    }
    // The corner radius grows with the sheet. Half-expanded gives half of cornerRadius, and
    // collapsed gives 0dp, which makes square corners.
    val contentPadding = MaterialTheme.appDimens.cornerRadius * sheetProgress
    BottomSheetScaffold(
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            RoundNavigationLayout(
                data = data,
                weight = sheetProgress,
                confirmButtonTitle = buttonTitle,
                onPreviousClick = onPreviousHoleClick,
                onNextClick = onNextHoleClick,
                onHoleClick = { hole ->
                    onBottomSheetDismissRequest()
                    onHoleClick(hole)
                },
                onConfirmButtonClick = {
                    onBottomSheetDismissRequest()
                    onConfirmButtonClick()
                },
                onExpandClick = { scope.launch { scaffoldState.bottomSheetState.expand() } },
                onViewScorecardClick = {
                    onBottomSheetDismissRequest()
                    onViewScorecardClick()
                },
            )
        },
        sheetPeekHeight = 100.dp,
        sheetShape = RoundedCornerShape(
            topStart = contentPadding,
            topEnd = contentPadding,
        ),
        scaffoldState = scaffoldState,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            content(it)
            // The scrim is declared after the content, so it draws on top of it. Its alpha fades
            // with the sheet, and it is only visible once the sheet reports it is expanded.
            SheetScrim(
                alpha = sheetProgress,
                isVisible = scaffoldState.bottomSheetState.isExpanded,
                onDismiss = onBottomSheetDismissRequest,
            )
        }
    }
}

// How far the sheet is expanded, from 0 (collapsed) to 1 (expanded); progress runs from the current value towards the target.
@OptIn(ExperimentalMaterialApi::class)
fun BottomSheetState.sheetProgress(): Float = when {
    // When current and target agree and progress sits at either end, the sheet is at rest. The
    // result is pinned to its end, whichever of 0 or 1 progress happens to report.
    targetValue == Expanded && currentValue == Expanded && (progress == 1f || progress == 0f) -> 1f
    targetValue == Collapsed && currentValue == Collapsed && (progress == 1f || progress == 0f) -> 0f
    // The sheet is leaving Expanded, so progress measures distance travelled towards Collapsed.
    // For example, a progress of 0.3 gives 0.7.
    currentValue == Expanded -> 1f - progress
    else -> progress
}

/**
 * Preview of the collapsed sheet with nine completed holes, a warning on hole 8 and Next disabled.
 */
@Preview
@Composable
private fun HolesNavigationScreenPreview() {
    HolesNavigationScreen(
        data = HoleNavigation(
            isPreviousEnabled = true,
            isNextEnabled = false,
            holeNumber = 1,
            selectedHole = 4,
            holes = listOf(
                Hole(id = 1, number = 1, isCompleted = true, isSelected = false, hasWarning = false),
                Hole(id = 2, number = 2, isCompleted = true, isSelected = false, hasWarning = false),
                Hole(id = 3, number = 3, isCompleted = true, isSelected = false, hasWarning = false),
                Hole(id = 4, number = 4, isCompleted = true, isSelected = false, hasWarning = false),
                Hole(id = 5, number = 5, isCompleted = true, isSelected = false, hasWarning = false),
                Hole(id = 6, number = 6, isCompleted = true, isSelected = false, hasWarning = false),
                Hole(id = 7, number = 7, isCompleted = true, isSelected = false, hasWarning = false),
                Hole(id = 8, number = 8, isCompleted = true, isSelected = false, hasWarning = true),
                Hole(id = 9, number = 9, isCompleted = true, isSelected = false, hasWarning = false),
            ),
        ),
        buttonTitle = "End Round",
        shouldExpand = false,
        onPreviousHoleClick = {},
        onNextHoleClick = {},
        onHoleClick = {},
        onConfirmButtonClick = {},
        onViewScorecardClick = {},
        content = {},
    )
}
