/*
 * Plugs one payment into NetworkBoundResource: the cached row is read by facility and payment id,
 * a service answer is mapped to an entity and saved, and both entity paths are mapped to the
 * domain payment with the facility's timezone.
 */
package fetcher

import app.brasavio.db.BrasaVioPaymentDao
import app.core.TimeFormatter
import app.facility.data.FacilityInfoDao
import app.payment2.BrasaVioPaymentEntity
import app.result2.process
import brasavio.BrasaVioService
import com.evsara.admin.networkservice.brasavio.dto.BrasaVioPaymentDto
import mapper.GolfCashPaymentMapper
import payment.BrasaVioPayment
import resource.NetworkBoundResource

/** One payment of a facility: the cached row, or the service's answer when a fetch is asked for or nothing is cached. */
internal class PaymentFetcher(
    private val facilityId: Int,
    private val paymentId: Int,
    private val brasaVioPaymentDao: BrasaVioPaymentDao,
    private val brasaVioService: BrasaVioService,
    private val facilityInfoDao: FacilityInfoDao,
    private val dateUtils: TimeFormatter,
) : NetworkBoundResource<BrasaVioPaymentEntity, BrasaVioPaymentDto, BrasaVioPayment>() {

    /**
     * The timezone is looked up again on each mapping call rather than held.
     */
    private suspend fun timezone() = facilityInfoDao.getTimezoneById(facilityId).orEmpty()

    override suspend fun loadFromDb(): BrasaVioPaymentEntity? = brasaVioPaymentDao.getByIds(facilityId, paymentId)

    override suspend fun fetchFromNetwork(forceRefresh: Boolean): BrasaVioPaymentDto? =
        brasaVioService.getPayment(facilityId, paymentId).process()

    override suspend fun mapLocal(data: BrasaVioPaymentEntity): BrasaVioPayment? =
        GolfCashPaymentMapper.toDomain(data, dateUtils, timezone())

    /**
     * The facility id is stamped onto the entity, so loadFromDb can find it by both ids.
     */
    override suspend fun mapRemote(data: BrasaVioPaymentDto): BrasaVioPaymentEntity =
        GolfCashPaymentMapper.toEntity(data, facilityId, dateUtils, timezone())

    override suspend fun saveResult(data: BrasaVioPaymentEntity) {
        // A -1 from insertEntity is taken as the row not being inserted, and the row is then
        // written through updateEntity.
        if (brasaVioPaymentDao.insertEntity(data) == -1L) brasaVioPaymentDao.updateEntity(data)
    }
}
