/*
 * A closed set of notification states: two payload-free objects and a list of buddy items.
 */
package app.buddy

sealed interface NotificationsState {
    object NotificationsIdle : NotificationsState

    object NotificationsReset : NotificationsState

    data class Data(val notifications: List<BuddyItem>) : NotificationsState
}
