/*
 * Maps each yard event type to an analytics location type, or to null where none applies.
 */
package app.activity

import analytics.events.CardProperties.ReceivedEvents.ReceivedLocation.LocationType
import app.yards4.YardEventType

/**
 * With no else branch, this compiles only while every YardEventType value has a case.
 */
fun YardEventType.toFeedType(isManual: Boolean = false): LocationType? =
    when (this) {
        YardEventType.ADD_BUDDY -> LocationType.BUDDY_ACCEPTED
        YardEventType.BOOK_TEE_TIME -> LocationType.TEE_TIME
        YardEventType.LOAD_BRASAVIO -> LocationType.GC_RELOAD
        YardEventType.PAY_SOMEONE -> LocationType.GC_SENT
        YardEventType.MAKE_POST -> LocationType.FEED_POSTED
        // Only RECORD_SCORE reads isManual: the default false gives GPS_SCORE_AUTO, and true gives
        // GPS_SCORE_MANUAL.
        YardEventType.RECORD_SCORE -> if (isManual) LocationType.GPS_SCORE_MANUAL else LocationType.GPS_SCORE_AUTO
        YardEventType.ADD_PROFILE_PICTURE -> LocationType.PROFILE_PICTURE
        YardEventType.SPIN_AND_WIN -> LocationType.SPIN_THE_WHEEL
        YardEventType.FEED_COMMENT -> LocationType.FEED_COMMENT
        YardEventType.FEED_LIKE -> LocationType.FEED_LIKE
        // Auction and daily-claim events map to null.
        YardEventType.BID_ON_AUCTION -> null
        YardEventType.WIN_AUCTION -> null
        YardEventType.DAILY_CLAIM -> null
        YardEventType.NEW_CUSTOMER_INVITE -> LocationType.BUDDY_INVITE_ACCEPTED
    }
