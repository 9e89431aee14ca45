/*
 * Serves the yards feature's balance, streaks, events, store items, orders and wheel rewards by
 * combining cached resources, cache data sources, a remote service and local processors. Each
 * suspending method that does work runs it inside withContext on the io dispatcher, and each
 * Flow-returning method except observeWheelState applies flowOn(io). Reads take a forceRefresh
 * flag and pass it to a resource or data source. Writes unwrap the service response with
 * processDto, then clear the affected cache or update the local balance. Several calls hand this
 * repository to a helper object that does the work.
 */
package app.yards.repository

import analytics.events.CardProperties
import app.booking.BookingSaver
import app.cache.datasource.CacheDataSource
import app.core.TimeFormatter
import app.dispatch.DispatcherProvider
import app.host.HostEntityContextProvider
import app.payment.PaymentProcessorDataProvider
import app.result.processDto
import app.store.StoreRegistry
import app.yards.balance.YardsBalanceProcessor
import app.yards.rewards.YardRewardsProcessor
import app.yards4.DelayInfo
import app.yards4.YardEventType
import app.yards.rewards.model.YardsInfo
import app.yards.service.YardsService
import com.evsara.shared.networkservice.api.yards.dto.CancelYardRedemptionDto
import com.evsara.shared.networkservice.api.yards.dto.CollectYardsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.CompleteYardRedemptionRequestDto
import com.evsara.shared.networkservice.api.yards.dto.EarnYardsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.GetEarnedYardEventInfoRequestDto
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto
import di.support.InjectableMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import yards.CheckoutYardsStoreItemRequest
import yards.EarnYardEventInfo
import yards.YardEvent
import yards.YardStoreItem
import yards.YardsHistoryItem
import yards.YardsRewardClaim
import yards.YardsStoreItemDetails
import yards.YardsStoreOrder
import yards.YardsWeeklyStreak
import yards.mappers.toDelayInfo
import yards.mappers.toEarnInfo
import yards.mappers.toInfoModel
import yards.mappers.toOrderModel
import yards.mappers.toRedeemRequest
import yards.mappers.toShopItemDetails
import yards.mappers.toStoreHistoryItem
import yards.mappers.toWeeklyStreaks
import yards.resource.YardsEventsResource
import yards.resource.YardsHistoryItemResource
import yards.resource.YardsOrdersResource
import yards.resource.YardsStoreItemResource

/**
 * Fifteen injected collaborators: resources and CacheDataSource instances hold cached reads,
 * yardsService makes remote calls, and the processors keep balance and wheel state.
 */
@Suppress("LongParameterList")
class YardsRepositoryImplementation @InjectableMember constructor(
    private val yardsEventsResource: YardsEventsResource,
    private val weeklyStreakDataSource: CacheDataSource<YardsWeeklyStreakDto>,
    private val yardsStoreItemResource: YardsStoreItemResource,
    private val yardsHistoryItemResource: YardsHistoryItemResource,
    private val yardsOrdersResource: YardsOrdersResource,
    private val yardsOrderDao: StoreRegistry,
    private val yardsStoreHistoryDataSource: CacheDataSource<YardsStoreHistoryDto>,
    private val yardsService: YardsService,
    private val yardRewardsProcessor: YardRewardsProcessor,
    private val yardsBalanceProcessor: YardsBalanceProcessor,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val yardsShopItemDetailsDataSource: CacheDataSource<YardShopItemDetailsDto>,
    private val paymentProcessorDataProvider: PaymentProcessorDataProvider,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider,
) : YardsRepository {

    /**
     * The balance comes from yardsBalanceProcessor, which claimDailyYards and earnSpinAndWinYards
     * also update through addBalance.
     */
    override suspend fun getBalance(): Int {
        return withContext(dispatcherProvider.io) {
            yardsBalanceProcessor.fetchBalance()
        }
    }

    override suspend fun redeemWatchAdReward(): Int {
        return withContext(dispatcherProvider.io) {
            // info may be null, which is why the lines below use safe calls.
            val yardsInfo = processDto(yardsService.redeemWatchAdReward()).info
            // The round result is reported even when the response carries no yards info
            yardRewardsProcessor.submitRoundResult(
                yardsInfo.toDelayInfo(DelayInfo.Type.NONE),
                CardProperties.ReceivedEvents.ReceivedLocation.LocationType.SPIN_THE_WHEEL,
            )
            // Returns the mapped amount, or 0 when info or its mapped model is null.
            yardsInfo?.toInfoModel()?.amount ?: 0
        }
    }

    /**
     * The data source gets a WeeklyStreakFetch that carries this repository. claimDailyYards
     * clears this same cache, so a successful claim makes the next read refetch even without
     * forceRefresh.
     */
    override suspend fun getWeeklyStreak(forceRefresh: Boolean): List<YardsWeeklyStreak> {
        return withContext(dispatcherProvider.io) {
            weeklyStreakDataSource.getData(
                request = WeeklyStreakFetch(
                    repository = this@YardsRepositoryImplementation,
                ),
                forceRefresh = forceRefresh,
            ).toWeeklyStreaks()
        }
    }

    /**
     * Emits yards history items from yardsHistoryItemResource, the resource that
     * getHistoryAsOutput reads once, with the loader flag set.
     */
    override fun observeStreaks(forceRefresh: Boolean): Flow<List<YardsHistoryItem>> = yardsHistoryItemResource
        .asFlow(
            showLoader = true,
            forceRefresh = forceRefresh,
        )
        .flowOn(dispatcherProvider.io)

    /**
     * Only the redemption id is sent and the unwrapped response is discarded. No cache is cleared
     * here, unlike in redeemProductItem.
     */
    override suspend fun cancelOrder(id: Int) {
        withContext(dispatcherProvider.io) {
            processDto(
                yardsService.cancelRedemption(
                    CancelYardRedemptionDto(
                        redeemId = id,
                    ),
                ),
            )
        }
    }

    /**
     * Gives a one-shot list from the same events resource that observeHistory streams.
     */
    override suspend fun getYardEvents(forceRefresh: Boolean): List<YardEvent> {
        return withContext(dispatcherProvider.io) {
            yardsEventsResource.asOutput(forceRefresh)
        }
    }

    override suspend fun getHistoryAsOutput(forceRefresh: Boolean): List<YardsHistoryItem> {
        return withContext(dispatcherProvider.io) {
            yardsHistoryItemResource.asOutput(forceRefresh)
        }
    }

    /**
     * The current epoch is formatted in the system zone with a 'T' separator and seconds.
     * claimDailyYards and earnSpinAndWinYards send a space-separated timestamp with minute
     * precision instead.
     */
    override suspend fun getEarnYardEventInfo(id: Int): EarnYardEventInfo {
        return withContext(dispatcherProvider.io) {
            processDto(
                yardsService.getEarnedYardEventInfo(
                    GetEarnedYardEventInfoRequestDto(
                        eventId = id,
                        dateTime = dateUtils.formatSystemZonedDateTime(
                            epoch = dateUtils.getCurrentEpoch(),
                            pattern = "yyyy-MM-dd'T'HH:mm:ss",
                        ),
                    ),
                ),
            ).toEarnInfo()
        }
    }

    /**
     * Sets showLoader to true, as observeStreaks and observeLeaderboard also do.
     */
    override suspend fun getStoreOrders(forceRefresh: Boolean): List<YardsStoreOrder> {
        return withContext(dispatcherProvider.io) {
            yardsOrdersResource.asOutput(
                showLoader = true,
                forceRefresh = forceRefresh,
            )
        }
    }

    /**
     * The fetch request carries both the item id and this repository. redeemProductItem clears
     * this data source after a successful redemption.
     */
    override suspend fun getStoreItemDetails(
        id: Int,
        forceRefresh: Boolean,
    ): YardsStoreItemDetails {
        return withContext(dispatcherProvider.io) {
            yardsShopItemDetailsDataSource.getData(
                request = StoreItemDetailsFetch(
                    id = id,
                    repository = this@YardsRepositoryImplementation,
                ),
                forceRefresh = forceRefresh,
            ).toShopItemDetails()
        }
    }

    override suspend fun claimDailyYards(): Int {
        return withContext(dispatcherProvider.io) {
            // The claim is stamped with the device's current time, to the minute, in the system
            // zone.
            val request = CollectYardsRequestDto(
                dateTime = dateUtils.formatSystemZonedDateTime(
                    epoch = dateUtils.getCurrentEpoch(),
                    pattern = "yyyy-MM-dd HH:mm",
                ),
            )
            // Becomes null when the response has no info or no amount.
            val amount = processDto(
                yardsService.collectYards(request),
            ).info?.amount?.toInt()

            // Only a positive amount counts as a claim. Then the weekly streak cache is dropped so
            // the next read refetches, and the amount is added to the local balance. A null or zero amount
            // returns 0 and leaves both untouched.
            if (amount != null && amount > 0) {
                weeklyStreakDataSource.clear()
                yardsBalanceProcessor.addBalance(amount)
                amount
            } else {
                0
            }
        }
    }

    /**
     * A response without an item ends in an IllegalStateException thrown by error, before anything
     * is saved.
     */
    override suspend fun completeItemRedemption(code: String): YardsStoreOrder {
        return withContext(dispatcherProvider.io) {
            val order = processDto(
                yardsService.completeRedemption(
                    CompleteYardRedemptionRequestDto(
                        redemptionCode = code,
                    ),
                ),
            ).item?.toStoreHistoryItem()
                ?: error("Unable to parse the yards store order")

            // The order is saved to yardsOrderDao before it is mapped. It therefore stays stored
            // even if the mapping below fails, and observeStoreItems, which observes that same
            // store, can emit it.
            BookingSaver.save(
                store = yardsOrderDao,
                booking = order,
            )
            // Mapping uses the current host entity id. A null result throws with the same message
            // as the missing-item case.
            order.toOrderModel(
                dateUtils = dateUtils,
                hostEntityId = hostEntityContextProvider.getHostEntityId(),
            ) ?: error("Unable to parse the yards store order")
        }
    }

    override suspend fun observeHistory(
        forceRefresh: Boolean,
    ): Flow<List<YardEvent>> {
        // Streams YardEvent lists from yardsEventsResource, despite the method's history name.
        return yardsEventsResource
            .asFlow(forceRefresh)
            .flowOn(dispatcherProvider.io)
    }

    override suspend fun redeemProductItem(
        request: CheckoutYardsStoreItemRequest,
    ) {
        return withContext(dispatcherProvider.io) {
            // If this call throws, the two clears below are skipped and both caches keep their old
            // data.
            processDto(yardsService.redeemStoreItem(request.toRedeemRequest()))
            // Clearing both caches makes the next store history and item details reads refetch, so
            // they reflect the redemption.
            yardsStoreHistoryDataSource.clear()
            yardsShopItemDetailsDataSource.clear()
        }
    }

    override suspend fun claimReward(
        id: Int,
        request: YardsRewardClaim,
    ) {
        withContext(dispatcherProvider.io) {
            // ClaimRewardCoroutine receives the id, the claim and this repository, and is invoked
            // on the io dispatcher.
            ClaimRewardCoroutine(
                id = id,
                request = request,
                repository = this@YardsRepositoryImplementation,
            ).invoke()
        }
    }

    override fun observeWheelState(): Flow<DelayInfo> {
        // The processor's flow is returned unchanged, with no flowOn applied here, unlike the
        // other observe methods.
        return yardRewardsProcessor.observeYardsBalance()
    }

    override suspend fun spinWheel(id: Int, forceRefresh: Boolean): YardsStoreOrder {
        return withContext(dispatcherProvider.io) {
            // SpinWheelCoroutine is given this repository as its service argument, and its result
            // is returned as the order.
            SpinWheelCoroutine(
                id = id,
                service = this@YardsRepositoryImplementation,
                forceRefresh = forceRefresh,
            ).invoke()
        }
    }

    override suspend fun observeLeaderboard(
        forceRefresh: Boolean,
    ): Flow<List<YardStoreItem>> {
        // Streams store items from yardsStoreItemResource with the loader shown.
        return yardsStoreItemResource
            .asFlow(
                showLoader = true,
                forceRefresh = forceRefresh,
            )
            .flowOn(dispatcherProvider.io)
    }

    override suspend fun earnSpinAndWinYards(userWon: Int): YardsInfo {
        return withContext(dispatcherProvider.io) {
            // The event code is fixed to SPIN_AND_WIN, and userWon is sent as eventValue with a
            // minute-precision timestamp.
            val request = EarnYardsRequestDto(
                code = YardEventType.SPIN_AND_WIN.code,
                dateTime = dateUtils.formatSystemZonedDateTime(
                    epoch = dateUtils.getCurrentEpoch(),
                    pattern = "yyyy-MM-dd HH:mm",
                ),
                eventValue = userWon,
            )
            // When info maps to a model, its amount is added to the local balance before the model
            // is returned. For example, an amount of 50 calls addBalance(50). When info is
            // missing, error throws and the balance stays unchanged.
            processDto(yardsService.earnYards(request))
                .info
                ?.toInfoModel()
                ?.also {
                    yardsBalanceProcessor.addBalance(it.amount)
                } ?: error("Unable to parse yards info")
        }
    }

    override fun observeStoreItems(): Flow<List<YardsStoreOrder>> {
        // Wraps the order stream of yardsOrderDao, the store that completeItemRedemption writes
        // to, together with this repository.
        return ObserveStoreItemsFlow(
            orders = yardsOrderDao.observeOrders(),
            repository = this,
        ).flowOn(dispatcherProvider.io)
    }
}
