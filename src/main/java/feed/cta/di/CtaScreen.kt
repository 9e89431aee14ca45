/*
 * Draws the call-to-action rows from the view model's uiState and turns each value of its events
 * flow into a dialog or a one-time navigation. A row click only calls onItemSelect; whatever opens
 * next is decided by the event read back through events. The name and URL dialogs hold controlled
 * fields: each keystroke goes to the model, and the text shown is what the current event carries.
 * A dialog stays composed for as long as its event is held, so its buttons end it through
 * acknowledgeEvent or a model call.
 */
package feed.cta.di

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callback.Callbacks
import app.calltoaction.CallToActionEvent
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.cta.FeedCallToActionViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import feed.navigation.ChangeListener

/**
 * The call to action of the post being written: the destinations its button can open, with the
 * chosen one marked. A date row asks for the date, the giveaway row opens the giveaway picker, the
 * link row asks for the button's name and then its URL; a chosen button closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ctaScreen(
    navigator: ChangeListener,
    commonNavigator: Callbacks,
    model: FeedCallToActionViewModel = injectViewModel(),
) {
    // Both flows are collected as Compose state, so a new list or a new event recomposes the
    // screen; the list and the event handling below read them independently.
    val state by model.uiState.collectAsState()
    val event by model.events.collectAsState()

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Back calls onReject directly and does not tell the model.
        TextButton(onClick = { commonNavigator.onReject() }) { Text(stringResource(R.string.General_Back)) }
        LazyColumn {
            // The index is compared with selectedItemPosition to tint the chosen row; a position
            // no row has, such as -1, tints none.
            itemsIndexed(state.items) { index, item ->
                Column(
                    Modifier.fillMaxWidth()
                        .background(if (index == state.selectedItemPosition) Color(0x1A2E7D32) else Color.Transparent)
                        .clickable { model.onItemSelect(item) }
                        .padding(vertical = 8.dp),
                ) {
                    Text(item.title)
                    item.description?.let { Text(it) }
                }
            }
        }
    }

    // Each case either runs once in a LaunchedEffect keyed on the event or draws a dialog while
    // the event is held. The name and URL dialogs pass each other's value along (the URL to
    // onButtonNameAdded, the button name to onUrlAdded), so both values travel together between
    // the two steps.
    when (val current = event) {
        CallToActionEvent.DismissAction -> LaunchedEffect(current) {
            // Acknowledged before onAccept inside an effect keyed on this event, so the exit runs
            // once per event value and not on every recomposition.
            model.acknowledgeEvent()
            commonNavigator.onAccept()
        }
        is CallToActionEvent.SelectGiveawayAction -> LaunchedEffect(current) {
            model.acknowledgeEvent()
            navigator.onValueChanged(current.value)
        }
        is CallToActionEvent.SelectDateAction -> {
            // The picker starts on the event's date and keeps its own selection while the dialog
            // is composed.
            val picker = rememberDatePickerState(initialSelectedDateMillis = current.dateMillis)
            // Confirm falls back to the starting date when nothing is selected and clamps to the
            // event's range: with min 1000 and max 5000, a pick of 6000 is sent as 5000. coerceIn
            // throws if minDateMillis is greater than maxDateMillis.
            DatePickerDialog(
                onDismissRequest = model::acknowledgeEvent,
                confirmButton = {
                    TextButton(onClick = {
                        val picked = picker.selectedDateMillis ?: current.dateMillis
                        model.onDateSelected(current.type, picked.coerceIn(current.minDateMillis, current.maxDateMillis))
                    }) { Text(stringResource(R.string.Ok)) }
                },
                dismissButton = { TextButton(onClick = model::acknowledgeEvent) { Text(stringResource(R.string.General_Cancel)) } },
            ) { DatePicker(state = picker) }
        }
        is CallToActionEvent.NameButtonAction -> AlertDialog(
            onDismissRequest = model::acknowledgeEvent,
            title = { Text(stringResource(R.string.Feed_CallToAction_ButtonNameTitle)) },
            text = { OutlinedTextField(value = current.buttonName.value, onValueChange = model::onButtonNameChange) },
            confirmButton = {
                TextButton(
                    onClick = { model.onButtonNameAdded(current.buttonName.value, current.url) },
                    enabled = current.buttonName.value.isNotBlank(),
                ) { Text(stringResource(R.string.Ok)) }
            },
            dismissButton = { TextButton(onClick = model::acknowledgeEvent) { Text(stringResource(R.string.General_Cancel)) } },
        )
        is CallToActionEvent.AddUrlAction -> AlertDialog(
            onDismissRequest = model::acknowledgeEvent,
            title = { Text(stringResource(R.string.Feed_CallToAction_UrlTitle)) },
            text = {
                Column {
                    // The field shows the event's url value, so typed text appears only once the
                    // model emits an event with the new value; an error text, when present, also
                    // disables confirm.
                    OutlinedTextField(value = current.url.value, onValueChange = model::onUrlChange)
                    current.url.error?.let { Text(it) }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { model.onUrlAdded(current.url.value, current.buttonName) },
                    enabled = current.url.error == null,
                ) { Text(stringResource(R.string.Ok)) }
            },
            dismissButton = { TextButton(onClick = model::acknowledgeEvent) { Text(stringResource(R.string.General_Cancel)) } },
        )
        // RefreshAction draws nothing and starts no effect.
        CallToActionEvent.RefreshAction -> Unit
    }
}
