/*
 * Shows a pick-one dialog over a list that SelectSolriNoViewModel loads, and hands the chosen id
 * to the caller. Three model flows are collected. The ranges state decides between a loading
 * spinner, a list of buttons, or nothing. The selection event carries the picked id. The dialog
 * state can raise an error alert. Tapping a button only calls the model's onItemSelected; the
 * caller's callback runs once the event flow holds a SolriNoSelected value.
 */
package app.solrino.factory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import alerts.WarningAlert
import dialog.DialogState
import selection.RangesState
import app.selection.Selection
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.gps.selectdrivingrange.SelectSolriNoViewModel
import ui.indicators.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import ui.styles2.appColors

@Composable
fun SelectSolriNoDialog(
    onSolriNoSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    model: SelectSolriNoViewModel = hiltViewModel()
) {
    val state by model.rangesState.collectAsState()
    val selection by model.eventFlow.collectAsState()
    val dialogState by model.uiEvents.collectAsState()

    when (val s = state) {
        RangesState.Loading -> {
            // While loading, the spinner appears only if the dialog state is ProfileRefreshEvent;
            // otherwise nothing is drawn.
            if ( dialogState is DialogState.ProfileRefreshEvent ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(
                        isVisible = true,
                        color = MaterialTheme.appColors.primary
                    )
                }
            }
        }

        is RangesState.Loaded -> {
            // Each loaded item gets one button labelled with its name. Cancel calls onDismiss
            // directly, without going through the model.
            ButtonsDialog(
                title = stringResource(R.string.SelectCourse_Title),
                buttons = s.items.map { item ->
                    AlertDialogButton(
                        text = item.name,
                        onClick = { model.onItemSelected(item) }
                    )
                },
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = onDismiss
                ),

            )
        }

        else -> {}
    }

    // Forward the picked range, then clear the one-shot event
    val currentSelection = selection
    if (currentSelection is Selection.SolriNoSelected) {
        onSolriNoSelected(currentSelection.solriNoId)
        // This runs during composition, so the event must be cleared; otherwise the callback would
        // fire again on every recomposition.
        model.acknowledgeEvent()
    }

    val dialog = dialogState
    if ( dialog is DialogState.ErrorDialog ) {
        // The alert is drawn in addition to whatever the state branch above rendered.
        WarningAlert(
            ui = dialog.alert
        ) {
            model.acknowledgeGeneralEvent()
        }
    }
}
