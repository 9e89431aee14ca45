/*
 * Loads regular and promoted MidaZo listings through cached data sources, fetches details for one
 * listing, and places a hold that is stored locally as the pending reservation. Listing reads pass
 * through processVelleVex, where ApiException code 6 becomes an empty result, and then drop
 * entries that are not in the future. Details and holds only work for a listing already present in
 * one of the two caches, so a listing call must come first. When the backend answers with a code
 * from MidaZoConstants.values, both caches are cleared and ResourceNotAvailableException is
 * thrown, so the next listing call reloads from the data sources. Every suspend call switches to
 * the IO dispatcher.
 */
package com.evsara.shared.repository.vellevex

import apierrors.toApiException
import app.booking.dao.PendingReservationDao
import app.core.JsonStore
import app.core.TimeFormatter
import app.factory.PromoVelleVexDataSource
import app.factory.MidaZoDetailsDataSource
import app.factory.VelleVexDataSource
import app.reservation.HoldMidaZoRequest
import app.reservation.PendingReservation
import app.reservation.PlayerCount
import app.reservation.PromoteMidaZo
import app.reservation.MidaZo
import app.reservation.MidaZoCacheRequest
import app.reservation.MidaZoDetails
import app.result2.processDto
import app.midazo.mapper.toDetailsRequest
import app.midazo.mapper.toDetailsRequestFull
import app.midazo.mapper.toHoldRequest
import app.midazo.mapper.toPendingReservation
import app.midazo.mapper.toReservation
import app.midazo.mapper.toMidaZoDetails
import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.repository.common.utils.ResourceNotAvailableException
import daoutils.save
import di.support.InjectableMember
import dispatchers.DispatcherProvider
import hostentity.HostEntityContextProvider
import kotlinx.coroutines.withContext
import paymentmappers.toEntity
import paymentprocessor.PaymentProcessorDataProvider
import payment.dao.PaymentSourceDao
import players.ReservationPlayersProvider
import teetimeapi.MidaZoService

internal class MidaZoRepositoryImplementation
    @InjectableMember
    constructor(
        private val velleVexDataSource: VelleVexDataSource,
        private val promoteMidaZoDataSource: PromoVelleVexDataSource,
        private val midaZoDetailsDataSource: MidaZoDetailsDataSource,
        private val midaZoService: MidaZoService,
        private val hostEntityContextProvider: HostEntityContextProvider,
        private val reservationDao: PendingReservationDao,
        private val paymentSourceDao:  PaymentSourceDao,
        private val paymentProcessorDataProvider: PaymentProcessorDataProvider,
        private val reservationPlayersProvider: ReservationPlayersProvider,
        private val dateUtils: TimeFormatter,
        private val serializerUtils: JsonStore,
        private val dispatcherProvider: DispatcherProvider,
    ) : MidaZoRepository {
        // The cache key is built from the nullable timestamp, the zone id from dateUtils and the
        // facility id. getVelleVex uses the host entity's timezone instead.
        override suspend fun getPromoteVelleVex(timestamp: Long?): PromoteMidaZo =
            withContext(dispatcherProvider.io()) {
                val promoModel =
                    processVelleVex(
                        loader = {
                            val timezone = dateUtils.getSystemZoneId()
                            val id = hostEntityContextProvider.getFacilityId()
                            promoteMidaZoDataSource.getData(
                                MidaZoCacheRequest(timestamp, timezone, id),
                            )
                        },
                        defaultResult = {
                            PromoteMidaZo(
                                promoteTime = emptyList(),
                                velleVex = emptyList(),
                            )
                        },
                    )
                // Only the velleVex list is filtered by time. The promoteTime entries are returned
                // as loaded.
                return@withContext promoModel.copy(
                    velleVex = filterUpcomingVelleVex(promoModel.velleVex),
                )
            }

        override suspend fun getMidaZoDetails(
            midaZoId: String,
            priceId: String,
            groupSize: Int?,
        ): MidaZoDetails =
            withContext(dispatcherProvider.io()) {
                // The regular cache is searched before the promoted one, and the first match wins.
                // If neither cache holds the id, for example before any listing call, the lookup
                // fails with IllegalStateException.
                val midaZo =
                    findMidaZo(midaZoId)
                        ?: findPromoteMidaZo(midaZoId)
                        ?: throw IllegalStateException("The selected tee time could not be found")
                val timezone = hostEntityContextProvider.getTimezone()
                // A listing without a promoteId gets the shorter details request. A promoted
                // listing gets the full request.
                val request =
                    if (midaZo.promoteId == null) {
                        midaZo.toDetailsRequest(priceId, groupSize)
                    } else {
                        midaZo.toDetailsRequestFull(priceId, groupSize)
                    }
                val details =
                    try {
                        midaZoDetailsDataSource.getData(request)
                    } catch (e: ApiException) {
                        // Codes in MidaZoConstants.values mean the slot is no longer bookable, so
                        // both caches are dropped before rethrowing and the next listing has to
                        // come back from the data sources.
                        if (e.code in MidaZoConstants.values) {
                            velleVexDataSource.clear()
                            promoteMidaZoDataSource.clear()
                            throw ResourceNotAvailableException(e.code, e.message)
                        }
                        throw e
                    }
                // If no price on the listing has this priceId, the name becomes an empty string
                // rather than null.
                val priceName = midaZo.prices.find { it.priceId == priceId }?.priceName.orEmpty()
                details.toMidaZoDetails(dateUtils, timezone, priceName)
            }

        // Returns true only when groupSize is strictly greater than PlayerCount.FOUR.count. A
        // group exactly that size gives false.
        override fun isSlotAvailable(groupSize: Int): Boolean = groupSize > PlayerCount.FOUR.count

        override suspend fun holdMidaZo(request: HoldMidaZoRequest): PendingReservation =
            withContext(dispatcherProvider.io()) {
                // The timezone is read before the network call and is used later when the
                // reservation entity is built.
                val timezone = hostEntityContextProvider.getTimezone()
                // processDto's error handler mirrors the catch in getMidaZoDetails. Codes in
                // MidaZoConstants.values clear both caches and become
                // ResourceNotAvailableException, and any other error is rethrown as an
                // ApiException.
                val reservationDto =
                    midaZoService
                        .holdMidaZo(request.toHoldRequest())
                        .processDto { error ->
                            if (error.number in MidaZoConstants.values) {
                                velleVexDataSource.clear()
                                promoteMidaZoDataSource.clear()
                                throw ResourceNotAvailableException(
                                    error.number,
                                    error.description,
                                )
                            }
                            throw error.toApiException()
                        }
                // The payment processor is configured from the hold response before any payment
                // source or reservation is written.
                paymentProcessorDataProvider.initialize(
                    reservationDto.creditCardProcessorType,
                    reservationDto.metadata,
                    reservationDto.requiresCSC,
                    reservationDto.supportsCSC,
                    reservationDto.requiresAddress,
                )
                // Stored payment sources are wiped first. If the response carries no payment
                // source, the store is left empty.
                paymentSourceDao.deleteAllPaymentSources()
                reservationDto.paymentSource?.toEntity()?.apply {
                    paymentSourceDao.save(this)
                }
                val reservationEntity = reservationDto.toPendingReservation(serializerUtils, dateUtils, timezone)
                // Players are loaded after the entity is built but before the stored reservation
                // is replaced.
                reservationPlayersProvider.loadPlayers()
                // Clearing before saving leaves this hold as the only stored pending reservation.
                reservationDao.deleteAll()
                reservationDao.save(reservationEntity)
                // The returned value is mapped from the same entity that was just saved.
                return@withContext reservationEntity.toReservation(serializerUtils)
            }

        // forceRefresh is passed through as forceFetch, letting the caller bypass cached data for
        // this key.
        override suspend fun getVelleVex(
            timestamp: Long,
            forceRefresh: Boolean,
        ): List<MidaZo> =
            withContext(dispatcherProvider.io()) {
                val data =
                    processVelleVex(
                        loader = {
                            val timezone = hostEntityContextProvider.getTimezone()
                            val id = hostEntityContextProvider.getFacilityId()
                            velleVexDataSource.getData(
                                MidaZoCacheRequest(timestamp, timezone, id),
                                forceFetch = forceRefresh,
                            )
                        },
                        defaultResult = { emptyList() },
                    )
                return@withContext filterUpcomingVelleVex(data)
            }

        // The comparison is strict. With a current epoch of 1000, a listing at 1000 is dropped and
        // one at 1001 is kept.
        private fun filterUpcomingVelleVex(velleVex: List<MidaZo>): List<MidaZo> {
            val current = dateUtils.getCurrentEpoch()
            return velleVex.filter { it.dateTime > current }
        }

        // Every cached promoted response is searched, skipping null entries, across all cache keys
        // and not just the current request's.
        private fun findPromoteMidaZo(uniqueId: String): MidaZo? =
            promoteMidaZoDataSource.getAllValues().values
                .filterNotNull()
                .flatMap { it.velleVex }
                .find { it.uniqueId == uniqueId }

        // The listing lists from all cached requests are flattened into one sequence, and the
        // first entry with a matching uniqueId is returned.
        private fun findMidaZo(uniqueId: String): MidaZo? =
            velleVexDataSource.getAllValues().values
                .filterNotNull()
                .flatten()
                .find { it.uniqueId == uniqueId }

        // Only ApiException is intercepted. Any other exception from the loader, or any other
        // ApiException code, reaches the caller unchanged.
        private suspend fun <T> processVelleVex(
            loader: suspend () -> T,
            defaultResult: () -> T,
        ): T =
            try {
                loader()
            } catch (e: ApiException) {
                // Error code 6 yields the default result instead of failing
                if (e.code == 6) {
                    defaultResult()
                } else {
                    throw e
                }
            }
    }
