/*
 * Turns notification network DTOs into stored records, records into domain notifications, and a
 * record list into a payload with its unread count. Missing DTO fields get defaults so records
 * hold no nulls, and toNotification turns the -1 and empty-string defaults back into null before
 * building the action link.
 */
package app.notification.mappers

import app.core.TimeFormatter
import com.evsara.shared.networkservice.api.notifications.dto.NotificationDto
import feed.mappers.LinkFactory
import notification.Notification
import notification.Notification.NotificationType
import notification.NotificationData
import records.NotificationRecord

fun NotificationDto.toRecord(dateUtils: TimeFormatter): NotificationRecord {
  val id: Int = this.id ?: 0
  val title: String = this.title ?: ""
  val description: String = this?.description ?: ""
  val publishDate: Long = this.publishDate?.let { dateUtils.parseSystemDateTime(it) } ?: 0L
  // A missing read flag counts as read, so it never raises the unread count.
  val isRead: Boolean = this.isRead ?: true
  val type: Int = this.type ?: 0
  val buddyId: Int = this.buddyId ?: 0
  val firstName: String = this.firstName ?: ""
  val lastName: String =  this.lastName ?: ""
  val profilePicture: String =  this.profilePicture ?: ""
  val feedItemId: Int = this.feedItemId ?: 0
  val actionName: String = this.actionName ?: ""
  val linkType: Int = this.linkType ?: -1
  val link: String = this.link ?: ""
  return NotificationRecord(id,title,description,publishDate,isRead,type,buddyId,firstName,lastName,profilePicture,feedItemId,actionName,linkType,link)
}

fun NotificationRecord.toNotification(): Notification = Notification(
    id = id,
    title = title,
    description = description,
    publishDate = publishDate,
    isRead = isRead,
    type =  when (this.type) {
            // Type 2 gives a buddy notification, 3 a feed item, and any other code, including the
            // default 0, Empty.
            2 -> NotificationType.NewBuddy(buddyId, firstName, lastName, profilePicture)
            3 -> NotificationType.FeedItem(feedItemId, profilePicture)
            else -> NotificationType.Empty
        },
    action = LinkFactory.createLink(linkType =  if (this.linkType == -1) null else this.linkType,link =  if (this.link.isEmpty()) null else this.link,text =  this.actionName.ifEmpty { null })
)

fun  List<NotificationRecord>.toNotificationList() = NotificationData(
    unreadCount = map {  (it.toNotification()) }.count { !it.isRead },
    notifications = map { it.toNotification() }
)
