/*
 * Completes a redemption code for a facility and turns the service's reply into order details,
 * using the facility's stored timezone to format them.
 */
package app.yards

import dispatchers.DispatcherProvider
import app.core.TimeFormatter
import app.facility.data.FacilityInfoDao
import app.result2.process
import files.FileService
import app.yards.mapper.buildOrderDetails
import app.yards.model.OrderDetails
import com.evsara.admin.networkservice.yards.dto.CompleteYardsRedemptionDto
import com.evsara.admin.networkservice.yards.dto.CompletedRedemptionResponseDto
import javax.inject.Inject
import kotlinx.coroutines.withContext

class YardsRepositoryImpl @Inject constructor(
    private val yardsService: FileService,
    private val facilityInfoDao: FacilityInfoDao,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider
) : YardsRepository {
    override suspend fun completeRedemption(facilityId: Int, code: String): OrderDetails =
        withContext(dispatcherProvider.io()) {
            val response = yardsService
                .completeRedemption(facilityId, CompleteYardsRedemptionDto(code = code))
                .process()
            // A missing timezone becomes an empty string, which is passed to the mapper unchanged.
            val timeZone = facilityInfoDao.getTimezoneById(facilityId) ?: ""
            response.buildOrderDetails(dateUtils, timeZone = timeZone)
        }
}
