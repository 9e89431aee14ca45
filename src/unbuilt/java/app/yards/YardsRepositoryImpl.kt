package app.yards

import app.core.DispatcherProvider
import app.core.TimeFormatter
import app.facility.data.FacilityInfoDao
import app.result2.processDto
import app.yards.api.FileService
import app.yards.mapper.buildOrderDetails
import app.yards.model.OrderDetails
import com.evsara.admin.networkservice.yards.dto.CompleteYardsRedemptionDto
import com.evsara.admin.networkservice.yards.dto.CompletedRedemptionResponseDto
import di.support.InjectableMember
import kotlinx.coroutines.withContext

class YardsRepositoryImplementation @InjectableMember constructor(
    private val yardsService: FileService,
    private val facilityInfoDao: FacilityInfoDao,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider
) : YardsRepository {
    override suspend fun completeRedemption(facilityId: Int, code: String): OrderDetails =
        withContext(dispatcherProvider.io) {
            val response = yardsService
                .completeRedemption(facilityId, CompleteYardsRedemptionDto(orderNumber = code))
                .processDto<CompletedRedemptionResponseDto>()
            // Runs after the redemption call succeeds, so a missing timezone never blocks
            // completion; "" is passed instead.
            val timeZone = facilityInfoDao.getTimezoneById(facilityId = facilityId) ?: ""
            response.buildOrderDetails(dateUtils, timeZone = timeZone)
        }
}
