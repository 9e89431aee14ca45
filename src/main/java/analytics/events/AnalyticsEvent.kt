/*
 * Describes each analytics event as a value that AnalyticsTracker can send, with its wire name
 * fixed at construction and its properties built once from constructor arguments through chains of
 * AnalyticsProperties.put. Nested objects group events by screen. Helper functions such as
 * spotParams and the properties builders make one property map that several events then take
 * whole, so clicked, created and opened events for the same item report the same keys. Every event
 * here extends Event without overriding category or bypassesFilter, so each reports BASIC and is
 * subject to filtering. TransactionOpened folds its maps with merge starting from an empty map, so
 * an empty list yields an event with no properties.
 */
package analytics.events

import analytics.EventCategory

/**
 * What AnalyticsTracker sends: a wire name, a category and properties. bypassesFilter marks the
 * events that are sent even where other events are filtered out. The admin app's own events are
 * nested here; AnalyticsEvent2 holds the shared ones.
 */
interface AnalyticsEvent {
    /**
     * The name providers receive, so renaming one breaks continuity with events already reported
     * under the old name.
     */
    val eventName: String
    val category: EventCategory
    val properties: AnalyticsProperties
    /**
     * False for every event declared in this file, since none passes a value to Event's default.
     */
    val bypassesFilter: Boolean

    /** Base for the events below: fixed name, BASIC unless given, empty properties unless given. */
    abstract class Event(
        override val eventName: String,
        override val properties: AnalyticsProperties = AnalyticsProperties(),
        override val category: EventCategory = EventCategory.BASIC,
        override val bypassesFilter: Boolean = false,
    ) : AnalyticsEvent

    object App {
        /**
         * A data object gives the event value equality and a readable toString; it carries no
         * properties.
         */
        data object Opened : Event("app_opened")
    }

    object Login {
        data object Submitted : Event("login_submitted")
    }

    object Config {
        /**
         * Both versions are sent as given: VersionChanged("1.2", "1.3") reports old_version "1.2"
         * and new_version "1.3".
         */
        data class VersionChanged(val oldVersion: String, val newVersion: String) : Event(
            "app_version_changed",
            AnalyticsProperties().put("old_version", oldVersion).put("new_version", newVersion),
        )

        /**
         * The enum is sent as its wire value (GRANTED becomes "granted"), under the same key that
         * UserProperty.Properties.LocationPermission sets on the user, so the event and the user
         * property agree.
         */
        data class LocationPermissionChanged(
            val locationPermissionStatus: UserProperty.Values.LocationPermissionStatus,
            val deviceLocationEnabled: Boolean,
        ) : Event(
            "location_permission_changed",
            AnalyticsProperties()
                .put("location_permission", locationPermissionStatus.value)
                .put("device_location_enabled", deviceLocationEnabled),
        )
    }

    object Gps {
        data object MenuViewed : Event("gps_menu_viewed")

        /**
         * type is sent as its wire value, so SET_GREENS is reported as "set_greens".
         */
        data class MenuAction(val type: Type) : Event("gps_menu_action", AnalyticsProperties().put("type", type.value)) {
            enum class Type(val value: String) { SET_TEE_BOX("set_tee_box"), SET_GREENS("set_greens"), SET_DRIVING_RANGES("set_driving_ranges") }
        }
    }

    /** The GPS editing screens: greens, tee boxes and custom spots of a course's holes (admin). */
    object ManageGps {
        /**
         * Sent as the "category" key of HoleChanged and LocationUpdated. Note that GREENS is
         * "greens" here while LocationUpdated.Target.GREEN is "green".
         */
        enum class LocationCategory(val value: String) { GREENS("greens"), TEE_BOX("tee_box") }

        data class ValbeMexViewed(val courseName: String) :
            Event("gps_greens_viewed", AnalyticsProperties().put("course_name", courseName))

        data class TeeBoxesScreenViewed(val courseName: String) :
            Event("gps_tee_boxes_viewed", AnalyticsProperties().put("course_name", courseName))

        /**
         * Both holes are sent as given, with no check that they differ. Moving from hole 3 to 4 on
         * GREENS reports category "greens", from_hole 3 and to_hole 4.
         */
        data class HoleChanged(val courseName: String, val locationCategory: LocationCategory, val fromHole: Int, val toHole: Int) : Event(
            "gps_hole_changed",
            AnalyticsProperties().put("course_name", courseName).put("category", locationCategory.value)
                .put("from_hole", fromHole).put("to_hole", toHole),
        )

        /** A location saved: by typing (the pin placement) or by coordinates picked on the map. */
        data class LocationUpdated(
            val locationCategory: LocationCategory,
            val target: Target,
            val label: String,
            val inputMethod: InputMethod,
            val courseName: String = "",
            val lat: Double = 0.0,
            val lng: Double = 0.0,
        ) : Event(
            "gps_location_updated",
            AnalyticsProperties().put("category", locationCategory.value).put("target", target.value).put("label", label)
                .put("input_method", inputMethod.value).put("course_name", courseName).put("latitude", lat).put("longitude", lng),
        ) {
            /**
             * Sent under "target", separate from the "category" key. LocationUpdated always puts
             * course_name, latitude and longitude, using the defaults when the caller omits them.
             */
            enum class Target(val value: String) { GREEN("green"), TEE_BOX("tee_box") }
            enum class InputMethod(val value: String) { TEXT("text"), COORDINATES("coordinates") }
        }

        /**
         * Builds the map that SpotClicked and SpotCreated take as their whole properties, with the
         * keys spot_id, spot_name, latitude and longitude.
         */
        fun spotParams(id: Int, name: String, lat: Double, lng: Double): AnalyticsProperties =
            AnalyticsProperties().put("spot_id", id).put("spot_name", name).put("latitude", lat).put("longitude", lng)

        /**
         * Adds no keys of its own; only the map the caller passes reaches analytics.
         */
        data class SpotClicked(val spot: AnalyticsProperties) : Event("gps_spot_clicked", spot)

        data class SpotCreated(val spot: AnalyticsProperties) : Event("gps_spot_created", spot)
    }

    /** A driving range's flags: a flag opened for editing, placed on the map, created. */
    object SolriNo {
        enum class Category(val value: String) { DRIVING_RANGE("driving_range") }

        /**
         * Every field is sent on each event. Placing a flag at 1.5, 2.5 reports category
         * "driving_range", action "flag", field "coordinates", latitude 1.5 and longitude 2.5,
         * along with the label.
         */
        data class Flag(val flagCategory: Category, val action: Action, val label: String, val field: Field, val lat: Double, val lng: Double) : Event(
            "driving_range_flag",
            AnalyticsProperties().put("category", flagCategory.value).put("action", action.value).put("label", label)
                .put("field", field.value).put("latitude", lat).put("longitude", lng),
        ) {
            enum class Action(val value: String) { FLAG("flag") }
            enum class Field(val value: String) { COORDINATES("coordinates") }
        }

        /**
         * Builds the map for Created and Clicked. The description argument is sent under the key
         * "color".
         */
        fun properties(id: Int, name: String, description: String, lat: Double, lng: Double): AnalyticsProperties =
            AnalyticsProperties().put("flag_id", id).put("name", name).put("color", description).put("latitude", lat).put("longitude", lng)

        /**
         * Reports only the keys of the given map, which is normally the one built by properties.
         */
        data class Created(val flag: AnalyticsProperties) : Event("driving_range_flag_created", flag)

        data class Clicked(val flag: AnalyticsProperties) : Event("driving_range_flag_clicked", flag)
    }

    object Account {
        /** The admin logged out from the account menu. */
        object Logout {
            /**
             * An anonymous Event created once, when Logout is first accessed. It has no generated
             * equals or toString, but every use shares this single instance.
             */
            val EVENT: AnalyticsEvent = object : Event("logout") {}
        }
    }

    object Home {
        /** The admin picked another host in Home's host selector. */
        data class HostSwitched(val fromHostName: String, val fromHostId: Int, val toHostName: String, val toHostId: Int) : Event(
            "host_switched",
            AnalyticsProperties().put("from_host_name", fromHostName).put("from_host_id", fromHostId)
                .put("to_host_name", toHostName).put("to_host_id", toHostId),
        )
    }

    object Chat {
        /** The chat inbox was shown: whether the chat user has unread messages and how many conversations it lists. */
        data class Main(val hasNotifications: Boolean, val noOfConversations: Int) : Event(
            "chat_main_screen",
            AnalyticsProperties().put("has_notifications", hasNotifications).put("no_of_conversations", noOfConversations),
        )
    }

    /** The update screen's events; each carries whether the update is mandatory or optional. */
    object ForceUpdaterEvents {
        /**
         * Its wire value goes under the same "type" key in all three events below.
         */
        enum class UpdaterActionType(val value: String) { MANDATORY("mandatory"), OPTIONAL("optional") }

        data class ForceUpdateViewed(val updaterActionType: UpdaterActionType) :
            Event("force_updater_viewed", AnalyticsProperties().put("type", updaterActionType.value))

        /**
         * Reported as "force_updater_closed", not "dismissed".
         */
        data class ForceUpdateDismissed(val updaterActionType: UpdaterActionType) :
            Event("force_updater_closed", AnalyticsProperties().put("type", updaterActionType.value))

        /**
         * Reported as "force_updater_cta_btn".
         */
        data class ActionButtonClicked(val updaterActionType: UpdaterActionType) :
            Event("force_updater_cta_btn", AnalyticsProperties().put("type", updaterActionType.value))
    }

    /** The BrasaVio payments screens (admin). */
    object BrasaVioEvent {
        data object Started : Event("brasavio_started")

        data object NewPayment : Event("brasavio_new_payment")

        /**
         * Both filter values are sent as the strings the caller passes.
         */
        data class FilterChanged(val oldValue: String, val newValue: String) : Event(
            "brasavio_filter_changed",
            AnalyticsProperties().put("old_value", oldValue).put("new_value", newValue),
        )

        /** [opened] holds the properties of the payments opened during this visit of the list. */
        data class TransactionOpened(val opened: List<AnalyticsProperties>) : Event(
            "brasavio_transaction_opened",
            opened.fold(AnalyticsProperties()) { all, one -> all.merge(one) },
        )

        data class OptionsOpened(val payment: AnalyticsProperties) : Event("brasavio_options_opened", payment)

        data class OptionSelected(val payment: AnalyticsProperties) : Event("brasavio_option_selected", payment) {
            // OptionSelected adds no key from this enum, so the chosen option reaches analytics
            // only if the caller puts it into the payment map.
            enum class OptionType(val value: String) {
                REFUND("refund"), VIEW_QR("view_qr"), VIEW_TRANSACTION_DETAILS("view_transaction_details"),
                DELETE("delete"), REQUEST_AGAIN("request_again")
            }
        }

        data class PaymentDeleted(val payment: AnalyticsProperties) : Event("brasavio_payment_deleted", payment)

        data class PaymentRefunded(val payment: AnalyticsProperties) : Event("brasavio_payment_refunded", payment)

        /** A new payment request: a fresh one, or one requested again from an earlier payment. */
        enum class RequestMode(val value: String) { NORMAL("normal"), REQUEST_AGAIN("request_again") }

        data class NewPaymentViewed(val requestMode: RequestMode) :
            Event("brasavio_new_payment_viewed", AnalyticsProperties().put("request_mode", requestMode.value))

        /**
         * amount is sent as a Double and requestMode as its wire value, such as "request_again".
         */
        data class NewPaymentSubmitted(
            val collectedByName: String,
            val locationName: String,
            val amount: Double,
            val note: String,
            val requestMode: RequestMode,
        ) : Event(
            "brasavio_new_payment_submitted",
            AnalyticsProperties().put("collected_by", collectedByName).put("location", locationName)
                .put("amount", amount).put("note", note).put("request_mode", requestMode.value),
        )

        /** The screen an action was taken from. */
        enum class Screen(val value: String) { LIST("list") }

        object ItemInteraction {
            /** How the payment was reached: its options menu or a tap on the row. */
            enum class Mode { OPTIONS, TAPPING_ITEM }
        }
    }
    /** One BrasaVio payment request's details screen (admin). */
    object Payment {
        data class Details(val payment: AnalyticsProperties) : Event("payment_details_viewed", payment) {
            enum class Source(val value: String) { PAYMENT("payment") }
        }

        data class Refresh(val payment: AnalyticsProperties) : Event("payment_details_refresh", payment)

        data class Navigate(val payment: AnalyticsProperties) : Event("payment_details_navigate", payment)

        /** The screen an action was taken from. */
        enum class Screen(val value: String) { TRANSACTION_DETAILS("transaction_details") }

        /**
         * Builds the map that Details, Refresh and Navigate send whole. transactionDate and status
         * go out as the strings given, with no formatting applied.
         */
        fun properties(
            paymentId: Int,
            title: String,
            subtitle: String,
            amount: Double,
            paymentRef: String,
            transactionDate: String,
            status: String,
        ): AnalyticsProperties = AnalyticsProperties()
            .put("payment_id", paymentId)
            .put("title", title)
            .put("subtitle", subtitle)
            .put("amount", amount)
            .put("payment_ref", paymentRef)
            .put("transaction_date", transactionDate)
            .put("status", status)
    }
    /** Completing yards store orders at the facility (admin). */
    object Yards {
        object Screen {
            /**
             * The screen view is itself the event, reported as "yards_scan_order_viewed" with no
             * properties.
             */
            data object SCAN_ORDER : Event("yards_scan_order_viewed")
        }

        data object ManualCodeViewed : Event("yards_manual_code_viewed")

        /**
         * orderId is sent as an Int and yardId as a String, exactly as given.
         */
        data class OrderScanned(val orderId: Int, val yardId: String) : Event(
            "yards_order_scanned",
            AnalyticsProperties().put("order_id", orderId).put("yard_id", yardId),
        )
    }
    /** The golfer's buddy invite link (app.buddy.invite): shared, copied, revoked, opened from a location. */
    object Buddies {
        data object ShareLink : Event("buddies_share_link")
        data object CopyLink : Event("buddies_copy_link")
        data object RevokedLink : Event("buddies_revoked_link")
        /**
         * openLocation is sent as the value of CardProperties.Buddies.OpenLocation.
         */
        data class InviteBuddy(val openLocation: CardProperties.Buddies.OpenLocation) : Event(
            "buddies_invite_buddy",
            AnalyticsProperties().put("open_location", openLocation.value),
        )
    }
    /** The golfer's booked tee time (app.bookings.details): viewed, cancelled, left, shared. */
    object Booking {
        data class DetailsViewed(val reservationId: Int) : Event(
            "booking_details_viewed",
            AnalyticsProperties().put("reservation_id", reservationId),
        )

        /**
         * All amounts are sent as given, with no check that dueOnline plus dueAtCourse equals
         * reservationTotal.
         */
        data class Cancelled(
            val reservationId: Int,
            val reservationTotal: Double,
            val dueOnline: Double,
            val dueAtCourse: Double,
            val numberOfPlayers: Int,
        ) : Event(
            "booking_cancelled",
            AnalyticsProperties().put("reservation_id", reservationId).put("reservation_total", reservationTotal)
                .put("due_online", dueOnline).put("due_at_course", dueAtCourse).put("number_of_players", numberOfPlayers),
        )

        data class Left(val reservationId: Int) : Event(
            "booking_left",
            AnalyticsProperties().put("reservation_id", reservationId),
        )

        /**
         * share_location is the enum's name in lowercase, not a value field, so BOOKING_DETAILS is
         * reported as "booking_details". Renaming the constant therefore changes the wire value.
         * startTime is sent as the Long it is given.
         */
        data class Shared(
            val reservationId: Int,
            val startTime: Long,
            val shareLocation: CardProperties.BookingEventType.ShareLocation,
        ) : Event(
            "booking_shared",
            AnalyticsProperties().put("reservation_id", reservationId).put("start_time", startTime)
                .put("share_location", shareLocation.name.lowercase()),
        )
    }
}
