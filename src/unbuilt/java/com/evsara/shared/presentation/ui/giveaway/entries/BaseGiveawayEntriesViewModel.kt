/*
 * Backs the giveaway entries screen: when the observed lifecycle is created it loads the giveaway,
 * the yards balance and the entry options, then publishes a Content state with a default
 * selection. It reports a failure instead when the entry list is empty. Screen state goes out
 * through a StateFlow, while one-off navigation goes through a separate actions StateFlow that is
 * reset with AcknowledgeEvent. The load analytics event is buffered and tracked on onStart.
 * onPayClick routes the selected entry three ways: a paid entry goes to product purchase, an
 * affordable yards entry is entered and then opens payment, and otherwise an insufficient-yards
 * action is sent. The selection and payment handlers do nothing until loading has produced
 * Content.
 */
package com.evsara.shared.presentation.ui.giveaway.entries

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import entryanalytics.AnalyticsDataHolder
import entryanalytics.GiveawayAnalytics

import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException

import datetime.DateUtils

import dialog.DialogData

import effects.UiEffect

import kotlinx.coroutines.launch

import resources.SharedRes

import entriesui.EntriesAction
import entriesui.EntriesState
import entriesui.EntryItem

import yards.YardsRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

import pricing.FormatYardsPriceUseCase

import giveawaydata.GiveawayRepository

import giveawaymodels.DeliveryType
import giveawaymodels.EnterEntryRequest
import giveawaymodels.Giveaway
import giveawaymodels.GiveawayEntry

import analytics.AnalyticsEvent

import hostcontext.HostEntityContextProvider

import payment.PaymentDetails

/**
 * Base shared ViewModel for the Giveaway Entries screen.
 */
public abstract class BaseGiveawayEntriesViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val yardsRepository: YardsRepository,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: DateUtils,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseSharedViewModel(),
    DefaultLifecycleObserver {
    /**
     * Supplied by subclasses; used for both repository loads and every navigation payload that
     * names the giveaway.
     */
    public abstract val giveawayId: Int

    /**
     * Assigned only inside initData, so onPayClick and onTermsClick rely on loading having reached
     * this assignment.
     */
    private lateinit var giveaway: Giveaway
    /**
     * Stays 0 until loaded, so before that every entry with a positive yardsCost counts as
     * unaffordable.
     */
    private var yardsBalance = 0
    private var entries: List<GiveawayEntry> = emptyList()

    private val mutableState = MutableStateFlow<EntriesState>(
        EntriesState.Loading,
    )
    public val state: StateFlow<EntriesState>
        get() = mutableState

    /**
     * Being a StateFlow, an action equal to the current value would not be re-delivered, so
     * emitting AcknowledgeEvent after handling lets the same action fire again.
     */
    private val mutableActions = MutableStateFlow<EntriesAction>(EntriesAction.AcknowledgeEvent)
    public val actions: StateFlow<EntriesAction>
        get() = mutableActions

    /**
     * replay = 1 keeps the Loaded event until onStart collects it, even when loading finishes
     * before the screen starts.
     */
    private val analyticsEvents = MutableSharedFlow<AnalyticsEvent>(replay = 1)

    private fun initData() {
        runSafely {
            giveaway = giveawayRepository.getGiveaway(giveawayId)
            yardsBalance = yardsRepository.getYardsBalance()
            entries = giveawayRepository.getEntries(giveawayId)

            // Set host entity context
            hostEntityContextProvider.setEntityId(giveaway.host.id)
            hostEntityContextProvider.setEntityType(giveaway.host.type)

            // With no options, the run branch reports the error and returns early, so the Loaded
            // analytics event is never emitted.
            entries.takeIf { it.isNotEmpty() }
                ?.let { otherOptions ->
                    val selectedEntryId = otherOptions
                        .filter { it.productName == null } // Make sure yards options come before products if there are both
                        .ifEmpty { otherOptions }
                        .firstOrNull { !it.isSoldOut() }
                        ?.id
                    // Default selection prefers options without a productName, or all options if
                    // every one has a product, and takes the first that is not sold out. For
                    // [product A, yards B sold out, yards C] this picks C; for [product A, yards B
                    // sold out] it yields null because A was filtered out. With null, canContinue
                    // is false and price fields fall back to the first option.
                    mutableState.emit(
                        EntriesState.Content(
                            title = giveaway.title,
                            subtitle = giveaway.subtitle,
                            entries = otherOptions.map { it.toEntryItem() },
                            selectedEntryId = selectedEntryId,
                            isYardsOnly = (otherOptions.firstOrNull { it.id == selectedEntryId } ?: otherOptions[0]).price == null,
                            priceText = (otherOptions.firstOrNull { it.id == selectedEntryId } ?: otherOptions[0]).priceTextFor(),
                            canContinue = selectedEntryId != null,
                        ),
                    )
                } ?: run {
                processError(
                    IllegalStateException("Giveaway entry options cannot be empty"),
                )
                mutableActions.emit(EntriesAction.DataLoadFailed)
                return@runSafely
            }
            // These counts are entries with a non-null price and entries with a non-null
            // productId.
            analyticsEvents.emit(
                AnalyticsEvent.GiveawayEntries.Loaded(
                    data = analyticsDataHolder.data,
                    totalVariants = entries.size,
                    yardsVariants = entries.count { it.price != null },
                    productVariants = entries.count { it.productId != null },
                ),
            )
        }
    }

    /**
     * A non-null price gives the fixed paid text. Otherwise the yards text embeds the formatted
     * cost, and price is passed as null there.
     */
    private fun GiveawayEntry.priceTextFor() =
        if (price != null) {
            resourceProvider.getString(SharedRes.strings.entryPaidPriceText)
        } else {
            resourceProvider.getString(
                SharedRes.strings.entryYardsPriceText,
                formatYardsPriceUseCase.format(yardsCost, price),
            )
        }

    /**
     * The missing-yards message is built every time but kept only when the cost exceeds the
     * balance. For example, cost 500 and balance 300 shows "200", while cost 300 and balance 300
     * shows no error.
     */
    private fun GiveawayEntry.toEntryItem(): EntryItem {
        val error = resourceProvider.getString(
            SharedRes.strings.entryMissingYardsText,
            (yardsCost - yardsBalance).toString(),
        ).takeIf { yardsCost > yardsBalance }
        val priceText = formatYardsPriceUseCase.format(yardsCost, price)
        return if (productName == null) {
            EntryItem.Standard(
                id = id,
                description = description,
                priceText = priceText,
                errorMsg = error,
                highlighted = highlighted,
                isSoldOut = isSoldOut(),
                title = title,
            )
        } else {
            // Null product name or image become empty strings so the Product item always has
            // non-null text.
            EntryItem.Product(
                id = id,
                priceText = priceText,
                description = description,
                errorMsg = error,
                highlighted = highlighted,
                isSoldOut = isSoldOut(),
                productName = productName ?: "",
                productImage = productImage ?: "",
                productQuantity = productQuantity,
                productLimit = productLimit,
            )
        }
    }

    /**
     * Ignored unless Content is showing and the id matches a loaded entry. The update copies the
     * snapshot taken here, not the value current inside update.
     */
    public fun onEntrySelect(entryId: Int) {
        val content = mutableState.value
            .takeIf { it is EntriesState.Content }
            ?.let { it as EntriesState.Content }
            ?: return
        val entry = entries.firstOrNull { it.id == entryId } ?: return

        viewModelScope.launch {
            mutableState.update {
                content.copy(
                    selectedEntryId = entryId,
                    isYardsOnly = entry.price == null,
                    priceText = entry.priceTextFor(),
                )
            }
        }
    }

    /**
     * Needs Content with a selected entry, so a null selectedEntryId makes this a no-op.
     */
    public fun onPayClick() {
        val content = mutableState.value
            .takeIf { it is EntriesState.Content }
            ?.let { it as EntriesState.Content }
            ?: return
        val entry = entries.firstOrNull { it.id == content.selectedEntryId } ?: return

        // The handler consumes only PurchaseLimitException, showing its message in a dialog.
        // Returning false leaves other failures, including the missing-product error below, to
        // runSafely's own handling.
        runSafely(createScope(), {
            if (it is PurchaseLimitException) {
                reportError(it)
                events.emit(
                    UiEffect.ShowDialog(
                        DialogData(
                            description = getErrorMessage(it),
                            positiveText = "",
                            danger = false,
                        ),
                    ),
                )

                true // consume
            } else {
                false // fall through
            }
        }) {
            // Loading is hidden before branching, so every path below starts with the loader
            // dismissed.
            events.emit(UiEffect.HideLoading)

            // A paid entry always needs a productId; the purchase is handed off as an action
            // rather than done here.
            if (entry.price != null) {
                val productId = entry.productId ?: throw IllegalStateException(
                    "Unable to checkout a giveaway with no product",
                )
                mutableActions.emit(
                    EntriesAction.PurchaseProduct(
                        giveawayId = giveawayId,
                        productId = productId,
                        entryId = entry.id,
                    ),
                )

                acknowledgeGeneralEvent()

                return@runSafely
            }

            // Equal balance and cost is enough, for example 500 against 500. enterEntry runs
            // first, so if it throws, no analytics or payment navigation follows.
            if (yardsBalance >= entry.yardsCost) {
                giveawayRepository.enterEntry(
                    EnterEntryRequest(entry.id, giveawayId),
                )

                val purchase = GiveawayAnalytics.create(
                    data = analyticsDataHolder.data,
                    entry = entry,
                    type = giveaway.giveawayType,
                    deliveryType = DeliveryType.NONE,
                )
                trackEvent(
                    AnalyticsEvent.GiveawayEntries.CheckoutStarted(
                        purchase = purchase,
                    ),
                )

                mutableActions.emit(
                    EntriesAction.OpenPayment(
                        PaymentDetails(
                            itemName = entry.title,
                            drawName = giveaway.title,
                            drawDescription = giveaway.subtitle,
                            drawDate = dateUtils.formatDate(giveaway.endDate),
                            isEvent = false,
                        ),
                    ),
                )

                acknowledgeGeneralEvent()

                return@runSafely
            }

            // Unlike the other branches, no acknowledgement follows, so this action stays current
            // until acknowledgeEvent is called.
            mutableActions.emit(EntriesAction.InsufficientYards)

            trackEvent(
                AnalyticsEvent.GiveawayEntries.Attempt(
                    data = analyticsDataHolder.data,
                    selectedYards = entry.yardsCost,
                    yardsBalance = yardsBalance,
                ),
            )
        }
    }

    /**
     * Reads giveaway, so it depends on initData having loaded it.
     */
    public fun onTermsClick() {
        viewModelScope.launch {
            mutableActions.emit(EntriesAction.OpenTerms(url = giveaway.termsUrl))
        }
    }

    public fun onViewProductDetailsClicked(giveawayEntryProduct: EntryItem.Product) {
        viewModelScope.launch {
            mutableActions.emit(
                EntriesAction.ViewProduct(
                    giveawayEntryProduct,
                ),
            )
        }
    }

    public fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableActions.emit(EntriesAction.AcknowledgeEvent)
        }
    }

    /**
     * Loading starts only if this ViewModel is registered as an observer on a lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        initData()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // take(1) tracks one event per start. Because of the replay, every later onStart re-tracks
        // the last buffered event, and before loading finishes the collector waits in the owner's
        // scope.
        owner.lifecycleScope.launch {
            analyticsEvents
                .take(1)
                .collect { trackEvent(it) }
        }
    }
}
