/*
 * Loads the marketing links for the facility id taken from saved state and turns them into
 * dropdown items with readable names. It exposes screen state and one-off events as StateFlows.
 * The state starts as Loading and becomes Empty or Content. The copy, selection and open handlers
 * act only while the state is Content. An emitted event stays current until acknowledgeEvent sets
 * it back to Idle.
 */
package com.evsara.admin.presentation.ui.marketing.links

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.unread.MarketingLink
import app.info.InfoService
import feed.LinkType
import inject.ResourceProvider
import dropdown.DropDownItem
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import integration.repository.IntegrationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import links.MarketingLinksEvent
import links.MarketingLinksUiState
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

/**
 * Displays a selection of marketing links that can be opened or copied.
 */
@HiltViewModel
class MarketingLinksViewModel @Inject constructor(
    private val integrationRepository: IntegrationRepository,
    private val hostRepository: InfoService,
    private val internalResourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : BaseSharedViewModel() {

    // the facility id is stored as a string in the saved state
    val facilityId: Int = savedStateHandle.requireSavedValue<String>("facilityId").toInt()

    private val _uiState = MutableStateFlow<MarketingLinksUiState>(MarketingLinksUiState.Loading)
    val uiState: StateFlow<MarketingLinksUiState>
        get() = _uiState

    /**
     * Because this is a StateFlow, the last event stays as the value until it is reset, so
     * collectors can see it again until it is acknowledged.
     */
    private val _events = MutableStateFlow<MarketingLinksEvent>(MarketingLinksEvent.Idle)
    val events: StateFlow<MarketingLinksEvent>
        get() = _events

    /**
     * This keeps the fetched order, because each dropdown item id is an index into this list and
     * is used to look up the URL.
     */
    private var links: List<MarketingLink> = emptyList()

    init {
        initData()
    }

    /**
     * For example, three links give items with ids 0, 1 and 2, and the Content state starts at
     * index 0 with the first link's URL and isCopied false.
     */
    private fun initData() = runSafely {
        // get marketing links
        links = integrationRepository.getLinks(facilityId)

        // if there are no links, set the state to empty and return
        if (links.isEmpty()) {
            _uiState.emit(MarketingLinksUiState.Empty)
            return@runSafely
        }

        // create a list of drop down items
        val items = links.mapIndexed { index, link ->
            DropDownItem(index, getDisplayName(link.type))
        }

        // select default item
        val url = links.first().url

        // emit content state
        _uiState.emit(MarketingLinksUiState.Content(items, 0, url, false))
    }

    /**
     * The view should call this after handling an event so that the same event is not handled
     * again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(MarketingLinksEvent.Idle)
        }
    }


    /**
     * Only BRASAVIO_RELOAD makes a repository call, to put the facility's course name into the
     * string; any type not listed gets the generic unknown name.
     */
    private suspend fun getDisplayName(type: LinkType): String {
        return when (type) {
            LinkType.TEE_TIMES -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_VelleVex)
            LinkType.DAILY_DEALS -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_Deals)
            LinkType.BRASAVIO_RELOAD -> {
                val hostInfo = hostRepository.getCourseInfo(facilityId, false)
                internalResourceProvider.getFormattedString(
                    R.string.MarketingLinks_LinkName_BrasaVioReload,
                    hostInfo.brasaVioName
                )
            }

            LinkType.ADD_BUDDY -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_AddBuddy)
            LinkType.POST_SCORE -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_PostScore)
            LinkType.HOW_TO_EARN_YARDS -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_HowToEarnYards)
            LinkType.YARDS_STORE -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_YardsStore)
            LinkType.SPIN_THE_WHEEL -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_SpinWheel)
            else -> internalResourceProvider.getString(R.string.MarketingLinks_LinkName_Unknown)
        }
    }

    fun onCopyClick() {
        // The updated state is built from this snapshot, so isCopied is set on the Content values
        // read at click time.
        val state = _uiState.value as? MarketingLinksUiState.Content ?: return

        runSafely {
            // emit copy event
            _events.emit(MarketingLinksEvent.Copy(state.url))

            // update state
            _uiState.emit(state.copy( isCopied = true))
        }
    }

    /**
     * indexOf matches by equality and gives -1 if the item is not in the list. The URL comes from
     * item.id, so id 2 selects links[2].url, and the copied flag is cleared for the new link.
     */
    fun onItemSelectionChange(item: DropDownItem) {
        val state = _uiState.value as? MarketingLinksUiState.Content ?: return

        runSafely {

            _uiState.emit(
                state.copy(
                    selectedIndex = state.items.indexOf(item),
                    url = links[item.id].url,
                    isCopied = false
                )
            )


        }
    }

    /**
     * This opens whichever URL the Content state holds, which is the first link until the
     * selection changes.
     */
    fun onLinkClick() {
        val state = _uiState.value as? MarketingLinksUiState.Content ?: return
        viewModelScope.launch {
            _events.emit(MarketingLinksEvent.OpenUrl( state.url))
        }
    }
}
