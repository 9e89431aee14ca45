package app.account.userinfo

import app.auth.AuthService
import app.core.JsonStore
import resource.NetworkBoundResource
import app.result2.processNullable
import account.UserInfoDao
import account.UserInfoEntity
import app.storage.dao.write
import app.account.mappers.toUserInfo
import app.account.mappers.toUserInfoDto
import com.evsara.admin.networkservice.account.dto.UserInfoDto
import javax.inject.Inject
import userinfo.UserInfo

/**
 * The signed-in admin's info: the server's copy is stored in the user-info table and read back as
 * UserInfo.
 */
class UserInfoResource @Inject constructor(
    private val accountService: AuthService,
    private val userInfoDao: UserInfoDao,
    private val serializerUtils: JsonStore,
): NetworkBoundResource<UserInfoEntity, UserInfoDto, UserInfo>() {

    override suspend fun loadFromDb(): UserInfoEntity? {
        return userInfoDao.getUserInfo()
    }

    override suspend fun fetchFromNetwork(forceRefresh: Boolean): UserInfoDto? {
        // The fetch runs whatever forceRefresh says; a null result is passed back to the base class
        // as is.
        return accountService.getUserInfo().processNullable()
    }

    override suspend fun mapLocal(local: UserInfoEntity): UserInfo? {
        return local.toDomain()
    }

    override suspend fun mapRemote(remote: UserInfoDto): UserInfoEntity {
        return remote.toEntity()
    }

    // Replaces the stored user info with the given record
    override suspend fun saveResult(data: UserInfoEntity) {
        // Deleting first keeps at most the written record in the table instead of appending to
        // older ones.
        userInfoDao.deleteAll()
        userInfoDao.write(data)
    }

    /**
     * Both mappers need serializerUtils, so they live here as members rather than as standalone
     * extensions.
     */
    suspend fun UserInfoEntity.toDomain(): UserInfo {
        return this.toUserInfoDto(serializerUtils)
    }

    suspend fun UserInfoDto.toEntity(): UserInfoEntity {
        return this.toUserInfo(serializerUtils)
    }
}
