/*
 * Drives a giveaway entries screen: on create it loads the giveaway, the user's yards balance and
 * the entry options, then publishes one Data state that lists every entry and preselects one.
 * Selection and payment read back that Data state and the cached entryOptions, so they do nothing
 * until loading has finished. One-off navigation goes through the actions StateFlow and stays
 * there until acknowledgeEvent resets it to Idle. The screen-view analytics event is parked in a
 * replaying shared flow and tracked from onStart, so the owner's lifecycle decides when it is
 * sent.
 */
package giveaway.entries

import analytics.events.AnalyticsEvent2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import alerts.AlertUi
import app.checkout.pricing.OrderPropertiesFactory
import app.checkout.pricing.OrderPropertiesHolder
import app.core.TimeFormatter as DateUtils
import dialog.DialogState
import app.giveaway2.GiveawayPaymentComplete
import app.giveaway3.DeliveryType
import app.giveaway3.Giveaway
import app.giveaway3.GiveawayEntry
import app.giveaway3.GiveawayOrderRequest
import app.giveaway4.EntryItem
import app.giveaway4.GiveawayEvent
import app.giveaway4.GiveawayState
import host.HostEntityContextProvider
import localization.ResourceIds
import app.yards.repository.YardsRepository
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException
import giveaway.repository.GiveawayRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel
import yards2.FormatYardsPriceUseCase

abstract class BaseGiveawayEntriesViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val yardsRepository: YardsRepository,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: DateUtils,
    private val analyticsDataHolder: OrderPropertiesHolder,
) : BaseSharedViewModel() {

    /**
     * The user's yards balance from yardsRepository, checked against each entry's cost for
     * warnings and redemption.
     */
    private var userEntryCount: Int = 0

    /**
     * Set only by initData, so onTermsClick and the redeem path need loading to have finished
     * first.
     */
    private lateinit var giveaway: Giveaway

    abstract fun getGiveawayId(): Int

    private val uiState = MutableStateFlow<GiveawayState>(GiveawayState.Loading)

    private val actions = MutableStateFlow<GiveawayEvent>(GiveawayEvent.Idle)

    private var entryOptions = emptyList<GiveawayEntry>()

    /**
     * replay = 1 keeps the last screen event, so a collector started after initData still receives
     * it.
     */
    private val eventChannel = MutableSharedFlow<AnalyticsEvent2>(replay = 1)

    /**
     * Dollar-priced entries get a fixed product label, while yards-only entries get the formatted
     * yards price.
     */
    private fun describeEntry(entry: GiveawayEntry): String {
        return if (entry.dollarPrice != null) {
            resourceProvider.getString(ResourceIds.Strings.get_product)
        } else {
            resourceProvider.getFormattedString(
                ResourceIds.Strings.win_for_price,
                formatYardsPriceUseCase.formatYardsPrice(entry.cost, entry.dollarPrice)
            )
        }
    }

    private fun initData() {
        // The giveaway is fetched before the host entity is set, because the host id and name come
        // from it.
        runSafely {
            giveaway = giveawayRepository.fetchGiveaway(getGiveawayId())
            userEntryCount = yardsRepository.getBalance()
            entryOptions = giveawayRepository.getEntries(getGiveawayId())
            hostEntityContextProvider.setHostEntityId(giveaway.hostedBy.id)
            hostEntityContextProvider.setHostEntityName(giveaway.hostedBy.name)
            // With no options there is nothing to select or show, so the screen closes instead of
            // emitting a Data state.
            if (entryOptions.isEmpty()) {
                handleError(IllegalStateException("Giveaway entry options cannot be empty"))
                actions.emit(GiveawayEvent.Close)
                return@runSafely
            }
            // Entries without a product image are preferred for the initial selection
            val entry0 = entryOptions
                .let { options ->
                    options.filter { it.presentationAsset == null }.ifEmpty { options }
                }
                .firstOrNull { !it.isSoldOut }
            // The arguments are title, image, items, selected id, whether terms show (yards-only
            // entry), button text, and a flag that is true only when an initial entry was found.
            uiState.emit(
                GiveawayState.Data(
                    giveaway.title,
                    giveaway.image,
                    entryOptions.map(::buildEntryItem),
                    entry0?.redemptionId,
                    (entry0 ?: entryOptions[0]).dollarPrice == null,
                    describeEntry(entry0 ?: entryOptions[0]),
                    entry0 != null,
                )
            )
            // Counts sent are all options, those with a dollar price and those with a product id.
            eventChannel.emit(
                AnalyticsEvent2.Events.EntriesScreen(
                    analyticsDataHolder.properties,
                    entryOptions.size,
                    entryOptions.count { it.dollarPrice != null },
                    entryOptions.count { it.productId != null }
                )
            )
        }
    }

    /**
     * The warning text exists only when the entry costs more than the balance. For example, cost
     * 500 and balance 320 gives a "need more" text with 180, and that same non-null text disables
     * the item.
     */
    private fun buildEntryItem(entry: GiveawayEntry) =
        resourceProvider.getFormattedString(ResourceIds.Strings.need_more_buck, (entry.cost - userEntryCount).toString()).takeIf {
            entry.cost > userEntryCount
        }.let { text ->
            val formattedPrice = formatYardsPriceUseCase.formatYardsPrice(entry.cost, entry.dollarPrice)
            // An entry with a presentation asset becomes a Product item with images and details.
            // Any other entry becomes a plain Entry item.
            if (entry.presentationAsset != null) {
                EntryItem.Product(
                    id = entry.redemptionId,
                    price = formattedPrice,
                    image = entry.presentationAsset,
                    warning = text,
                    isDisabled = text != null,
                    isSoldOut = entry.isSoldOut,
                    productImagesUrls = entry.images,
                    productName = entry.productName.orEmpty(),
                    productDetails = entry.productDescription.orEmpty(),
                    entryCount = entry.entryCount
                )
            } else {
                EntryItem.Entry(
                    id = entry.redemptionId,
                    price = formattedPrice,
                    image = entry.presentationAsset,
                    warning = text,
                    isDisabled = text != null,
                    isSoldOut = entry.isSoldOut,
                    title = entry.title
                )
            }
        }

    fun onEntrySelect(entryId: Int) {
        // Actions are ignored until initData has emitted a Data state, since entryOptions and
        // selection live there.
        val currState = uiState.value as? GiveawayState.Data ?: return
        // Ids not in the loaded options are ignored.
        val selectedEntry = entryOptions.find { it.redemptionId == entryId } ?: return
        viewModelScope.launch {
            uiState.update {
                // The new state is copied from the Data state read when the method was called.
                currState.copy(
                    selectedEntryId = entryId,
                    displayTerms = selectedEntry.dollarPrice == null,
                    buttonTitle = describeEntry(selectedEntry)
                )
            }
        }
    }

    fun onPayClick() {
        val currState = uiState.value as? GiveawayState.Data ?: return
        val selectedOption = entryOptions.find { it.redemptionId == currState.selectedEntryId } ?: return
        // The handler returns true only for PurchaseLimitException, after showing a close-only
        // error dialog. Any other throwable returns false.
        runSafely(errorHandled = { throwable ->
            if (throwable is PurchaseLimitException) {
                handleError(throwable)
                uiEventFlow.emit(
                    DialogState.ErrorDialog(AlertUi(resolveErrorMessage(throwable), "", showCloseButtonOnly = true))
                )
                true
            } else {
                false
            }
        }) {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            // Dollar-priced entries go to checkout instead of spending yards, and they must carry
            // a product id or the block throws.
            if (selectedOption.dollarPrice != null) {
                val product = selectedOption.productId
                    ?: throw IllegalStateException("Unable to checkout a giveaway with no product")
                actions.emit(
                    GiveawayEvent.ToCheckout(
                        giveawayId = getGiveawayId(),
                        productId = product,
                        redemptionId = selectedOption.redemptionId
                    )
                )
                acknowledgeGeneralEvent()
            } else {
                // The balance must cover the cost. Balance 500 and cost 500 redeems, while 499
                // takes the not-enough branch.
                val shouldRedeemYards = userEntryCount >= selectedOption.cost
                if (shouldRedeemYards) {
                    giveawayRepository.redeemEntry(
                        GiveawayOrderRequest(
                            redemptionId = selectedOption.redemptionId,
                            giveawayId = getGiveawayId()
                        )
                    )
                } else {
                    // The not-enough branch ends the block early, so no redeem request, success
                    // analytics or completion event follows.
                    actions.emit(GiveawayEvent.NotEnoughYards)
                    trackEvent(
                        AnalyticsEvent2.Events.NotEnoughYardsWarning(
                            analyticsDataHolder.properties,
                            selectedOption.cost,
                            userEntryCount
                        )
                    )
                    return@runSafely
                }
                // Success analytics are built only after redeemEntry returns, so a failed redeem
                // tracks nothing.
                val analyticsProps = OrderPropertiesFactory.instance.createProperties(
                    analyticsDataHolder.properties,
                    selectedOption,
                    giveaway.entryCount,
                    DeliveryType.NONE
                )
                trackEvent(AnalyticsEvent2.Events.EntryCheckoutSuccessfully(analyticsProps))

                // The completion summary uses time left formatted from the giveaway's remaining
                // seconds.
                val giveawayPaymentComplete = GiveawayPaymentComplete(
                    entryTitle = selectedOption.title,
                    giveawayTitle = giveaway.title,
                    giveawayImage = giveaway.image,
                    timeLeft = dateUtils.formatTimeOnly(giveaway.secondsLeft),
                    false,
                )

                actions.emit(GiveawayEvent.RedeemedEntries(giveawayPaymentComplete))
                acknowledgeGeneralEvent()
            }
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            actions.emit(GiveawayEvent.ViewTerms(value = giveaway.terms))
        }
    }

    fun onViewProductDetailsClicked(giveawayEntryProduct: EntryItem.Product) {
        viewModelScope.launch {
            actions.emit(GiveawayEvent.ViewProductDetails(giveawayEntryProduct))
        }
    }

    /**
     * Being a StateFlow, it replays the last event to new collectors and skips an emit equal to
     * the current value, which is why events are reset to Idle.
     */
    fun observeActions(): StateFlow<GiveawayEvent> {
        return actions
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Loading starts each time onCreate runs.
        initData()
    }

    fun observeState(): StateFlow<GiveawayState> {
        return uiState
    }

    /**
     * The screen should call this after handling a navigation event, so that event is not
     * delivered again on re-collection.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            actions.emit(GiveawayEvent.Idle)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The collector runs in the owner's scope, ends with it, and waits if initData has not
        // emitted yet.
        owner.lifecycleScope.launch {
            // Tracks a single (possibly replayed) analytics event per start
            eventChannel.take(1).collect {
                trackEvent(it)
            }
        }
    }
}
