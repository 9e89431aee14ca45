/*
 * Plugs a payment list into NetworkBoundResource, using the same scope chosen by locationId both
 * to read the cache and to prune it. Network rows are mapped to entities with the facility id and
 * timezone, then saved by deleting, inserting and updating in that order.
 */
package fetcher

import app.brasavio.db.BrasaVioPaymentDao
import app.core.TimeFormatter
import app.facility.data.FacilityInfoDao
import app.payment2.BrasaVioPaymentEntity
import app.result2.process
import brasavio.BrasaVioService
import com.evsara.admin.networkservice.brasavio.dto.BrasaVioPaymentsDto
import mapper.GolfCashPaymentMapper
import payment.BrasaVioPayment
import resource.NetworkBoundResource

/**
 * A facility's payments, all or one location's ([locationId] null for all). A fetch replaces the
 * cached rows it covers, so payments deleted or settled elsewhere don't linger in the list.
 */
internal class PaymentsFetcher(
    private val facilityId: Int,
    private val locationId: Int?,
    private val brasaVioService: BrasaVioService,
    private val brasaVioPaymentDao: BrasaVioPaymentDao,
    private val dateUtils: TimeFormatter,
    private val facilityInfoDao: FacilityInfoDao,
) : NetworkBoundResource<List<BrasaVioPaymentEntity>, BrasaVioPaymentsDto, List<BrasaVioPayment>>() {

    private suspend fun timezone() = facilityInfoDao.getTimezoneById(facilityId).orEmpty()

    /**
     * An empty result becomes null, the same as having no cached rows.
     */
    override suspend fun loadFromDb(): List<BrasaVioPaymentEntity>? =
        (locationId?.let { brasaVioPaymentDao.getByFacilityAndLocation(facilityId, it) }
            ?: brasaVioPaymentDao.getByFacilityId(facilityId)).takeIf { it.isNotEmpty() }

    override suspend fun fetchFromNetwork(forceRefresh: Boolean): BrasaVioPaymentsDto? =
        brasaVioService.getPayments(facilityId, locationId).process()

    override suspend fun mapLocal(data: List<BrasaVioPaymentEntity>): List<BrasaVioPayment>? {
        // Looked up once for the whole list rather than once per row.
        val timezone = timezone()
        return data.map { GolfCashPaymentMapper.toDomain(it, dateUtils, timezone) }
    }

    override suspend fun mapRemote(data: BrasaVioPaymentsDto): List<BrasaVioPaymentEntity> {
        val timezone = timezone()
        return data.payments.orEmpty().map { GolfCashPaymentMapper.toEntity(it, facilityId, dateUtils, timezone) }
    }

    override suspend fun saveResult(data: List<BrasaVioPaymentEntity>) {
        // Stale rows are those in the same scope missing from the answer: with 1, 2 and 3 cached
        // and 2, 3 and 4 fetched, only 1 is deleted.
        val stale = (locationId?.let { brasaVioPaymentDao.getByFacilityAndLocation(facilityId, it) }
            ?: brasaVioPaymentDao.getByFacilityId(facilityId)).filter { old -> data.none { it.paymentId == old.paymentId } }
        if (stale.isNotEmpty()) brasaVioPaymentDao.deleteEntities(stale)
        val ids = brasaVioPaymentDao.insertEntities(data)
        // Ids are matched to rows by index; rows whose id is -1 go to updateEntities, so ids [-1,
        // 7, -1] send the first and third rows, and an index with no id counts as inserted.
        val existing = data.filterIndexed { index, _ -> ids.getOrNull(index) == -1L }
        if (existing.isNotEmpty()) brasaVioPaymentDao.updateEntities(existing)
    }
}
