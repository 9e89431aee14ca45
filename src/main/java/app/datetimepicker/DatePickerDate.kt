package app.datetimepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.admin.R
import common.ui.buttons.TextButton
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import ui.styles2.ButtonColors
import ui.styles2.spacing

/** Epoch millis of the start of [year]-[month]-[day] (month 1-12) in the default time zone. */
fun toEpochMillis(year: Int, month: Int, day: Int): Long =
    LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * The date page of DateTimePickerScreen: a month calendar opened at [visibleDate], with days before
 * [minDateMillis] or after [maxDateMillis] not selectable. Next hands the picked day on as year,
 * month and day ([onDatePicked]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDate(
    visibleDate: Long,
    buttonStyle: ButtonColors.Colors,
    onDateSelected: (Long) -> Unit,
    minDateMillis: Long?,
    maxDateMillis: Long?,
    onDatePicked: (Int, Int, Int) -> Unit,
) {
    // The calendar works in UTC days: the local day of each bound is compared with the UTC day shown.
    fun localDay(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
    // The Material3 picker works in UTC midnights, so the local day of visibleDate is re-expressed
    // at 00:00 UTC: 23:30 local on 3 March stays 3 March instead of sliding to a neighbouring day.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = localDay(visibleDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // utcTimeMillis is the UTC midnight of a calendar cell, so reading it in UTC gives
                // that cell's day.
                val day = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                // Both bounds are inclusive, so the min and max days stay selectable; a null bound
                // leaves that side open.
                return (minDateMillis == null || !day.isBefore(localDay(minDateMillis))) &&
                    (maxDateMillis == null || !day.isAfter(localDay(maxDateMillis)))
            }
        },
    )
    Column {
        DatePicker(state = state, showModeToggle = false, title = null, headline = null)
        // Next stays disabled until a day is picked; the null check in onClick guards the same
        // case.
        TextButton(
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
            onClick = {
                val picked = state.selectedDateMillis ?: return@TextButton
                val day = Instant.ofEpochMilli(picked).atZone(ZoneOffset.UTC).toLocalDate()
                onDatePicked(day.year, day.monthValue, day.dayOfMonth)
            },
            text = stringResource(R.string.General_Next),
            colors = buttonStyle,
            enabled = state.selectedDateMillis != null,
        )
    }
}
