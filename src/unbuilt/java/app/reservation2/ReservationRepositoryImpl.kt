/*
 * Manages a user's pending reservation, booking details, booking list and reservation invites by
 * combining remote reservation calls with local DAOs. Most suspend methods switch to the IO
 * dispatcher and call the remote service. They turn the response DTO into a local record, save it
 * through BookingSaver, and map that record to a domain model, so observers of the DAOs see the
 * same data that was returned. Several methods require a stored pending reservation and read its
 * id from reservationDao.findFirst(). An invite is stored as JSON by saveReservationInvite and
 * later consumed by handleReservationInvite.
 */
package app.reservation2

import app.booking.dao.BookingDao
import app.booking.dao.BookingDetailsDao
import app.booking.dao.PendingReservationDao
import app.booking.mapper.toAcceptInviteRequestDto
import app.booking.mapper.toBookingDetails
import app.booking.mapper.toBookingDetailsRecord
import app.booking.mapper.toCheckoutRequestDto
import app.booking.mapper.toUpdateAddOnRequestDto
import app.booking.resource.BookingListResource
import app.booking.resource.BookingResource
import app.buddy.resources.BuddiesResource
import app.reservation.PendingReservation
import app.result2.processDto
import app.result2.processDtoWithErrorHandler
import app.result2.processResponse
import app.midazo.mapper.toPendingReservation
import app.midazo.mapper.toReservation
import app.yards.mappers.toInfoModel
import analytics.events.AnalyticsEvent2
import analytics.events.CardProperties
import api.reservation.ReservationApi
import com.evsara.shared.networkservice.api.reservation.dto.AcceptReservationInviteRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.AddPromoCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.AddRewardCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingPlayerRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.ReleaseReservationRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.RemovePromoCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.UpdateAddOnProductRequestDto
import com.evsara.shared.networkservice.api.yards.dto.EarnYardsRequestDto
import app.yards3.YardsRepository
import app.yards4.YardEventType
import app.booking.AcceptedInvitation
import app.booking.Booking
import app.booking.BookingDetails
import app.booking.CheckoutDetails
import app.booking.ReservationCheckoutRequest
import app.booking.ReservationInviteRequest
import app.booking.UpdateAddOnRequest
import persistence.BuddyDao
import app.prefs.keys.SettingsStore
import app.analytics.AnalyticsTracker
import di.support.InjectableMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

/**
 * Implements ReservationRepository. The pending reservation, booking details and booking list are
 * kept in local DAOs and refreshed from ReservationApi. playersProvider holds the player GUIDs
 * that checkout and updateBookingPlayers send to the service.
 */
class ReservationRepositoryImpl @InjectableMember constructor(
    private val reservationService: ReservationApi,
    private val reservationDao: PendingReservationDao,
    private val bookingDetailsDao: BookingDetailsDao,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val bookingDao: BookingDao,
    private val bookingListResource: BookingListResource,
    private val bookingDetailsDataSource: BookingDetailsDataSource,
    private val reservationInviteUrlDataSource: ReservationInviteUrlDataSource,
    private val yardRewardsProcessor: YardsRepository,
    private val playersProvider: ReservationPlayersProvider,
    private val buddyDao: BuddyDao,
    private val buddiesResource: BuddiesResource,
    private val yardsService: YardsService,
    private val sessionDataStore: SettingsStore,
    private val serializerUtils: SerializerUtils,
    private val analyticsTracker: AnalyticsTracker,
    private val dateUtils: DateUtils2,
    private val dispatcherProvider: DispatcherProvider,
) : ReservationRepository {
    /**
     * Serializes the invite request to JSON and stores it through the settings store's token slot.
     * If that slot already holds a value, the method returns without writing, so an existing value
     * is kept.
     */
    override suspend fun saveReservationInvite(request: ReservationInviteRequest): Unit = withContext(dispatcherProvider.io()) {
        val token = sessionDataStore.observeToken().first()
        if (token != null) {
            return@withContext
        }
        val json = serializerUtils.writeValue(request.toAcceptInviteRequestDto(), AcceptReservationInviteRequestDto::class.java)
        sessionDataStore.setToken(json)

    }

    /**
     * Fails with IllegalStateException from error() when no pending reservation exists. Otherwise
     * it sends the reservation id and codeId, then saves the updated pending reservation locally
     * before returning it as a domain model.
     */
    override suspend fun removePromoCode(codeId: Int): PendingReservation = withContext(dispatcherProvider.io()) {
        val reservation = reservationDao.findFirst()
            ?: error("There has to be a pending reservation in order to remove a promo code")

        reservationService.removePromoCode(
            RemovePromoCodeRequestDto(reservation.id, codeId)
        ).processDto()
            .toPendingReservation(serializerUtils, dateUtils, hostEntityContextProvider.getTimezone())
            .also {
                // The record is saved before it is mapped, so observers of reservationDao receive
                // the updated reservation.
                BookingSaver.save(reservationDao, it)
            }
            .toReservation(serializerUtils)
    }

    /**
     * Throws IllegalArgumentException when the data source returns a response without a url.
     */
    override suspend fun getReservationInviteUrl(reservationId: Int): String {
        val response = reservationInviteUrlDataSource.getData(reservationId, false)
        return response.url ?: throw IllegalArgumentException("Unable to parse reservation invite url")
    }

    /**
     * Builds a BookingResource for one reservation from the remote data source and the local DAO.
     * The force flag is passed to asFlow, and the flow runs on the IO dispatcher.
     */
    override fun observeBookingDetailsFlow(reservationId: Int, force: Boolean): Flow<BookingDetails?> {
        return BookingResource(
            reservationId,
            bookingDetailsDataSource,
            bookingDetailsDao,
            hostEntityContextProvider,
            dateUtils,
            serializerUtils

        )
            .asFlow(force)
            .flowOn(dispatcherProvider.io())
    }

    /**
     * Reads only the local DAO and makes no remote call. Each emitted record, including null when
     * no row exists, is passed to toBookingDetails with the current host timezone.
     */
    override fun observeBookingDetails(reservationId: Int): Flow<BookingDetails?> {
        return bookingDetailsDao.observeById(reservationId)
            .transform { bookingDetailsEntity ->
                emit(
                    bookingDetailsEntity.toBookingDetails(
                        dateUtils,
                        hostEntityContextProvider.getTimezone(),
                        serializerUtils
                    )
                )
            }.flowOn(dispatcherProvider.io())
    }

    /**
     * Tries to handle a reservation invite that may have been stored in the repository
     */
    override suspend fun handleReservationInvite(): AcceptedInvitation? = withContext(dispatcherProvider.io()) {
        // Returns null when no invite JSON is stored or when it cannot be parsed into an
        // AcceptReservationInviteRequestDto.
        val reservationInviteRequest = sessionDataStore.observeToken().first() ?: return@withContext null
        val reservationInviteRequestDto = serializerUtils.getValue(reservationInviteRequest, AcceptReservationInviteRequestDto::class.java)
            ?: return@withContext null
        sessionDataStore.load()
        // The stored DTO is copied with the current system time, formatted as "yyyy-MM-dd HH:mm",
        // so the accept request carries the time it is sent rather than the time it was saved.
        val time = dateUtils.formatSystemZonedDateTime(dateUtils.getCurrentEpoch(), "yyyy-MM-dd HH:mm")
        val request = reservationInviteRequestDto.copy(
            userDate = time
        )
        val facilityId = reservationInviteRequestDto.facilityId
        // Only when the invite carries a facilityId is it converted to Int and passed to
        // setReservationId. This happens before the accept call.
        if (facilityId != null) {
            hostEntityContextProvider.setReservationId(facilityId.toInt())
        }
        val dto = reservationService.acceptReservationInvite(request)
            .processDto()
            .also {
                // Yards info from the response is optional. A score entry is submitted only when
                // it is present, under the buddy-reservation-accepted location type.
                it.yardsInfo?.toInfoModel()?.let { info ->
                    yardRewardsProcessor.submitScoreEntry(
                        info,
                        CardProperties.ReceivedEvents.ReceivedLocation.LocationType.BUDDY_RESERVATION_ACCEPTED
                    )
                }

            }

        analyticsTracker.track(AnalyticsEvent2.BuddyEvents.Reservation.AddedBuddyToReservationFromLink)

        // Forces a refresh of the buddy list so the buddy count sent to analytics includes any
        // buddy added by accepting the invite.
        val buddyListSize = buddiesResource.asOutput(true).size

        analyticsTracker.trackCardProperty(
            CardProperties.InformationView.NumberOfBuddies(
                numberOfBuddyAccounts = buddyListSize
            )
        )
        dto.toAcceptedInvitation()
    }

    /**
     * Returns the first value emitted by the booking-details flow, with force passed through.
     */
    override suspend fun fetchBookingDetails(reservationId: Int, force: Boolean): BookingDetails? = withContext(dispatcherProvider.io()) {
        observeBookingDetailsFlow(reservationId, force).first()
    }

    override suspend fun checkout(request: ReservationCheckoutRequest): CheckoutDetails {
        return withContext(dispatcherProvider.io()) {
            // Each player GUID from playersProvider is added to the reservation one by one, and
            // only then is checkout sent. A failing add stops the method before checkout.
            playersProvider.getPlayers().forEach {
                reservationService.addBookingPlayer(BookingPlayerRequestDto(request.reservationId, it))
            }
            // processDtoWithErrorHandler rethrows any error, so a failed checkout propagates to
            // the caller and nothing is saved.
            val bookingDetailsEntity = reservationService.checkout(request.toCheckoutRequestDto())
                .processDtoWithErrorHandler { error -> throw error }
                .let { dto: BookingDetailsDto ->
                    dto.toBookingDetailsRecord(serializerUtils)
                }
            // Persists the checked-out booking details. After this, releaseReservation sees a
            // booking for this id and no longer releases it.
            BookingSaver.save(bookingDetailsDao, bookingDetailsEntity)
            val model = bookingDetailsEntity.toBookingDetails(dateUtils, hostEntityContextProvider.getTimezone(), serializerUtils)
            // Yards are earned only when the request enables them. The earn request uses the
            // BOOK_TEE_TIME event and the current time in "yyyy-MM-dd HH:mm". If the response
            // carries no info, yardsInfo is null and no score entry is submitted.
            val yardsInfo = if (request.yardsEnabled) {
                val yardResponse = yardsService.earnYards(
                    EarnYardsRequestDto(YardEventType.BOOK_TEE_TIME.value, dateUtils.formatSystemZonedDateTime(dateUtils.getCurrentEpoch(), "yyyy-MM-dd HH:mm")),
                ).processDto()
                yardResponse.info
                    ?.toInfoModel()
                    ?.also {
                        yardRewardsProcessor.submitScoreEntry(
                            yardsInfo = it,
                            category = CardProperties.ReceivedEvents.ReceivedLocation.LocationType.TEE_TIME,
                        )
                    }
            } else {
                null
            }

            CheckoutDetails(
                bookingDetails = model,
                yardsInfo = yardsInfo
            )
        }

    }

    /**
     * Sorts the list in ascending order by date, so a booking dated earlier comes before a later
     * one, whatever order the resource returns.
     */
    override suspend fun getBookings(forceRefresh: Boolean): List<Booking> = withContext(dispatcherProvider.io()) {
        bookingListResource.asOutput(forceRefresh).sortedBy {
            it.date
        }
    }

    /**
     * Same flow as removePromoCode. It fails without a pending reservation, then saves and returns
     * the reservation the service sends back after the code is added.
     */
    override suspend fun applyPromoCode(promoCode: String): PendingReservation = withContext(dispatcherProvider.io()) {
        val reservation = reservationDao.findFirst()
            ?: error("There has to be a pending reservation in order to apply a promo code")

        reservationService.addPromoCode(
            AddPromoCodeRequestDto(reservation.id, promoCode)
        ).processDto()
            .toPendingReservation(serializerUtils, dateUtils, hostEntityContextProvider.getTimezone())
            .also {
                BookingSaver.save(reservationDao, it)
            }
            .toReservation(serializerUtils)
    }

    /**
     * Removes the given customer from the booking. It then forces a booking-list refresh so the
     * list is reloaded after leaving, and the refreshed list is discarded.
     */
    override suspend fun leaveBooking(reservationId: Int, customerGuid: String): Unit = withContext(dispatcherProvider.io()) {
        reservationService.removeBookingPlayer(BookingPlayerRequestDto(reservationId, customerGuid))
            .processResponse()
        bookingListResource.asOutput(true)
    }

    override suspend fun getReservation(): PendingReservation {
        return reservationDao.findFirst()
            ?.toReservation(serializerUtils)
            ?: error("There is no pending reservation")
    }

    /**
     * Does nothing when there is no pending reservation, or when booking details already exist for
     * its id, which means it was checked out. Otherwise it releases the reservation remotely,
     * deletes all local pending reservations and clears the stored players.
     */
    override suspend fun releaseReservation(): Unit = withContext(dispatcherProvider.io()) {
        val reservation = reservationDao.findFirst() ?: return@withContext
        val id = reservation.id
        val bookingDetails = bookingDetailsDao.findById(id)
        if (bookingDetails != null) return@withContext
        reservationService.releaseReservation(ReleaseReservationRequestDto(id))
        reservationDao.deleteAll()
        playersProvider.clear()
    }

    /**
     * Does nothing when there is no pending reservation. Otherwise it sends every add-on change in
     * one request and saves the returned reservation without returning it.
     */
    override suspend fun updateAddOnProducts(products: List<UpdateAddOnRequest>): Unit = withContext(dispatcherProvider.io()) {
        val reservation = reservationDao.findFirst() ?: return@withContext
        reservationService.updateAddOnProduct(
            UpdateAddOnProductRequestDto(
                id = reservation.id,
                addOnProduct = products.map { it.toUpdateAddOnRequestDto() }
            )
        ).processDto()
            .toPendingReservation(serializerUtils, dateUtils, hostEntityContextProvider.getTimezone())
            .also {
                BookingSaver.save(reservationDao, it)
            }
    }

    /**
     * Each emitted pending-reservation record is mapped to the domain model on the IO dispatcher.
     */
    override suspend fun observeReservation() = reservationDao.observeFirst()
        .map { it.toReservation(serializerUtils) }
        .flowOn(dispatcherProvider.io())

    /**
     * Forces a remote fetch of the booking details and discards the result. The refreshed data
     * reaches callers through the observe methods.
     */
    override suspend fun refreshReservation(reservationId: Int) {
        withContext(dispatcherProvider.io()) {
            fetchBookingDetails(reservationId, true)
        }
    }

    /**
     * Same flow as applyPromoCode, but sends the customer promo code id of a reward instead of a
     * code string.
     */
    override suspend fun applyRewardCode(promoCodeId: Int): PendingReservation = withContext(dispatcherProvider.io()) {
        val reservation = reservationDao.findFirst()
            ?: error("There has to be a pending reservation in order to apply a reward code")

        reservationService.addRewardCode(
            AddRewardCodeRequestDto(
                id = reservation.id,
                customerPromoCodeId = promoCodeId
            )
        ).processDto()
            .toPendingReservation(serializerUtils, dateUtils, hostEntityContextProvider.getTimezone())
            .also {
                BookingSaver.save(reservationDao, it)
            }
            .toReservation(serializerUtils)
    }

    /**
     * Fails with IllegalStateException when no local booking details exist for reservationId.
     */
    override suspend fun updateBookingPlayers(reservationId: Int): Unit = withContext(dispatcherProvider.io()) {
        val bookingDetails = bookingDetailsDao.findById(reservationId)?.toBookingDetails(
            dateUtils,
            hostEntityContextProvider.getTimezone(),
            serializerUtils
        ) ?: error("Unable to find booking with id: $reservationId")

        // Added players without a username are skipped. Only buddies whose username matches are
        // turned into GUIDs.
        val buddyNames = bookingDetails.addedPlayers.mapNotNull { it.username }

        val buddyGuids = buddyDao.getAll()
            .filter { it.username in buddyNames }
            .map {
                it.guid
            }

        val currentPlayers = playersProvider.getPlayers()
        // Diffs the booking's buddy GUIDs against the stored players. For example, buddyGuids [a,
        // b] and currentPlayers [b, c] give notAddedPlayers [a] and removedPlayers [c], while b is
        // left unchanged.
        val notAddedPlayers = buddyGuids.filterNot {
            it in currentPlayers
        }

        val removedPlayers = currentPlayers.filterNot {
            it in buddyGuids
        }

        // Each missing GUID is sent as its own update call, and then each stale GUID is removed. A
        // failing call stops the loop, and the later calls are not made.
        notAddedPlayers.forEach {
            reservationService.updateBookingPlayer(BookingPlayerRequestDto(reservationId, it))
                .processDto()
        }

        removedPlayers.forEach {
            reservationService.removeBookingPlayer(BookingPlayerRequestDto(reservationId, it))
                .processDto()
        }

        // Force a refetch of the booking details after updating the booking players
        fetchBookingDetails(reservationId, true)
    }

    /**
     * Maps every local booking entity through BookingListMapper on the IO dispatcher. Unlike
     * getBookings, this keeps the DAO's order and does not sort.
     */
    override fun observeBookings(): Flow<List<Booking>> = bookingDao.observeAll()
        .map { bookingEntities ->
            bookingEntities.map {
                BookingListMapper.map(it)
            }
        }.flowOn(dispatcherProvider.io())
}
