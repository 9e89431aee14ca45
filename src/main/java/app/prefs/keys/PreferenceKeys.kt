/*
 * Supplies typed DataStore preference keys, each built on first request and then reused. Every
 * private key class is a function object returning one key. lazy() takes it as the initializer, so
 * a key is created only when its load function first reads value, and later calls return the same
 * instance.
 */
package app.prefs.keys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {

    /**
     * lazy without a mode uses synchronized initialization, so concurrent first calls still build
     * only one key.
     */
    private val buddyInviteKey = lazy(BuddyInviteKey())
    private val reservationInviteKey = lazy(ReservationInviteKey())
    private val giveawayCountKey = lazy(GiveawayCountKey())
    private val feedShareDetailsKey = lazy(FeedShareDetailsKey())
    private val seenVersionUpdateKey = lazy(SeenVersionUpdateKey())

    fun loadBuddyInviteKey() = buddyInviteKey.value
    fun loadReservationInviteKey() = reservationInviteKey.value
    fun loadGiveawayCountKey() = giveawayCountKey.value
    fun loadFeedShareDetailsKey() = feedShareDetailsKey.value
    fun loadSeenVersionUpdateKey() = seenVersionUpdateKey.value

    private class BuddyInviteKey : () -> Preferences.Key<String> {
        override fun invoke() = stringPreferencesKey("BUDDY_INVITE_KEY")
    }

    private class ReservationInviteKey : () -> Preferences.Key<String> {
        override fun invoke() = stringPreferencesKey("RESERVATION_INVITE_KEY")
    }

    private class GiveawayCountKey : () -> Preferences.Key<Long> {
        override fun invoke() = longPreferencesKey("GIVEAWAY_COUNT_LAST_VISIT_KEY")
    }

    private class FeedShareDetailsKey : () -> Preferences.Key<Int> {
        override fun invoke() = intPreferencesKey("FEED_SHARE_DETAILS_KEY")
    }

    /**
     * The stored name differs from the class name. Changing the string would leave values already
     * saved under the old name unreachable.
     */
    private class SeenVersionUpdateKey : () -> Preferences.Key<Int> {
        override fun invoke() = intPreferencesKey("SEEN_OPTIONAL_VERSION_UPDATE")
    }

}
