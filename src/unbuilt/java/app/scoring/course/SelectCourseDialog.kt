package app.scoring.course

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.course.CourseState
import app.course.Venue
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import resources.ResourceIds

/**
 * Shows nothing unless the state is Loaded, so Idle never opens the dialog.
 */
@Composable
fun SelectCourseAndDrivingRangesDialog(
    viewState: CourseState,
    onItemSelected: (item: Venue) -> Unit,
    onDismiss: () -> Unit
) {
    (viewState as? CourseState.Loaded)?.let {
        ButtonsDialog(
            title = stringResource(ResourceIds.DimenIds.selectCourseTitle),
            buttons = it.items.map { course ->
                AlertDialogButton(course.name) {
                    // Hands back the Venue itself, so the caller can tell a course from a driving
                    // range.
                    onItemSelected(course)
                }
            },
            cancelButton = AlertDialogButton(stringResource(ResourceIds.DimenIds.cancelLabel)) {
                onDismiss()
            },
        )
    }

}

/**
 * Same dialog as above; which list it shows depends only on the state passed in.
 */
@Composable
fun SelectCourseDialog(
    viewState: CourseState,
    onItemSelected: (item: Venue) -> Unit,
    onDismiss: () -> Unit
) {
    (viewState as? CourseState.Loaded)?.let {
        ButtonsDialog(
            title = stringResource(ResourceIds.DimenIds.selectCourseTitle),
            buttons = it.items.map { course ->
                AlertDialogButton(course.name) {
                    onItemSelected(course)
                }
            },
            cancelButton = AlertDialogButton(stringResource(ResourceIds.DimenIds.cancelLabel)) {
                onDismiss()
            },
        )
    }

}
