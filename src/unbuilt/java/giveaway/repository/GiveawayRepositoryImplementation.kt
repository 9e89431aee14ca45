/*
 * Implements the giveaway repository by calling a service or cached data sources and mapping their
 * transfer objects to app models. Almost every public method moves its work onto the IO dispatcher
 * first. Checkout, redeem, cancel and the user's own giveaway list go straight to the service.
 * Detail, entry-option, list and count reads go through data sources that take a bypass flag or a
 * key. The two active-count reads share a stored timestamp: saving a visit stores the current
 * epoch and clears the count cache, and later since-last-visit reads use that time as their key.
 */
package giveaway.repository

import app.core.TimeFormatter
import app.coroutines.DispatcherProvider
import app.error.toException
import app.giveaway.cache.ActiveGiveawayCountDataSource
import app.giveaway.cache.ActiveGiveawaysDataSource
import app.giveaway.cache.EndedGiveawaysDataSource
import app.giveaway.cache.GiveawayDetailsDataSource
import app.giveaway.cache.GiveawayEntryOptionsDataSource
import app.giveaway.service.GiveawayService
import app.giveaway3.CheckoutDataRequest
import app.giveaway3.CheckoutGiveawayRequest
import app.giveaway3.Giveaway
import app.giveaway3.GiveawayCheckoutData
import app.giveaway3.GiveawayCount
import app.giveaway3.GiveawayEntryOption
import app.giveaway3.GiveawayRequest
import app.giveaway3.RedeemRequest
import app.payment.PaymentProcessorDataProvider
import app.prefs.keys.SettingsStore
import app.result2.processDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawaysRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayOrderRequestDto
import com.evsara.shared.networkservice.common.models.dto.ErrorDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException
import di.support.InjectableMember
import giveaway.mapper.toCheckoutData
import giveaway.mapper.toCheckoutGiveawayRequestDto
import giveaway.mapper.toEntryOptions
import giveaway.mapper.toGetCheckoutDataRequestDto
import giveaway.mapper.toGetGiveawaysRequestDto
import giveaway.mapper.toGiveaway
import giveaway.mapper.toGiveawayCount
import giveaway.mapper.toGiveawayOrderRequestDto
import giveaway.mapper.toGiveaways
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GiveawayRepositoryImplementation @InjectableMember constructor(
    private val giveawayService: GiveawayService,
    private val giveawayCountCacheDataSource: ActiveGiveawayCountDataSource,
    private val activeGiveawaysDataSource: ActiveGiveawaysDataSource,
    private val endedGiveawaysDataSource: EndedGiveawaysDataSource,
    private val giveawayDetailsDataSource: GiveawayDetailsDataSource,
    private val giveawayEntryOptionsDataSource: GiveawayEntryOptionsDataSource,
    private val paymentProcessorDataProvider: PaymentProcessorDataProvider,
    private val sessionDataStore: SettingsStore,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider,
) : GiveawayRepository {
    /**
     * The shared payment processor provider is updated before the mapped result is returned, so
     * code that reads the provider after this call sees the processor settings from this response.
     */
    override suspend fun getCheckoutData(request: CheckoutDataRequest): GiveawayCheckoutData = withContext(dispatcherProvider.io()) {
        giveawayService.getCheckoutData(request.toGetCheckoutDataRequestDto()).processDto().let {
            paymentProcessorDataProvider.updateProcessor(
                type = it.creditCardProcessorType,
                processorMetaData = it.metadata,
                requiresCSC = it.requiresCSC,
                supportsCSC = it.supportsCSC,
                requiresAddress = it.requiresAddress,
            )
            it.toCheckoutData()
        }
    }

    /**
     * A response with no giveaways list gives an empty list rather than null.
     */
    override suspend fun getEndedGiveaways(request: GiveawayRequest, bypassCacheValue: Boolean): List<Giveaway> = withContext(dispatcherProvider.io()) {
        endedGiveawaysDataSource.getData(request.toGetGiveawaysRequestDto(), bypassCacheValue).giveaways?.toGiveaways(dateUtils) ?: emptyList()
    }

    override suspend fun getGiveawayEntryOptions(giveawayId: Int, bypassCacheValue: Boolean): List<GiveawayEntryOption> = withContext(dispatcherProvider.io()) {
        giveawayEntryOptionsDataSource.getData(giveawayId, bypassCacheValue).toEntryOptions()
    }

    /**
     * Searches every cached ended-giveaway response first, then every active one. Only when
     * neither holds the id does it call getGiveaway with false. It does not switch dispatchers
     * itself.
     */
    override suspend fun getCachedGiveaway(giveawayId: Int): Giveaway? {
        return endedGiveawaysDataSource.getAllValues().findGiveaway(giveawayId)
            ?: activeGiveawaysDataSource.getAllValues().findGiveaway(giveawayId)
            ?: getGiveaway(giveawayId, false)
    }

    override suspend fun getActiveGiveawayCount(): GiveawayCount = withContext(dispatcherProvider.io()) {
        // A null key asks for the count with no since-date. It shares one cache with the
        // since-last-visit read, which uses the formatted date as its key.
        giveawayCountCacheDataSource.getData(null).toGiveawayCount()
    }

    /**
     * Only the first value emitted by the timestamp flow is used. A stored epoch is formatted in
     * UTC as "yyyy-MM-dd HH:mm" to make the key. With no stored timestamp the key is null, which
     * is the same entry getActiveGiveawayCount uses.
     */
    override suspend fun getActiveGiveawayCountSinceLastVisit(): GiveawayCount = withContext(dispatcherProvider.io()) {
        giveawayCountCacheDataSource.getData(
            sessionDataStore.observeTimestamp().first()?.let {  dateUtils.formatZonedDateTime(epo = it, tz = "UTC", format = "yyyy-MM-dd HH:mm") }
        ).toGiveawayCount()
    }

    override suspend fun getGiveaways(): List<Giveaway> = withContext(dispatcherProvider.io()) {
        // No cache is involved, so each call makes a service request.
        giveawayService.getMyGiveaways().processDto().giveaways?.toGiveaways(dateUtils) ?: emptyList()
    }

    override suspend fun fetchGiveaway(giveawayId: Int, bypassCacheValue: Boolean): Giveaway = withContext(dispatcherProvider.io()) {
        giveawayDetailsDataSource.getData(giveawayId, bypassCacheValue).toGiveaway(dateUtils)
    }

    override suspend fun saveActiveGiveawayCountVisit() {
        withContext(dispatcherProvider.io()) {
            // The new timestamp is stored before the cache is cleared, so the next
            // since-last-visit read is keyed by the current time.
            sessionDataStore.setTimestamp(dateUtils.getCurrentEpoch())
            giveawayCountCacheDataSource.clear()
        }
    }

    override suspend fun checkout(request: CheckoutGiveawayRequest) {
        withContext(dispatcherProvider.io()) {
            // Errors are passed to throwForError, and every branch of that method throws. A failed
            // checkout therefore always surfaces as an exception.
            giveawayService.checkout(request.toCheckoutGiveawayRequestDto()).processDto {
                throwForError(it)
            }
        }
    }

    override suspend fun getActiveGiveaways(request: GiveawayRequest, bypassCacheValue: Boolean): List<Giveaway> = withContext(dispatcherProvider.io()) {
        activeGiveawaysDataSource.getData(request.toGetGiveawaysRequestDto(), bypassCacheValue).giveaways?.toGiveaways(dateUtils) ?: emptyList()
    }

    override suspend fun redeem(request: RedeemRequest) {
        withContext(dispatcherProvider.io()) {
            val r = giveawayService.redeem(request.toGiveawayOrderRequestDto())
            // Handles errors the same way as checkout: error number 126 becomes a purchase-limit
            // exception.
            r.processDto {
                throwForError(it)
            }
        }
    }

    override suspend fun cancelOrder(cancelId: Int, giveawayId: Int) {
        withContext(dispatcherProvider.io()) {
            // The order DTO takes cancelId and then giveawayId, by position. Any processed result
            // is discarded.
            giveawayService.cancelOrder(GiveawayOrderRequestDto(cancelId, giveawayId)).processDto()
        }
    }

    /**
     * Skips null responses and null lists and flattens the rest. It maps the first giveaway whose
     * id matches. If the same id appears under several request keys, the map's iteration order
     * decides which one is returned.
     */
    private fun Map<GetGiveawaysRequestDto, GiveawaysDto?>.findGiveaway(id: Int): Giveaway? {
        return values.mapNotNull { it?.giveaways }.flatten()
            .find { it.id == id }
            ?.let { giveaway ->
                giveaway.toGiveaway(dateUtils)
            }
    }

    /**
     * Never returns normally. Number 126 throws PurchaseLimitException with the error's
     * description, and every other number throws the exception from toException.
     */
    private fun throwForError(error: ErrorDto) {
        when (error.number) {
            // purchase limit reached
            126 -> throw PurchaseLimitException(error.description)
            else -> throw error.toException()
        }
    }
}
