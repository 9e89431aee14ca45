/*
 * Shows an Android TimePicker in a bottom sheet and reports the chosen hour and minute to the
 * caller. FullTimePickerScreen owns the sheet's visibility and wraps TimePickerLayout, hiding the
 * sheet once a confirm has been reported. TimePickerLayout keeps the current selection in
 * remembered state: the embedded view writes to it on every change, and the confirm button reads
 * from it. When disabled, the picker is dimmed and covered by an overlay sized from the picker's
 * measured height.
 */
package app.datetimepicker

import android.widget.TimePicker
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.input.pointer.pointerInput
import com.evsara.admin.R
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.ButtonColors
import ui.styles2.appDimens
import ui.styles2.buttonColors
import common.ui.buttons.TextButton
import app.fullscreen.OnTopBottomSheetScreen

@Composable
@Preview
fun FullTimePickerPreview() {
    // Renders the sheet with the secondary button style and a confirm callback that ignores both
    // values.
    FullTimePickerScreen(
        MaterialTheme.buttonColors.secondary,
        onConfirmClick = { _, _ -> }
    )
}

@Composable
fun FullTimePickerScreen(
    buttonStyle: ButtonColors.Colors,
    onConfirmClick: (Int, Int) -> Unit,
    initialHour: Int? = null,
    initialMinute: Int? = null,
    confirmText: String? = stringResource(R.string.General_Confirm),
    title: String? = stringResource(R.string.General_Time),
    onTimeChanged: ((Int, Int) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Starts visible and is set to false only by the confirm wrapper below, so the sheet closes
    // itself after a confirm.
    val showSheet = remember { mutableStateOf(true) }
    OnTopBottomSheetScreen(
        title = title.orEmpty(),
        visible = showSheet,
        onDismiss = onDismiss,
        dismissOnBack = true
    ) {
        // The wrapper runs the caller's callback before hiding the sheet, so the caller sees the
        // selection while the sheet is still visible.
        TimePickerLayout(
            buttonStyle,
            onConfirmClick = { hour, minute ->
                onConfirmClick(hour, minute)
                showSheet.value = false
            },
            initialHour = initialHour,
            initialMinute = initialMinute,
            confirmText = confirmText,
            onTimeChanged = onTimeChanged
        )
    }
}

@Composable
fun TimePickerLayout(
    buttonStyle: ButtonColors.Colors,
    onConfirmClick: (Int, Int) -> Unit,
    initialHour: Int? = null,
    initialMinute: Int? = null,
    confirmText: String? = stringResource(R.string.General_Confirm),
    enabled: Boolean = true,
    onTimeChanged: ((Int, Int) -> Unit)? = null
) {
    // Holds the nullable hour and minute across recompositions; the view factory overwrites it
    // with the picker's actual values.
    val selected = remember { mutableStateOf(Pair(initialHour, initialMinute)) }
    // Measured picker height in pixels, 0 until the first layout pass, and used to size the
    // disabled overlay.
    var pickerHeight by remember { mutableStateOf(0) }

    Column {
        HorizontalSeparatorLine()
        Box {
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Dims the picker to 30% opacity while disabled.
                        alpha = if (enabled) 1.0f else 0.3f
                    }
                    .onGloballyPositioned { coordinates ->
                        pickerHeight = coordinates.size.height
                    },
                factory = { context ->
                    TimePicker(context).apply {
                        // The initial values are applied before the listener is attached, so
                        // setting them never invokes onTimeChanged.
                        initialHour?.let {
                            hour = it
                            selected.value = Pair(it, selected.value.second)
                        }
                        initialMinute?.let {
                            minute = it
                            selected.value = Pair(selected.value.first, it)
                        }
                        // The picker displays 12-hour time, but its listener still reports
                        // hourOfDay from 0 to 23, e.g. 2 PM arrives as 14.
                        setIs24HourView(false)
                        setOnTimeChangedListener { _, hourOfDay, minute ->
                            onTimeChanged?.invoke(hourOfDay, minute)
                            selected.value = Pair(hourOfDay, minute)
                        }
                        // When no initial values are given, this copies the picker's own starting
                        // time into selected. The factory runs once, so later changes to
                        // initialHour or initialMinute do not move the view.
                        selected.value = Pair(hour, minute)
                    }
                }
            )
            if (!enabled) {
                // Overlay of the picker's height that swallows input while disabled
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(with(LocalDensity.current) { pickerHeight.toDp() })
                        .pointerInput(Unit) {}
                        .semantics(mergeDescendants = true) {
                            // The accessibility click action reports itself handled without doing
                            // anything.
                            onClick { true }
                        }
                )
            }
        }
        HorizontalSeparatorLine()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.appDimens.paddingMedium)
        ) {
            // A missing hour or minute is sent as 0.
            TextButton(
                onClick = { onConfirmClick(selected.value.first ?: 0, selected.value.second ?: 0) },
                modifier = Modifier.fillMaxWidth(),
                text = confirmText.orEmpty(),
                colors = buttonStyle,
            )
        }
    }
}
