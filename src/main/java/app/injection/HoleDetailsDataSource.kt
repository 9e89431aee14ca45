package app.injection

import admin.AdminService
import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.process
import com.evsara.admin.networkservice.gps.dto.holes.GetHoleDetailsRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.HolesDetailsDto
import javax.inject.Inject
import javax.inject.Singleton
import pw.HoleDetailsRequest

/**
 * The hole details of each course as the admin service last sent them, kept for a short while per
 * request (facility and course).
 */
@Singleton
class HoleDetailsDataSource @Inject constructor(
    private val adminService: AdminService,
    dateUtils: TimeFormatter,
) : BaseCacheDataSource<HoleDetailsRequest, HolesDetailsDto>(dateUtils, CacheDuration.SHORT) {

    override suspend fun fetchData(key: HoleDetailsRequest): HolesDetailsDto =
        adminService.getHoleDetails(key.facilityId, GetHoleDetailsRequestDto(key.courseId)).process()
}
