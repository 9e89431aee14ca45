/*
 * Implements BrasaVioRepository: reads go through resource and cache data source objects, writes
 * go through BrasaVioService, and the work runs on the io dispatcher. Balances and transactions
 * are observed from the local DAOs. The reload order in progress lives in
 * BrasaVioReloadOrderHolder: building an order or changing its promo codes stores the server's
 * reply there, and later promo, lookup and checkout calls read the order id back from it. Sending
 * a gift or checking out a reload merges the balances the server returns into the stored balance,
 * then awards yards through YardsRepository. updateState lets callers pass in replies they already
 * hold, and the same steps run without a new service call.
 */
package app.lanbeto

import app.cache.datasource.FacilityCacheDataSource
import app.core.TimeFormatter
import app.brasavio.mappers.toDomainBalance
import app.brasavio.mappers.toExpiringBalance
import app.brasavio.mappers.toReloadInfo
import app.brasavio.mappers.toReloadOrderRequest
import app.brasavio.mappers.toSendGiftRequestDto
import app.brasavio.mappers.toTransaction
import app.brasavio.mappers.withBalances
import app.brasavio.reload2.BrasaVioReloadOrderHolder
import app.brasavio.resource.BrasaVioBalanceResource
import app.brasavio.resource.BrasaVioOptionsResource
import app.brasavio.resource.BrasaVioTransactionsResource
import app.result2.processDto
import app.yards3.YardsRepository
import app.yards4.DelayInfo
import app.yards4.YardEventType
import com.evsara.shared.networkservice.api.brasavio.dto.AddReloadPromoRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.CheckoutReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioExpiringBalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadInfoDto
import com.evsara.shared.networkservice.api.brasavio.dto.RemoveReloadPromoRequestDto
import di.support.InjectableMember
import brasavio.Balance
import brasavio.ExpiringBalance
import brasavio.GiftRequest
import brasavio.BrasaVioRepository
import brasavio.PaymentOption
import brasavio.PayRequest
import brasavio.PromoCode
import brasavio.ReloadCheckoutRequest
import brasavio.ReloadInfo
import brasavio.ReloadOrder
import brasavio.ReloadOrderRequest
import brasavio.Transaction
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.brasavio.database.BrasaVioBalanceDao
import app.brasavio.database.BrasaVioTransactionDao
import app.brasavio.api.BrasaVioService
import app.core.DispatcherProvider
import app.database.saveBalance
import app.network.asOutput

/**
 * Every constructor field is a val, so the class holds no changing state of its own; the current
 * order and the payment source are kept by the holder.
 */
class BrasaVioRepositoryImpl @InjectableMember constructor(
    private val brasaVioBalanceResource: BrasaVioBalanceResource,
    private val brasaVioTransactionsResource: BrasaVioTransactionsResource,
    private val brasaVioOptionsResource: BrasaVioOptionsResource,
    private val brasaVioBalanceDao: BrasaVioBalanceDao,
    private val brasaVioTransactionDao: BrasaVioTransactionDao,
    private val brasaVioService: BrasaVioService,
    private val brasaVioExpiringBalancesDataSource: FacilityCacheDataSource<BrasaVioExpiringBalancesDto>,
    private val brasaVioReloadInfoDataSource: FacilityCacheDataSource<ReloadInfoDto>,
    private val brasaVioReloadOrderHolder: BrasaVioReloadOrderHolder,
    private val yardRewardsProcessor: YardsRepository,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider
) : BrasaVioRepository {
    /**
     * Converts and sends the request, merges any returned balances into the stored one, then earns
     * PAY_SOMEONE yards with a SHORT delay; the GiftTransferred branch of updateState repeats
     * these steps.
     */
    override suspend fun sendGift(request: GiftRequest) = withContext(dispatcherProvider.io) {
        val amountDto = request.toSendGiftRequestDto()
        val result = brasaVioService.sendGift(amountDto).processDto()
        onBalanceUpdated(result.balances)
        yardRewardsProcessor.earnYards(YardEventType.PAY_SOMEONE, DelayInfo.SHORT)
    }

    override suspend fun getTransactions(refresh: Boolean): List<Transaction> = withContext(dispatcherProvider.io) {
        brasaVioTransactionsResource.asOutput(refresh)
    }

    override suspend fun getOptions(refresh: Boolean): List<PaymentOption> = withContext(dispatcherProvider.io) {
        brasaVioOptionsResource.asOutput(refresh)
    }

    /**
     * getData receives the refresh flag and a lambda that calls the service, so the network
     * request happens only when the data source invokes that lambda; the DTO it yields is then
     * mapped to ReloadInfo.
     */
    override suspend fun getReloadInfo(refresh: Boolean): ReloadInfo = withContext(dispatcherProvider.io) {
        brasaVioReloadInfoDataSource.getData({ brasaVioService.getReloadInfo().processDto() }, refresh).toReloadInfo()
    }

    /**
     * Unlike the other reads, this does not switch to the io dispatcher, so asOutput runs in the
     * caller's coroutine context.
     */
    override suspend fun getBalance(refresh: Boolean) = brasaVioBalanceResource.asOutput(refresh)

    /**
     * flowOn moves the DAO query and the mapping upstream onto io, while the collector keeps its
     * own context.
     */
    override fun observeBalances(): Flow<Balance> = brasaVioBalanceDao.observeBalance().map { it.toDomainBalance() }.flowOn(dispatcherProvider.io)

    override fun observeTransactions(): Flow<List<Transaction>> = brasaVioTransactionDao.observeAll().map { entities -> entities.map { it.toTransaction() } }.flowOn(dispatcherProvider.io)

    /**
     * Returned as is, with no mapping or dispatcher change, unlike the DAO flows above.
     */
    override fun observeReloadOrder(): Flow<ReloadOrder> = brasaVioReloadOrderHolder.reloadOrders

    /**
     * The server's reply becomes the held order. The promo, lookup and checkout methods below all
     * read its id, so this call or an OrderBuilt update must come first.
     */
    override suspend fun buildReloadOrder(request: ReloadOrderRequest) = withContext(dispatcherProvider.io) {
        val reloadOrderRequest = request.toReloadOrderRequest()
        val response = brasaVioService.buildReloadOrder(reloadOrderRequest).processDto()
        brasaVioReloadOrderHolder.onNewOrder(response)
    }

    /**
     * The promo is applied on the server to the held order, and the order it returns replaces the
     * held one, so totals come from the server rather than being recomputed here.
     */
    override suspend fun addReloadPromo(promoCode: String) = withContext(dispatcherProvider.io) {
        val orderId = brasaVioReloadOrderHolder.currentOrder.id
        val addReloadPromoRequest = AddReloadPromoRequestDto(orderId, promoCode)
        val addReloadPromoResponse = brasaVioService.addReloadPromo(addReloadPromoRequest)
        val newOrder = addReloadPromoResponse.processDto()
        brasaVioReloadOrderHolder.onNewOrder(newOrder)
    }

    /**
     * Removal works by the promo's numeric id, not its code text; as in addReloadPromo, the reply
     * replaces the held order.
     */
    override suspend fun removeReloadPromo(promoCodeId: Int) = withContext(dispatcherProvider.io) {
        val orderId = brasaVioReloadOrderHolder.currentOrder.id
        val removePromoRequest = RemoveReloadPromoRequestDto(orderId, promoCodeId)
        val removePromoResponse = brasaVioService.removeReloadPromo(removePromoRequest)
        val newOrder = removePromoResponse.processDto()
        brasaVioReloadOrderHolder.onNewOrder(newOrder)
    }

    /**
     * The order id and payment source come from the holder, while location and card security code
     * come from the request. After checkout, the returned balances are merged and LOAD_BRASAVIO
     * yards are earned with a LONG delay; the held order is not replaced here.
     */
    override suspend fun checkoutReloadOrder(request: ReloadCheckoutRequest) = withContext(dispatcherProvider.io) {
        val orderId = brasaVioReloadOrderHolder.currentOrder.id
        val paymentType = brasaVioReloadOrderHolder.paymentSource
        val checkoutRequest = CheckoutReloadOrderRequestDto(orderId, paymentType, request.latitude, request.longitude, request.csc)
        val response = brasaVioService.checkoutReloadOrder(checkoutRequest)
        val checkoutOrder = response.processDto()
        onBalanceUpdated(checkoutOrder.balances)
        yardRewardsProcessor.earnYards(YardEventType.LOAD_BRASAVIO, DelayInfo.LONG)
    }

    /**
     * When the reply's balances list is null, the result is an empty list rather than null; each
     * entry is mapped with dateUtils.
     */
    override suspend fun getExpiringBalances(refresh: Boolean): List<ExpiringBalance> = withContext(dispatcherProvider.io) {
        brasaVioExpiringBalancesDataSource.getData({ brasaVioService.getExpiringBalances().processDto() }, refresh)
            .balances?.map { it.toExpiringBalance(dateUtils) } ?: listOf()
    }

    /**
     * Sends the same request shape as addReloadPromo to a separate lookup call and returns only
     * the selected promo code. The held order is left unchanged, so nothing is applied until
     * addReloadPromo runs.
     */
    override suspend fun findReloadPromo(promoCode: String): PromoCode = withContext(dispatcherProvider.io) {
        val orderId = brasaVioReloadOrderHolder.currentOrder.id
        val findPromoRequest = AddReloadPromoRequestDto(orderId, promoCode)
        val findPromoCodeResponse = brasaVioService.findReloadPromo(findPromoRequest)
        findPromoCodeResponse.processDto().selectedPromoCode
    }

    /**
     * PromoAdded and DeletePromo still call the service through the methods above. OrderBuilt and
     * GiftTransferred carry a reply that is only processed, with no new request. The nested
     * withContext calls use the same io dispatcher.
     */
    override suspend fun updateState(request: PayRequest) = withContext(dispatcherProvider.io) {
        when (request) {
            is PayRequest.PromoAdded -> addReloadPromo(request.promoCode)
            is PayRequest.DeletePromo -> removeReloadPromo(request.promoId)
            is PayRequest.OrderBuilt -> brasaVioReloadOrderHolder.onNewOrder(request.order.processDto())
            is PayRequest.GiftTransferred -> {
                // Mirrors sendGift after its service call: merge the balances, then earn
                // PAY_SOMEONE yards with a SHORT delay.
                val dto = request.dto.processDto()
                onBalanceUpdated(dto.balances)
                yardRewardsProcessor.earnYards(YardEventType.PAY_SOMEONE, DelayInfo.SHORT)
            }
        }
    }

    // Merges the new balances into the stored balance; nothing is saved when no balance is stored yet.
    private suspend fun onBalanceUpdated(balances: BalancesDto?) {
        if (balances == null) return
        val oldBalance = brasaVioBalanceDao.getBalance() ?: return
        // The merged copy is built from the stored entity plus the reply's balances, then written
        // back through saveBalance.
        val newBalance = oldBalance.withBalances(balances)
        saveBalance(brasaVioBalanceDao, newBalance)
    }
}
