/*
 * Supplies notifications through NetworkBoundResource. Local records come from the DAO, and remote
 * data comes from a cached data source that calls the notification service. Remote DTOs are mapped
 * to records and stored by replacing the whole table. Records are then mapped to NotificationData
 * for callers.
 */
package app.notifications

import app.cache.datasource.FacilityCacheDataSource
import app.core.TimeFormatter
import app.notification.mappers.toNotificationList
import app.notification.mappers.toRecord
import app.result2.processDto
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsRequestDto
import dao.NotificationDao
import database.saveAll
import di.support.InjectableMember
import notification.NotificationData
import records.NotificationRecord
import resource.NetworkBoundResource
import service.NotificationService

class NotificationsResource @InjectableMember constructor(
  private val notificationDao: NotificationDao,
  private val notificationsDataSource: FacilityCacheDataSource<NotificationsDto>,
  private val notificationService: NotificationService,
  private val dateUtils: TimeFormatter,
) : NetworkBoundResource<List<NotificationRecord>, NotificationsDto, NotificationData>(0) {

  // An empty table counts as no local data.
  override suspend fun getLocalData(): List<NotificationRecord>? =
    notificationDao.getAll().takeIf { it.isNotEmpty() }

  /**
   * shouldFetch is passed as fetchAlways, and the fetch lambda only runs when the data source
   * decides to call it. processDto unwraps the service result.
   */
  override suspend fun getRemoteData(shouldFetch: Boolean): NotificationsDto =
    notificationsDataSource.getData(
      fetch = {
        val request = NotificationsRequestDto(Integer.MAX_VALUE)
        notificationService.getNotifications(request).processDto()
      },
      fetchAlways = shouldFetch,
    )

  override suspend fun mapLocal(local: List<NotificationRecord>): NotificationData =
    local.toNotificationList()

  /**
   * A DTO whose messages are null yields an empty list.
   */
  override suspend fun mapRemote(remote: NotificationsDto): List<NotificationRecord> =
    remote.messages?.map { it.toRecord(dateUtils) }.orEmpty()

  override suspend fun saveLocalData(data: List<NotificationRecord>) {
    // Deleting first leaves the table holding exactly the newly mapped records, with nothing left
    // over from earlier loads.
    notificationDao.deleteAll()
    notificationDao.saveAll(data)
  }
}
