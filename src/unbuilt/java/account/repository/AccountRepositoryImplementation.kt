/*
 * Implements the account repository by moving each call onto the IO dispatcher from
 * dispatcherProvider and sending it to a remote service (customerService or accountService), the
 * session string source, the customer DAO, or a cache data source. Remote responses pass through
 * process or processDto. Several writes then refresh local state: updateCustomerInfo reloads
 * customer data with the cache ignored, while email validation and username changes clear the
 * customer table and write back a single record. Rewards, member programs and linked facilities
 * are read through cache data sources that are handed a lambda calling the service. Logging out
 * and deleting the account share one teardown order: session, database, caches, then scheduled
 * notifications.
 */
package account.repository

import accountapi.AccountService
import accountmapping.toMemberPrograms
import accountmapping.toSaveShippingAddressRequest
import accountmapping.toShippingAddress
import accountmapping.toTypeCode
import accountmodel.Address
import accountmodel.EnrollmentType
import accountmodel.LinkedFacility
import accountmodel.MemberProgram
import app.cache.datasource.CacheDataSource
import app.cache.datasource.FacilityCacheDataSource
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto
import com.evsara.shared.networkservice.api.customer.dto.SendFeedbackByTypeDto
import com.evsara.shared.networkservice.api.customer.dto.SendValidationRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ValidateCodeRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ValidateEmailRequestDto
import customerapi.CustomerService
import customerdata.CustomerResource
import app.customer2.CustomerDao
import customermapping.toCustomerEntity
import customermapping.toCustomerInfo
import customermapping.toUpdateCustomerRequestDto
import app.customer.CustomerInfo
import app.customer.UpdateCustomerRequest
import dao.save
import database.DatabaseHandler
import di.support.InjectableMember
import dispatchers.DispatcherProvider
import hostcontext.HostEntityContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.result2.process
import network.processDto
import notifications.NotificationType
import resource.BookingRoute
import app.booking.BookingReward
import systemservice.alarm.NotificationScheduler
import app.core.JsonStore
import app.core.RemoteStringSource
import app.core.TimeFormatter
import app.core.UnsetSentinel
import com.evsara.shared.networkservice.api.customer.dto.UpdateUsernameRequestDto
import app.customer1.upsertWithAddresses

internal class AccountRepositoryImplementation @InjectableMember constructor(
    private val customerService: CustomerService,
    private val accountService: AccountService,
    private val customerDao: CustomerDao,
    private val customerResource: CustomerResource,
    private val sessionHandler: RemoteStringSource,
    private val databaseHandler: DatabaseHandler,
    private val cacheDataSourceHandler: BookingRoute,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val rewardsDataSource: FacilityCacheDataSource<List<BookingReward>>,
    private val memberProgramsDataSource: FacilityCacheDataSource<MemberProgramsDto>,
    private val linkedFacilitiesDataSource: CacheDataSource<List<LinkedFacility>>,
    private val notificationScheduler: NotificationScheduler,
    private val dateUtils: TimeFormatter,
    private val serializerUtils: JsonStore,
    private val dispatcherProvider: DispatcherProvider,
) : AccountRepository {
    /**
     * Passes ignoreCache straight to customerResource.load and returns whatever it yields.
     */
    override suspend fun getCustomerInfo(ignoreCache: Boolean) = withContext(dispatcherProvider.io) {
        return@withContext customerResource.load(ignoreCache)
    }

    override suspend fun updateCustomerInfo(request: UpdateCustomerRequest): Unit = withContext(dispatcherProvider.io) {
        accountService.updateCustomer(request.toUpdateCustomerRequestDto()).processDto()
        // Runs only after processDto returns and forces a reload past the cache so later reads see
        // the update; the reloaded value is dropped because this function returns Unit.
        getCustomerInfo(true)
    }

    override suspend fun removeProfilePicture(): Unit = withContext(dispatcherProvider.io) {
        customerService.removeProfilePicture().process()
    }

    override suspend fun setCustomerId(customerId: String) = withContext(dispatcherProvider.io) {
        sessionHandler.storeCustomerId(customerId)
    }

    override suspend fun getCustomerId(): String? = withContext(dispatcherProvider.io) {
        // Takes only the first emission of the customer id flow, so the call returns the current
        // value instead of collecting for good.
        sessionHandler.observeCustomerId().first()
    }

    override suspend fun saveCustomerAddress(address: Address) = withContext(dispatcherProvider.io) {
        // An address that has not been saved yet is sent without an id
        val body = address.toSaveShippingAddressRequest(address.id.takeIf { it != UnsetSentinel.unset })
        // If the response cannot be mapped to a shipping address, error throws
        // IllegalStateException with this message.
        return@withContext customerService.saveCustomerAddress(body).process().toShippingAddress()
            ?: error("Unable to parse customer address")
    }

    override suspend fun updatePassword(
        currentPassword: String,
        newPassword: String
    ) = withContext(dispatcherProvider.io) {
        // The current password is sent alongside the new one, and the response is checked through
        // processDto.
        customerService.updatePassword(
            body = UpdatePasswordRequestDto(
                currentPassword = currentPassword,
                newPassword = newPassword
            )
        ).processDto()
    }

    override suspend fun setDeviceId(deviceId: String) = withContext(dispatcherProvider.io) {
        sessionHandler.storeDeviceId(id = deviceId)
    }

    override suspend fun getDeviceId(): String? = withContext(dispatcherProvider.io) {
        sessionHandler.observeDeviceId().first()
    }

    override suspend fun sendFeedback(
        feedback: String,
        feedbackType: EnrollmentType,
    ) = withContext(dispatcherProvider.io) {
        // The enrollment type is converted to its type code before it is sent with the feedback
        // text.
        accountService.sendFeedback(
            body = SendFeedbackByTypeDto(
                feedback = feedback,
                type = feedbackType.toTypeCode(),
            )
        ).processDto()
    }

    override suspend fun sendValidationEmail(email: String): Unit = withContext(dispatcherProvider.io) {
        customerService.sendValidationEmail(
            body = SendValidationRequestDto(email = email)
        ).process()
    }

    override suspend fun validateEmail(code: String): Unit = withContext(dispatcherProvider.io) {
        customerService.validateEmail(
            body = ValidateEmailRequestDto(code = code)
        ).process().customerInfo?.also {
            // Clearing the table before saving leaves the returned customer as the only stored
            // row; when customerInfo is null, local data is left as it was.
            customerDao.deleteAll()
            customerDao.save(it.toCustomerEntity(serializerUtils))
        }
    }

    override suspend fun updateEmail(
        code: String,
        newEmail: String,
    ): Unit = withContext(dispatcherProvider.io) {
        // Validates the code together with the new email, then replaces the stored customer the
        // same way validateEmail does.
        customerService.validateCode(
            body = ValidateCodeRequestDto(code = code, newEmail = newEmail),
        ).process().customerInfo?.also {
            customerDao.deleteAll()
            customerDao.save(it.toCustomerEntity(serializerUtils))
        }
    }

    override suspend fun isLoggedIn(): Boolean = withContext(dispatcherProvider.io) {
        // Logged in means the first session id emission is non-null.
        sessionHandler.observeSessionId().first() != null
    }

    override fun observeCustomerInfo(): Flow<CustomerInfo> {
        // filterNotNull holds back emissions while no customer row exists, so collectors first
        // receive a value once a customer is saved; mapping runs on the IO dispatcher because of
        // flowOn.
        return customerDao.observeFirstCustomer().filterNotNull().map {
            it.toCustomerInfo(serializerUtils)
        }.flowOn(dispatcherProvider.io)
    }

    override suspend fun getRewards(): List<BookingReward> = withContext(dispatcherProvider.io) {
        // The host entity context is resolved before the fetch lambda is built, so the lambda
        // captures it for rewardsDataSource to call when it needs network data.
        val hostEntityContext = hostEntityContextProvider.getHostEntityContext()
        rewardsDataSource.getData({ customerService.getRewards(hostEntityContext).process() })
    }

    override suspend fun getMemberships(): List<MemberProgram> = withContext(dispatcherProvider.io) {
        // The member programs DTO is mapped with dateUtils after getData returns, so the same
        // conversion applies whether the data came from the cache or the service.
        return@withContext memberProgramsDataSource.getData({ customerService.getMemberPrograms().process() })
            .toMemberPrograms(dateUtils)
    }

    override suspend fun getLinkedFacilities(): List<LinkedFacility> = withContext(dispatcherProvider.io) {
        return@withContext linkedFacilitiesDataSource.getData({ customerService.getLinkedFacilities().process() })
    }

    override suspend fun logOut() = withContext(dispatcherProvider.io) {
        // Session data is cleared first, then the database, the booking caches, and finally every
        // scheduled notification.
        sessionHandler.clearSession()
        databaseHandler.clearAll()
        cacheDataSourceHandler.clear()
        cancelScheduledNotifications()
    }

    override suspend fun deleteAccount() = withContext(dispatcherProvider.io) {
        // The remote delete response is not passed through process; local teardown follows in the
        // same order as logOut once the call returns.
        customerService.deleteAccount()
        sessionHandler.clearSession()
        databaseHandler.clearAll()
        cacheDataSourceHandler.clear()
        cancelScheduledNotifications()
    }

    /**
     * Maps each session id emission to whether it is non-null, so every session change yields a
     * new login state.
     */
    override fun observeLoginState(): Flow<Boolean> = sessionHandler.observeSessionId().map {
        it != null
    }.flowOn(dispatcherProvider.io)

    private fun cancelScheduledNotifications() {
        // Cancels one scheduled notification per NotificationType entry, using that entry's
        // notificationId.
        NotificationType.entries.forEach { type ->
            notificationScheduler.cancel(notificationId = type.notificationId)
        }
    }

    /**
     * Runs in the caller's coroutine context, with no switch to the IO dispatcher.
     */
    override suspend fun updateUsername(username: String) {
        val result = customerService.updateUsername(
            UpdateUsernameRequestDto(username = username)
        )

        result.process()

        // Update local customer record
        val customer = customerDao.getCustomer() ?: return
        val updated = customer.copy(username = username)
        // The table is cleared so the copied record with the new username becomes the only
        // customer row written back.
        customerDao.deleteAll()

        customerDao.upsertWithAddresses(updated)
    }
}
