package ixvivio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.datetimepicker.TimePickerLayout
import app.status.DailyReminderViewState
import app.fullscreen.BottomSheetScreen
import com.evsara.admin.R
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing
import ui.styles2.buttonColors
import ui.colors.neutralColor

/**
 * DailyIxviVioScreen is a bottom sheet screen for setting daily reminders.
 * Users can enable daily reminders and set the time when they would like to receive them.
 * The time can be set using a time picker.

 * @param viewState the current state of the daily reminder, including whether it's enabled and the selected time
 * @param show a MutableState to control the visibility of the bottom sheet
 * @param onSetCheckedChange callback for when the user toggles the daily reminder switch
 * @param onTimeChange callback for when the user selects a new time for the reminder
 * @param onConfirmClick callback for when the user confirms the selected time
 * @param onDismiss callback for when the user dismisses the bottom sheet
 * @see TimePickerLayout for the time picker composable used in this screen
 */

@Composable
fun DailyIxviVioScreen(
    viewState: DailyReminderViewState,
    show: MutableState<Boolean>,
    onSetCheckedChange: (Boolean) -> Unit,
    onTimeChange: (Int, Int) -> Unit,
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = stringResource(id = R.string.daily_reminder)
    BottomSheetScreen(
        title = title,
        visible = show,
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    autoSizeText(
                        text = stringResource(id = R.string.daily_reminder_description),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.appTypography.body
                    )
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                    // The time text is shown as given by viewState and is not derived here from
                    // hour and minute.
                    autoSizeText(
                        text = viewState.timeText,
                        color = MaterialTheme.appColors.accent,
                        style = MaterialTheme.appTypography.body
                    )
                    // The weighted spacer takes all leftover width, pushing the switch to the far
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                // Checked state comes only from viewState, so the switch moves only after the
                // caller updates the state from onSetCheckedChange.
                Switch(
                    checked = viewState.isChecked,
                    onCheckedChange = onSetCheckedChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.appColors.accent,
                        checkedTrackColor = MaterialTheme.appColors.accent.copy(alpha = 0.6f),
                        uncheckedThumbColor = neutralColor,
                        uncheckedTrackColor = MaterialTheme.appColors.surface,
                        uncheckedBorderColor = Color.Transparent,
                    ),
                )
                }
                // The picker's own confirm values are dropped; the chosen time reaches the caller
                // only through onTimeChange, so the caller must keep it before onConfirmClick
                // runs.
                TimePickerLayout(
                    buttonStyle = MaterialTheme.buttonColors.secondary,
                    onConfirmClick = { _, _ -> onConfirmClick() },
                    initialHour = viewState.hour,
                    initialMinute = viewState.minute,

                    confirmText = stringResource(id = R.string.start),
                    enabled = viewState.isChecked,
                    onTimeChanged = onTimeChange
                )

            }
        }
    )
}

@Preview
@Composable
fun DailyReminderPreview() {
    // The time text must match hour and minute by hand, since the screen reads them separately,
    // e.g. 9 and 41 with "9:41 AM".
    val viewState = DailyReminderViewState(9, 41, true, "9:41 AM")
    // remember keeps the same visibility state across recompositions of the preview.
    val show = remember { mutableStateOf(true) }

    DailyIxviVioScreen(
        viewState = viewState,
        show = show,
        onSetCheckedChange = {},
        onTimeChange = { _, _ -> },
        onConfirmClick = { },
        onDismiss = {}
    )
}
