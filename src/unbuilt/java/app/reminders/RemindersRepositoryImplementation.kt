/*
 * Schedules and stores two reminder kinds. The daily reminder is mapped to a DTO, scheduled with
 * the notification scheduler, and saved as serialized text under a key in the settings store. The
 * spin reminder is scheduled the same way, but only a boolean flag is stored for it. Setters
 * cancel the pending notification for their type key before scheduling. Store reads and writes run
 * on the IO dispatcher, while scheduler calls run on the caller's context.
 */
package app.reminders

import app.core.JsonStore
import com.evsara.shared.repository.yards.dto.ReminderNotificationDto
import di.support.InjectableMember
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mapper.ReminderMapper
import model.ReminderRequest
import model.ReminderType
import settings.SettingsStore
import systemservice.alarm.NotificationScheduler

class RemindersRepositoryImplementation @InjectableMember constructor(
    private val notificationScheduler: NotificationScheduler,
    private val remindersDataStore: SettingsStore,
    private val serializerUtils: JsonStore,
    private val dispatcherProvider: DispatcherProvider
) : RemindersRepository {


    /**
     * Takes the first emitted value of the saved key, deserializes it and returns its time, or
     * null when nothing is saved.
     */
    override suspend fun getDailyIxviVio(): Long? {

        return withContext(dispatcherProvider.io) {
            val savedReminders: String? = remindersDataStore
                .observeKey()
                .first()

            val deserializedReminder = savedReminders?.let {
                serializerUtils.getValue(it, ReminderNotificationDto::class.java)
            }

            deserializedReminder?.time
        }
    }

    override suspend fun removeDailyIxviVio() {
        // The scheduled notification is cancelled before the stored data is touched.
        notificationScheduler.cancel(ReminderType.YARDS_CLAIM.key)

        withContext(dispatcherProvider.io) {
            // clearAll wipes the whole store, which may include the spin flag as well as the saved
            // yards reminder, so the spin flag is read first and written back afterwards.
            val spinFlag: Boolean? = remindersDataStore.observeFlag().first()
            remindersDataStore.clearAll()
            spinFlag?.let { remindersDataStore.setFlag(it) }
        }
    }

    override suspend fun isSpinReminderSet(): Boolean {
        return withContext(dispatcherProvider.io) {
            // A flag that was never written counts as set, so this returns true.
            remindersDataStore.observeFlag().first() ?: true
        }
    }

    override suspend fun removeSpinReminder() {
        notificationScheduler.cancel(ReminderType.SPIN_THE_WHEEL.key)

        withContext(dispatcherProvider.io) {
            // Only the flag changes here, so the saved daily reminder stays in the store.
            remindersDataStore.setFlag(false)
        }
    }

    override suspend fun setSpinReminder(request: ReminderRequest) {
        val dto = ReminderMapper.toDto(request)

        // The previous spin notification is cancelled before the new one is scheduled under the
        // same key.
        notificationScheduler.cancel(ReminderType.SPIN_THE_WHEEL.key)
        notificationScheduler.schedule(ReminderMapper.toPayload(dto, ReminderType.SPIN_THE_WHEEL.key))

        withContext(dispatcherProvider.io) {
            remindersDataStore.setFlag(true)
        }
    }

    override suspend fun setDailyIxviVio(request: ReminderRequest) {
        val dto= ReminderMapper.toDto(request)

        notificationScheduler.cancel(ReminderType.YARDS_CLAIM.key)
        notificationScheduler.schedule(ReminderMapper.toPayload(dto, ReminderType.YARDS_CLAIM.key))

        withContext(dispatcherProvider.io) {
            // The saved time is what getDailyIxviVio later reads back.
            val deserializedReminder = serializerUtils.writeValue(dto, ReminderNotificationDto::class.java)
            remindersDataStore.saveKey(deserializedReminder)
        }
    }
}
