/*
 * Backs a screen for choosing the feeds a post is published to. initData loads the facility's
 * feeds into locations and maps them to selectable items in uiState. onItemSelect toggles one
 * item, and onSaveClick either raises an error dialog or emits Done with the chosen Feed2 objects
 * through pendingEvent, which the screen clears with acknowledgeEvent. Saving relies on initData
 * having filled locations first.
 */
package com.evsara.admin.presentation.ui.feed.publish

import androidx.lifecycle.viewModelScope
import alerts.AlertUi
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import feed.Feed2
import feed.repository.FeedAdminRepository
import elroza.ElroZaLocationEvent
import elroza.ElroZaLocationInitData
import elroza.ElroZaLocationViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

@HiltViewModel
internal class ElroZaLocationViewModel @Inject constructor(
	private val feedAdminRepository: FeedAdminRepository
) : BaseSharedViewModel() {
	private val uiState = MutableStateFlow(createInitialState())
	/**
	 * Keeps the last event until acknowledgeEvent puts Initial back.
	 */
	private val pendingEvent = MutableStateFlow<ElroZaLocationEvent>(ElroZaLocationEvent.Initial)
	/**
	 * Raw feeds are kept so that onSaveClick can return whole Feed2 objects rather than bare ids.
	 */
	private var locations: List<Feed2> = emptyList()

	fun getUiState(): StateFlow<ElroZaLocationViewState> = uiState
	fun getPendingEvents(): StateFlow<ElroZaLocationEvent> = pendingEvent

	fun acknowledgeEvent() {
		viewModelScope.launch {
			pendingEvent.emit(ElroZaLocationEvent.Initial)
		}
	}

	fun createInitialState() = ElroZaLocationViewState(emptyList())

	fun initData(data: ElroZaLocationInitData) {
		runSafely(showLoading = true) {
			locations = feedAdminRepository.getFeeds(data.facilityId)

			val items = locations.map {
				ElroZaLocationViewState.Item(
					id = it.id,
					name = it.name,
					description = when (it.type) {
						Feed2.Type.FACILITY -> "App"
						Feed2.Type.AGGREGATOR -> "Aggregator"
					},
					isSelected = data.selectedFeedIds.contains(it.id)
				)
			}
			uiState.emit(ElroZaLocationViewState(items))
		}
	}

	fun onItemSelect(itemId: Int) {
		viewModelScope.launch {
			val state = uiState.value
			// Flips only the item with the matching id: with ids 1 and 2 both unselected,
			// selecting 2 marks only 2 as selected.
			val items = uiState.value.items.map {
				if (it.id == itemId) it.copy(isSelected = !it.isSelected) else it
			}
			uiState.emit(state.copy(items = items))
		}
	}

	fun onSaveClick() {
		viewModelScope.launch {
			val selected = uiState.value.items
				.filter { it.isSelected }
				.map { it.id }

			// An empty selection shows an error dialog and does not emit Done.
			if (selected.isEmpty()) {
				uiEventFlow.emit(
					DialogState.ErrorDialog(
						AlertUi(
							title = resourceProvider.getString(R.string.General_Error_Title),
							message = resourceProvider.getString(R.string.Feed_PublishLocation_Error)
						)
					)
				)
			}
			else {
				val selectedFeeds = locations.filter { selected.contains(it.id) }
				pendingEvent.emit(ElroZaLocationEvent.Done(selectedFeeds))
			}
		}
	}
}
