/*
 * Renders a CourseState.Data list as a dialog with a title, one button per venue labelled by its
 * name, and a cancel button. Tapping a venue hands it to onItemSelected, and cancel calls
 * onDismiss. The dialog stays composed for as long as the state passed in is Data.
 */
package app.scoring.course

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.course.CourseState
import app.course.Venue
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import localization.ResourceIds

/**
 * Shows nothing unless the state is Data, so Idle never opens the dialog.
 */
@Composable
fun SelectCourseAndDrivingRangesDialog(
    viewState: CourseState,
    onItemSelected: (item: Venue) -> Unit,
    onDismiss: () -> Unit
) {
    (viewState as? CourseState.Data)?.let {
        ButtonsDialog(
            title = stringResource(ResourceIds.DimenIds.selectCourseTitle),
            buttons = it.items.map { course ->
                AlertDialogButton(course.name, onClick = {
                    onItemSelected(course)
                })
            },
            dismissButton = AlertDialogButton(stringResource(ResourceIds.DimenIds.cancelLabel), onClick = {
                onDismiss()
            }),
        )
    }

}

/**
 * Same body as the function above; any state other than Data renders nothing, and an empty Data
 * list still shows the title and cancel button.
 */
@Composable
fun SelectCourseDialog(
    viewState: CourseState,
    onItemSelected: (item: Venue) -> Unit,
    onDismiss: () -> Unit
) {
    (viewState as? CourseState.Data)?.let {
        ButtonsDialog(
            title = stringResource(ResourceIds.DimenIds.selectCourseTitle),
            buttons = it.items.map { course ->
                AlertDialogButton(course.name, onClick = {
                    onItemSelected(course)
                })
            },
            dismissButton = AlertDialogButton(stringResource(ResourceIds.DimenIds.cancelLabel), onClick = {
                onDismiss()
            }),
        )
    }

}
