/*
 * Loads one customer's profile for the guid given at construction: the buddy service returns a
 * ProfileDataDto, which is mapped to a CustomerProfileEntity and kept in the profile DAO, and a
 * stored entity is mapped to a detailed CustomerProfile.
 */
package app.buddy.resources

import app.buddy.mappers.toDetailedProfile
import app.buddy.mappers.toProfileModel
import app.buddy2.CustomerProfile
import app.customer2.CustomerProfileDao
import app.customer3.CustomerProfileEntity
import app.result2.processDto
import com.evsara.shared.networkservice.api.buddy.dto.GetProfileDataRequestDto
import com.evsara.shared.networkservice.api.buddy.dto.ProfileDataDto
import javax.inject.Inject
import resource.NetworkBoundResource
import storage.save
import service.BuddyService

class CustomerProfileResource @Inject constructor(
    val guid: String,
    val customerProfileDao: CustomerProfileDao,
    val buddyService: BuddyService
) : NetworkBoundResource<CustomerProfile, ProfileDataDto, CustomerProfileEntity>() {

    override suspend fun getRemoteData(forceFetch: Boolean): ProfileDataDto? {
        // The constructor's guid is the only request input, and each call builds a fresh request
        // DTO.
        val s = buddyService.getProfileData(GetProfileDataRequestDto(guid))
        return s.processDto()
    }

    override suspend fun getLocalData(): CustomerProfileEntity? {
        // The DAO result is returned as is, so a guid with no stored row gives null.
        return customerProfileDao.getProfileByGuid(guid)
    }

    override suspend fun saveLocalData(processedResponse: CustomerProfileEntity) {
        // Saves the single entity with no deleteAll first, unlike the list-backed resources.
        customerProfileDao.save(processedResponse)
    }

    override suspend fun convertRemoteToDomainResult(networkBody: ProfileDataDto): CustomerProfileEntity {
        val customerProfile = networkBody.toProfileModel()
        return customerProfile
    }

    override suspend fun convertLocalToDomainResult(localData: CustomerProfileEntity): CustomerProfile {
        return localData.toDetailedProfile()
    }
}
