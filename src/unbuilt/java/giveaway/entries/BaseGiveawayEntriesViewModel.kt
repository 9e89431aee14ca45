package giveaway.entries

import analytics.events.AnalyticsEvent2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import alerts.AlertUi
import app.checkout.pricing.OrderPropertiesFactory
import app.checkout.pricing.OrderPropertiesHolder
import app.core.DateUtils
import app.dialog.DialogState
import app.giveaway2.GiveawayPaymentComplete
import app.giveaway3.DeliveryType
import app.giveaway3.Giveaway
import app.giveaway3.GiveawayEntry
import app.giveaway3.RedeemEntryRequest
import app.giveaway4.EntryItem
import app.giveaway4.GiveawayEvent
import app.giveaway4.GiveawayState
import app.host.HostEntityContextProvider
import app.resources.ResourceIds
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
     * Holds the balance read from yardsRepository in initData; it stays 0 until that load finishes
     * and is not reloaded after a redeem.
     */
    private var userEntryCount: Int = 0

    /**
     * Assigned only inside initData; onTermsClick and the redeem path read it, so they throw if
     * called before that load completes.
     */
    private lateinit var giveaway: Giveaway

    abstract fun getGiveawayId(): Int

    private val uiState = MutableStateFlow<GiveawayState>(GiveawayState.LoadingState)

    private val actions = MutableStateFlow<GiveawayEvent>(GiveawayEvent.IdleEvent)

    private var entryOptions = emptyList<GiveawayEntry>()

    /**
     * replay = 1 keeps the last analytics event, so a collector started in onStart after initData
     * has emitted still receives it.
     */
    private val eventChannel = MutableSharedFlow<AnalyticsEvent2>(replay = 1)

    private fun describeEntry(entry: GiveawayEntry): String {
        return if (entry.cashPrice != null) {
            resources.getString(ResourceIds.Strings.get_product)
        } else {
            resources.getFormattedString(
                ResourceIds.Strings.win_for_price,
                formatYardsPriceUseCase(entry.price, entry.cashPrice)
            )
        }
    }

    private fun initData() {
        barredSharedViewModelLaunch {
            giveaway = giveawayRepository.getGiveaway(getGiveawayId())
            userEntryCount = yardsRepository.getBalance()
            entryOptions = giveawayRepository.getEntries(getGiveawayId())
            hostEntityContextProvider.setHostEntityId(giveaway.hostedBy.id)
            hostEntityContextProvider.setHostEntityName(giveaway.hostedBy.name)
            // With no options there is nothing to select or show, so the screen closes instead of
            // emitting a ProductState.
            if (entryOptions.isEmpty()) {
                handleError(IllegalStateException("Giveaway entry options cannot be empty"))
                actions.emit(GiveawayEvent.CloseEvent)
                return@barredSharedViewModelLaunch
            }
            // Entries without a product image are preferred for the initial selection
            val entry0 = entryOptions
                .let { options ->
                    options.filter { it.productImage == null }.ifEmpty { options }
                }
                .firstOrNull { !it.isAvailable }
            uiState.emit(
                GiveawayState.ProductState(
                    giveaway.title,
                    giveaway.image,
                    entryOptions.map(::buildEntryItem),
                    entry0?.id,
                    entryOptions[0].cashPrice == null,
                    describeEntry(entryOptions[0]),
                    entry0 != null,
                )
            )
            eventChannel.emit(
                AnalyticsEvent2.Events.EntriesScreen(
                    analyticsDataHolder.properties,
                    entryOptions.size,
                    entryOptions.count { it.cashPrice != null },
                    entryOptions.count { it.productId != null }
                )
            )
        }
    }

    private fun buildEntryItem(entry: GiveawayEntry) =
        resources.getFormattedString(ResourceIds.Strings.need_more_buck, (entry.price - userEntryCount).toString()).takeIf {
            entry.price > userEntryCount
        }.let { text ->
            val formattedPrice = formatYardsPriceUseCase.invoke(entry.price, entry.cashPrice)
            if (entry.productImage != null) {
                EntryItem.ProductEntry(
                    giveaway_entry = entry.id,
                    entry_amount = formattedPrice,
                    button_title = entry.buttonTitle,
                    error = text,
                    errorLabel = entry.hasErrorLabel,
                    isAvailable = entry.isAvailable,
                    product_image = entry.productImage.orEmpty(),
                    product_name = entry.productName.orEmpty(),
                    giveaway_kind = entry.giveawayKind,
                    product_no = entry.productNo
                )
            } else {
                EntryItem.PlainEntry(
                    giveaway_entry = entry.id,
                    entry_amount = formattedPrice,
                    button_title = entry.buttonTitle,
                    error = text,
                    errorLabel = entry.hasErrorLabel,
                    isAvailable = entry.isAvailable,
                    analyticsText = entry.label
                )
            }
        }

    fun onEntrySelect(entryId: Int) {
        // Actions are ignored until initData has emitted a ProductState, since entryOptions and
        // selection live there.
        val currState = uiState.value as? GiveawayState.ProductState ?: return
        val selectedEntry = entryOptions.find { it.id == entryId } ?: return
        viewModelScope.launch {
            uiState.update {
                currState.copy(
                    selectedEntryId = entryId,
                    displayTerms = selectedEntry.cashPrice == null,
                    buttonTitle = describeEntry(selectedEntry)
                )
            }
        }
    }

    fun onPayClick() {
        val currState = uiState.value as? GiveawayState.ProductState ?: return
        val selectedOption = entryOptions.find { it.id == currState.selectedEntryId } ?: return
        // Only PurchaseLimitException is handled here, as a non-cancelable error dialog; returning
        // false leaves other failures to the default handling.
        barredSharedViewModelLaunch(launchContext, catchPredicate = { throwable ->
            if (throwable is PurchaseLimitException) {
                reportError(throwable)
                uiEventFlow.emit(
                    DialogState.ErrorDialog(AlertUi(throwable.resolveErrorMessage(), "", isCancelable = false))
                )
                true
            } else {
                false
            }
        }) {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            // Entries with a cash price go to checkout and need a productId; entries without one
            // are paid from the yards balance.
            if (selectedOption.cashPrice != null) {
                val product = selectedOption.productId
                    ?: throw IllegalStateException("Unable to checkout a giveaway with no product")
                actions.emit(
                    GiveawayEvent.ToCheckoutEvent(
                        giveawayId = getGiveawayId(),
                        productId = product,
                        giveawayEntryId = selectedOption.id
                    )
                )
                acknowledgeGeneralEvent()
            } else {
                // A balance equal to the price is enough. Example: balance 30, price 30 redeems;
                // price 31 shows the not-enough warning.
                val shouldRedeemYards = userEntryCount >= selectedOption.price
                if (shouldRedeemYards) {
                    // Analytics and the redeemed event below run only after this call returns; if
                    // it throws, neither is emitted.
                    giveawayRepository.redeemEntry(
                        RedeemEntryRequest(
                            giveaway_entry = selectedOption.id,
                            giveaway_id = getGiveawayId()
                        )
                    )
                } else {
                    actions.emit(GiveawayEvent.NotEnoughYardsEvent)
                    trackEvent(
                        AnalyticsEvent2.Events.NotEnoughYardsWarningEvent(
                            analyticsDataHolder.properties,
                            selectedOption.price,
                            userEntryCount
                        )
                    )
                    // Stops before the success analytics and the redeemed event, since nothing was
                    // redeemed.
                    return@barredSharedViewModelLaunch
                }
                val analyticsProps = OrderPropertiesFactory.createProperties(
                    analyticsDataHolder.properties,
                    selectedOption,
                    giveaway.entryCount,
                    DeliveryType.NONE
                )
                trackEvent(AnalyticsEvent2.Events.EntryCheckoutSuccessfully(analyticsProps))

                val giveawayPaymentComplete = GiveawayPaymentComplete(
                    label = selectedOption.label,
                    product_name = giveaway.title,
                    product_image = giveaway.image,
                    endDate = dateUtils.formatTimeOnly(giveaway.secondsLeft),
                    false,
                )

                actions.emit(GiveawayEvent.RedeemedEntriesEvent(giveawayPaymentComplete))
                acknowledgeGeneralEvent()
            }
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            actions.emit(GiveawayEvent.ViewTermsEvent(terms = giveaway.terms))
        }
    }

    fun onViewProductDetailsClicked(giveawayEntryProduct: EntryItem.ProductEntry) {
        viewModelScope.launch {
            actions.emit(GiveawayEvent.ViewProductDetailsEvent(giveawayEntryProduct))
        }
    }

    fun observeActions(): StateFlow<GiveawayEvent> {
        return actions
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    fun observeState(): StateFlow<GiveawayState> {
        return uiState
    }

    /**
     * Resets actions to IdleEvent so a StateFlow collector does not act on the same event again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            actions.emit(GiveawayEvent.IdleEvent)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        owner.lifecycleScope.launch {
            // Tracks a single (possibly replayed) analytics event per start
            eventChannel.take(1).collect {
                trackEvent(it)
            }
        }
    }
}
