/*
 * Shows a scrollable list of location rows with checkboxes above a full-width Save button, and
 * connects that list to a view model. ElroZaLocationLayout draws rows from the view state it is
 * given and passes row taps (as the item id) and Save taps to its callbacks. ElroZaLocationScreen
 * starts the model with the init data and collects its UI state, pending event and dialog flows.
 * It passes model methods in as the layout callbacks, answers a Done event by handing the
 * selection to the caller, shows error dialogs and handles the back gesture.
 */
package feed.publish.location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.MaterialTheme
import androidx.activity.compose.BackHandler
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.publish.ElroZaLocationViewModel
import alerts.WarningAlert
import common.ui.buttons.TextButton
import ui.indicators.HorizontalSeparatorLine
import app.fullscreen.ScrollableToolbarScreen
import ui.styles2.buttonColors
import ui.styles2.appColors
import ui.styles2.appDimens
import feed2.FeedCheckboxItemLayout
import elroza.ElroZaLocationEvent
import elroza.ElroZaLocationInitData
import elroza.ElroZaLocationViewState
import dialog.DialogState
import feed.Feed2
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel

@Composable
fun ElroZaLocationLayout(
  viewState: ElroZaLocationViewState,
  onItemSelect: (id: Int) -> Unit,
  onSaveClick: () -> Unit
) {
  // The bottom bar holds only the Save button; its top and side padding both use
  // horizontalPadding, and its bottom padding uses the larger paddingLarge.
  ScrollableToolbarScreen(
    title = stringResource(id = R.string.Feed_PublishLocation_Title),
    bottomBar = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.background)
                .padding(
                    start = MaterialTheme.appDimens.horizontalPadding,
                    top = MaterialTheme.appDimens.horizontalPadding,
                    end = MaterialTheme.appDimens.horizontalPadding,
                    bottom = MaterialTheme.appDimens.paddingLarge
                ),
        ) {
          TextButton(
              modifier = Modifier.fillMaxWidth(),
              onClick = onSaveClick,
              text = stringResource(id = R.string.General_Save),
              colors = MaterialTheme.buttonColors.primary
          )
        }
    }
  ) {
    // The scaffold's insets (it) are added to the top and bottom padding so that the first and
    // last rows scroll clear of the toolbar and the bottom bar.
    LazyColumn(
      contentPadding = PaddingValues(
        start = MaterialTheme.appDimens.horizontalPadding,
        top = it.calculateTopPadding() + MaterialTheme.appDimens.paddingMedium,
        end = MaterialTheme.appDimens.horizontalPadding,
        bottom = it.calculateBottomPadding() + MaterialTheme.appDimens.paddingMedium
      ),
      verticalArrangement = Arrangement.spacedBy(MaterialTheme.appDimens.horizontalPadding),
    ) {
      // With key = null, rows are keyed by their position rather than by item id.
      items(
        items = viewState.items,
        key = null
      ) { item ->
        Column {
          // The row's checkbox shows item.isSelected, selected is always false, and a tap reports
          // only the item's id.
          FeedCheckboxItemLayout(
              title = item.name,
              subtitle = null,
              selected = false,
              checked = item.isSelected,
              onSelect = { onItemSelect(item.id) }
          )
          // Each row, the last one included, ends with a spacer and a separator line, on top of
          // the spacedBy gap between rows.
          Spacer(modifier = Modifier.height(MaterialTheme.appDimens.horizontalPadding))
          HorizontalSeparatorLine()
        }
      }
    }
  }
}

@Preview
@Composable
fun ElroZaLocationPreview(){
  // Preview with two hard-coded items, the first checked and the second unchecked, and no-op
  // callbacks.
  ElroZaLocationLayout(
      viewState = ElroZaLocationViewState(items = listOf(
          ElroZaLocationViewState.Item(
              id = 1,
              name = "Cedar Hollow Links",
              description = "App",
              isSelected = true
          ),
          ElroZaLocationViewState.Item(
              id = 2,
              name = "Stonebridge Fairways",
              description = "Aggregator",
              isSelected = false
          ),
      )),
      onItemSelect = {},
      onSaveClick = {}
  )
}

@Composable
internal fun ElroZaLocationScreen(
    data: ElroZaLocationInitData,
    onSelectItems: (List<Feed2>) -> Unit,
    onDismissRequest: () -> Unit,
    model: ElroZaLocationViewModel = injectViewModel()
) {

  // Initialize view model
  LaunchedEffect(key1 = data) {
    // Keyed on data, so initData runs on first composition and runs again whenever a different
    // data value arrives.
    model.initData(data)
  }

  // Get current view state
  val viewState by model.getUiState().collectAsState()

  // Handle events
  val event by model.getPendingEvents().collectAsState()

  // Handle dialogs
  val dialog by model.uiEvents.collectAsState()

  ElroZaLocationLayout(
    viewState = viewState,
    onItemSelect = model::onItemSelect,
    onSaveClick = model::onSaveClick
  )

  // The selection in the Done event is forwarded to onSelectItems before acknowledgeEvent is
  // called; all other events are ignored.
  when (val ev = event) {
    is ElroZaLocationEvent.Done -> {
      onSelectItems(ev.selectedIds)
      model.acknowledgeEvent()
    }
    else -> {}
  }

  // Only ErrorDialog produces a WarningAlert; dismissing it calls acknowledgeGeneralEvent, and
  // every other dialog state draws nothing.
  when(val d = dialog){
    is DialogState.ErrorDialog -> {
      WarningAlert(
        ui = d.alert,
        onDismiss = model::acknowledgeGeneralEvent
      )
    }
    else -> {}
  }

  // Back acknowledges the general event first and then calls onDismissRequest, without saving the
  // selection.
  BackHandler {
    model.acknowledgeGeneralEvent()
    onDismissRequest()
  }
}
