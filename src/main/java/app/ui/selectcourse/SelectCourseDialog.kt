/*
 * Shows a dialog that lists the view model's courses as one button each, plus a cancel button. It
 * collects three flows: the list state decides what is drawn, course events report a chosen
 * course, and UI events carry a refresh signal or an error alert. A tap goes to onItemSelected,
 * comes back as a CourseSelected event, is acknowledged, and only then reaches onCourseSelected.
 */
package app.ui.selectcourse

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ui.styles2.appColors
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel
import course.events.CourseEvent
import course.events.CourseListState
import dialog.DialogState
import ui.indicators.LoadingIndicator
import viewmodel.bindToLifecycle
import alerts.WarningAlert

@Composable
fun SelectCourseDialog(
    onCourseSelected: (courseId: Int) -> Unit,
    onDismiss: () -> Unit,
    model: SelectCourseViewModel = run {
        // The injected view model is tied to the current lifecycle owner
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<SelectCourseViewModel>().also { it.bindToLifecycle(lifecycleOwner) }
    },
) {
    val selectCourseViewModel = model

    val courseListState by selectCourseViewModel.courseListState.collectAsState()
    val courseEvent by selectCourseViewModel.courseEvents.collectAsState()
    val errorState by selectCourseViewModel.uiEvents.collectAsState()

    // Keyed on Unit, this runs once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        selectCourseViewModel.reloadData()
    }

    when (val listState = courseListState) {
        CourseListState.Loading -> {
            // While loading, the spinner appears only during a profile refresh; otherwise nothing
            // is drawn until the list arrives.
            if (errorState is DialogState.ProfileRefreshEvent) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(true, color = MaterialTheme.appColors.primary)
                }
            }
        }
        is CourseListState.Loaded ->
            ButtonsDialog(
                title = stringResource(R.string.SelectCourse_Title),
                buttons = listState.courses.map { course ->
                    AlertDialogButton(
                        text = course.title,
                        onClick = { selectCourseViewModel.onItemSelected(course) },
                    )
                },
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel),
                    onClick = onDismiss,
                ),
            )
    }

    val event = courseEvent
    // This check runs during composition, so it repeats on each recomposition for as long as
    // courseEvents still holds CourseSelected.
    when (event) {
        is CourseEvent.CourseSelected -> {
            // The event is acknowledged before the caller is notified.
            selectCourseViewModel.acknowledgeEvent()
            onCourseSelected(event.id)
        }
        else -> Unit
    }

    val generalEvent = errorState
    // An error alert is drawn next to whatever the list state shows, and dismissing it calls
    // acknowledgeGeneralEvent.
    when (generalEvent) {
        is DialogState.ErrorDialog ->
            WarningAlert(
                ui = generalEvent.alert,
                onDismiss = selectCourseViewModel::acknowledgeGeneralEvent,
            )
        else -> Unit
    }
}
