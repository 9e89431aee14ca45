/*
 * Shows a two-page bottom sheet: a date page first, then a time page, switched by showTimePicker.
 * Four remembered states are shared with small handler objects. On the date page,
 * DateSelectedHandler or DatePickedHandler writes dateMillis and flips to the time page. On the
 * time page, TimeStateUpdater records each hour and minute change, and TimePickedHandler joins
 * them with dateMillis, passes the result to onConfirmClick, and closes the sheet only if it
 * returns true. The header back button flips back without clearing either state.
 */
package app.datetimepicker

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.fullscreen.BottomSheetScreen
import com.evsara.admin.R
import ui.styles2.ButtonColors
import ui.styles2.buttonColors
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

@Composable
fun DateTimePickerScreen(
    initialDateMillis: Long,
    buttonStyle: ButtonColors.Colors,
    onConfirmClick: (Long) -> Boolean,
    minDateMillis: Long? = null,
    maxDateMillis: Long? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // Holds the chosen day; its hour and minute are replaced on confirm.
    val dateMillis = remember {
        mutableStateOf(initialDateMillis)
    }
    // Seeds the time page from initialDateMillis, dropping seconds and milliseconds, using the
    // zone offset in force at that date.
    val time = remember {
        mutableStateOf(
            LocalDateTime.ofEpochSecond(
                initialDateMillis / 1000,
                0,
                ZoneId.systemDefault().rules.getOffset(Instant.ofEpochMilli(initialDateMillis))
            ).run {
                // With an offset of +01:00 and an instant of 08:30:45 UTC, this yields 9 to 30.
                this.hour to this.minute
            }
        )
    }
    val showTimePicker = remember {
        mutableStateOf(false)
    }
    // Passed to BottomSheetScreen; only a confirm accepted by onConfirmClick sets it to false.
    val isVisible = remember {
        mutableStateOf(true)
    }

    val title = stringResource(
        if (showTimePicker.value) R.string.General_Time else R.string.General_Date
    )
    
    BottomSheetScreen(
        title = title,
        header = {
            // While the time picker is shown, this button goes back to the date picker
            if (showTimePicker.value) {
                IconButton(
                    onClick = remember {
                        ResetVisibilityAction(showTimePicker)
                    }
                ) {
                    DateTimePickerSingletons.lambda()
                }
            }
        },
        visible = isVisible,
        onDismiss = onDismiss,
    ) {
        if (showTimePicker.value) {
            // Read from state, so a trip back to the date page and forward again reopens with the
            // last edited time.
            val hour = time.value.first
            val minute = time.value.second
            TimePickerLayout(
                buttonStyle = buttonStyle,
                onConfirmClick = remember(onConfirmClick) {
                    TimePickedHandler(
                        onConfirmClick, isVisible, dateMillis
                    )
                },
                initialHour = hour,
                initialMinute = minute,
                onTimeChanged = remember {
                    TimeStateUpdater(time)
                }
            )
        } else {
            // The date page reopens on the last picked date, not on initialDateMillis.
            val visibleDate = dateMillis.value
            DatePickerDate(visibleDate = visibleDate,
                buttonStyle = buttonStyle,
                onDateSelected = remember {
                    DateSelectedHandler(dateMillis, showTimePicker)
                },
                minDateMillis = minDateMillis,
                maxDateMillis = maxDateMillis,
                onDatePicked = remember {
                    DatePickedHandler(dateMillis, showTimePicker)
                })
        }
    }

}

@Preview
@Composable
fun DateTimePickerPreview() {
    DateTimePickerScreen(1674769200000L, MaterialTheme.buttonColors.secondary, AlwaysTrueLongPredicate)
}
