package app.account.userinfo

import app.auth.AuthService
import app.core.JsonStore
import resource.NetworkBoundResource
import app.result2.processNullable
import app.storage.dao.CustomerDao
import app.storage.dao.CustomerEntity
import app.storage.extensions.writeAll
import app.account.mappers.toUserInfo
import app.account.mappers.toUserInfoDto
import com.evsara.admin.networkservice.account.dto.UserInfoDto
import di.support.InjectableMember
import userinfo.UserInfo

/**
 * The base class is given 0 as its constructor argument; its meaning is defined by
 * NetworkBoundResource.
 */
class UserInfoResource @InjectableMember constructor(
    private val accountService: AuthService,
    private val userInfoDao: CustomerDao,
    private val serializerUtils: JsonStore,
): NetworkBoundResource<CustomerEntity, UserInfoDto>(0) {

    override suspend fun loadFromDb(): CustomerEntity {
        return userInfoDao.getUserInfo()
    }

    override suspend fun getRemoteData(shouldFetch: Boolean): UserInfoDto? {
        // The fetch runs whatever shouldFetch says; a null result is passed back to the base class
        // as is.
        return accountService.getUserInfo().processNullable()
    }

    override suspend fun mapLocal(local: CustomerEntity): UserInfo? {
        return local.toDomain()
    }

    override suspend fun mapRemote(remote: UserInfoDto): CustomerEntity {
        return remote.toEntity()
    }

    // Replaces the stored user info with the given record
    override suspend fun saveLocalData(data: CustomerEntity) {
        // Deleting first keeps at most the written record in the table instead of appending to
        // older ones.
        userInfoDao.deleteAll()
        userInfoDao.writeAll(data)
    }

    /**
     * Both mappers need serializerUtils, so they live here as members rather than as standalone
     * extensions.
     */
    suspend fun CustomerEntity.toDomain(): UserInfo {
        return this.toUserInfoDto(serializerUtils)
    }

    suspend fun UserInfoDto.toEntity(): CustomerEntity {
        return this.toUserInfo(serializerUtils)
    }
}
