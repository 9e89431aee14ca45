package brasavio.repository

import com.evsara.admin.networkservice.brasavio.dto.DeleteBrasaVioPaymentRequestDto
import com.evsara.admin.networkservice.brasavio.dto.RefundBrasaVioPaymentRequestDto
import app.core.TimeFormatter
import dispatchers.DispatcherProvider
import app.facility.data.FacilityInfoDao
import fetcher.PaymentFetcher
import fetcher.PaymentsFetcher
import app.brasavio.db.BrasaVioPaymentDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import mapper.GolfCashPaymentMapper
import payment.BrasaVioPayment as GolfCashPayment
import payment.PaymentRequest
import app.result2.processNullable
import brasavio.BrasaVioService as GolfCashService

/**
 * Implementation of the [PaymentRepository] interface.
 */
internal class BrasaVioRepositoryImplementation @Inject constructor(
    private val brasaVioService: GolfCashService,
    private val facilityInfoDao: FacilityInfoDao,
    private val brasaVioPaymentDao: BrasaVioPaymentDao,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider,
) : PaymentRepository {

    /**
     * Retrieves the facility's timezone from the [facilityInfoDao].
     *
     * @param facilityId The unique identifier of the facility.
     * @return The timezone of the facility in string format, or an empty string if not found.
     */
    private suspend fun getFacilityTimezone(facilityId: Int) = facilityInfoDao.getTimezoneById(facilityId).orEmpty()

    /**
     * Observes changes to payments for a specific facility.
     *
     * @param facilityId The unique identifier of the facility.
     * @return A [Flow] of a list of [GolfCashPayment] objects representing
     * the payments for the specified facility.
     */
    override fun observePayments(facilityId: Int): Flow<List<GolfCashPayment>> {
        // Mapping runs on the io dispatcher because of flowOn, so collectors on any thread do not
        // do this work themselves.
        return brasaVioPaymentDao.observeByFacilityId(facilityId).map { entities ->
            entities.map { GolfCashPaymentMapper.toDomain(it, dateUtils, getFacilityTimezone(facilityId)) }
        }.flowOn(dispatcherProvider.io())
    }

    /**
     * Deletes a payment through the golf cash service and removes it from the local database.
     *
     * @param facilityId The unique identifier of the facility.
     * @param paymentId The unique identifier of the payment to delete.
     */
    override suspend fun deletePayment(facilityId: Int, paymentId: Int) {
        withContext(dispatcherProvider.io()) {
            brasaVioService.deletePayment(
                facilityId = facilityId,
                request = DeleteBrasaVioPaymentRequestDto(paymentId = paymentId),
            ).processNullable()

            // The local row is removed only after the service call returns; if the call throws,
            // the cached payment stays and observers keep seeing it.
            brasaVioPaymentDao.deleteByFacilityAndPaymentCursor(facilityId, paymentId)
        }
    }

    /**
     * Observes changes to a specific payment.
     *
     * @param facilityId The unique identifier of the facility.
     * @param paymentId The unique identifier of the payment.
     * @return A [Flow] of a [GolfCashPayment] object representing the observed payment.
     */
    override fun observePayment(facilityId: Int, paymentId: Int): Flow<GolfCashPayment> {
        return brasaVioPaymentDao.observeByIds(
            facilityId,
            paymentId,
        ).map {
            // A null row, such as after the payment is deleted locally, is dropped rather than
            // emitted, so collectors never receive null and simply wait for the next non-null row.
            it?.let { entity -> GolfCashPaymentMapper.toDomain(entity, dateUtils, getFacilityTimezone(facilityId)) }
        }.filterNotNull().flowOn(dispatcherProvider.io())
    }

    /**
     * Retrieves a specific payment through a [PaymentFetcher].
     *
     * @param facilityId The unique identifier of the facility.
     * @param paymentId The unique identifier of the payment.
     * @param forceRefresh Whether to force a refresh from the network.
     * @return A [GolfCashPayment] object representing the payment.
     */
    override suspend fun getPayment(
        facilityId: Int,
        paymentId: Int,
        forceRefresh: Boolean,
    ): GolfCashPayment = withContext(dispatcherProvider.io()) {
        // A new fetcher is built for each call; forceRefresh is passed to asOutput, which decides
        // between the cached row and the network.
        PaymentFetcher(
            facilityId = facilityId,
            paymentId = paymentId,
            brasaVioPaymentDao = brasaVioPaymentDao,
            brasaVioService = brasaVioService,
            facilityInfoDao = facilityInfoDao,
            dateUtils = dateUtils,
        ).asOutput(shouldFetch = forceRefresh)!!
    }

    /**
     * Retrieves a list of payments for a specific facility and location through a [PaymentsFetcher].
     *
     * @param facilityId The unique identifier of the facility.
     * @param locationId The unique identifier of the location.
     * @param forceRefresh Whether to force a refresh from the network.
     * @return A list of [GolfCashPayment] objects representing the payments.
     */
    override suspend fun getPayments(
        facilityId: Int,
        locationId: Int?,
        forceRefresh: Boolean,
    ): List<GolfCashPayment> = withContext(dispatcherProvider.io()) {
        // A null locationId is passed through unchanged to the fetcher.
        PaymentsFetcher(
            facilityId = facilityId,
            locationId = locationId,
            brasaVioService = brasaVioService,
            brasaVioPaymentDao = brasaVioPaymentDao,
            dateUtils = dateUtils,
            facilityInfoDao = facilityInfoDao,
        ).asOutput(shouldFetch = forceRefresh)!!
    }

    /**
     * Refunds a payment through the golf cash service and stores the returned payment locally.
     *
     * @param facilityId The unique identifier of the facility.
     * @param paymentId The unique identifier of the payment to refund.
     */
    override suspend fun refundPayment(
        facilityId: Int,
        paymentId: Int,
    ) {
        withContext(dispatcherProvider.io()) {
            // No notes are sent with the refund request.
            val request = RefundBrasaVioPaymentRequestDto(
                paymentId = paymentId,
                notes = null,
            )
            val networkResponse = brasaVioService.refundPayment(
                facilityId = facilityId,
                request = request,
            ).processNullable()

            // The refunded payment returned by the service replaces the cached one, so observers
            // of this payment see the refund without a separate fetch.
            GolfCashPaymentMapper.toEntity(
                    dto = networkResponse,
                    requestFacilityId = facilityId,
                    dateFormatter = dateUtils,
                    timezone = getFacilityTimezone(facilityId),
                ).let { if (brasaVioPaymentDao.insertEntity(it) == -1L) brasaVioPaymentDao.updateEntity(it) }
        }
    }

    /**
     * Makes a new payment through the golf cash service and stores it locally.
     *
     * @param request The [PaymentRequest] object containing the payment details.
     * @return The newly created [GolfCashPayment] object.
     */
    override suspend fun makePayment(request: PaymentRequest): GolfCashPayment = withContext(dispatcherProvider.io()) {
        // The service call runs before anything is stored, so a failed payment leaves the local
        // database untouched.
        val networkResponse = brasaVioService.makePayment(
            facilityId = request.facilityId,
            request = GolfCashPaymentMapper.toMakeRequest(request),
        ).processNullable()

        val writtenEntity = GolfCashPaymentMapper
            .toEntity(
                dto = networkResponse,
                requestFacilityId = request.facilityId,
                dateFormatter = dateUtils,
                timezone = getFacilityTimezone(request.facilityId),
            )
            .also { if (brasaVioPaymentDao.insertEntity(it) == -1L) brasaVioPaymentDao.updateEntity(it) }

        // The returned payment is mapped from the same entity that was written, so the caller gets
        // exactly what observers will read from the database.
        GolfCashPaymentMapper.toDomain(writtenEntity, dateUtils, getFacilityTimezone(request.facilityId))
    }
}
