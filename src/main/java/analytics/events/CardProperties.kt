package analytics.events

/**
 * The typed properties that analytics events add with AnalyticsProperties.addProperty: each one
 * puts a fixed key with the value it is built from. The enums hold the wire value of each choice.
 */
interface CardProperties : UserProperty {
    /** A property with a fixed [key] and the given [value]. */
    abstract class Param(override val key: String, override val value: Any) : CardProperties

    object Attributes {
        class AttributeValue(value: String) : Param("type", value)

        /**
         * This uses the same status key as OnboardingParams.StatusParam.
         */
        class PermissionStatusParam(status: PermissionStatus) : Param("status", status.value)

        /** Whether the permission change came from the app's own alert. */
        class BooleanParam(isFromAlert: Boolean) : Param("is_from_alert", isFromAlert)

        enum class PermissionStatus(val value: String) {
            GRANTED("granted"),
            DENIED("denied"),
        }

        enum class PushType(val value: String)
    }

    /** The payment card options shown at a checkout or redeem step. */
    object CardOptions {
        /**
         * Each card option is its own Boolean param under its own key; none sets or implies
         * another.
         */
        class RequiresCscProperty(requiresCsc: Boolean) : Param("requires_csc", requiresCsc)

        class SupportsCscProperty(supportsCsc: Boolean) : Param("supports_csc", supportsCsc)

        class RequiresAddressProperty(requiresAddress: Boolean) : Param("requires_address", requiresAddress)

        class AddCardAndPayProperty(addCardAndPay: Boolean) : Param("add_card_and_pay", addCardAndPay)

        class HasCreditCardProperty(hasCreditCard: Boolean) : Param("has_credit_card", hasCreditCard)

        /** Where the add-card screen was opened from. */
        class AddCardLocation(location: CardLocation) : Param("location", location.value) {
            /**
             * The param's key, location, is also the key of ReceivedEvents.ReceivedLocation.
             */
            enum class CardLocation(val value: String) {
                PAYMENT_METHOD("payment_method"),
                CTA("cta"),
            }
        }
    }

    object ButtonProperties {
        class HasBrasaVioProperty(hasBrasaVio: Boolean) : Param("has_brasavio", hasBrasaVio)
    }

    object OnboardingParams {
        /**
         * StatusParam and FlowParam have only UPDATE_EMAIL, so both send update_email, under
         * status and flow respectively.
         */
        class StatusParam(status: AccountStatusValue) : Param("status", status.value) {
            enum class AccountStatusValue(val value: String) {
                UPDATE_EMAIL("update_email"),
            }
        }

        class FlowParam(flow: Flow) : Param("flow", flow.value) {
            enum class Flow(val value: String) {
                UPDATE_EMAIL("update_email"),
            }
        }
    }

    object EmailParams {
        /**
         * The address is sent as given under the email key.
         */
        class EmailParam(email: String) : Param("email", email)
    }

    /** How yards were received: the action that earned them. */
    object ReceivedEvents {
        /**
         * The wire value names the action that earned the yards, so GC_RELOAD goes out as
         * gc_reload.
         */
        class ReceivedLocation(location: LocationType) : Param("location", location.value) {
            enum class LocationType(val value: String) {
                BUDDY_ACCEPTED("buddy_accepted"),
                BUDDY_INVITE_ACCEPTED("buddy_invite_accepted"),
                BUDDY_RESERVATION_ACCEPTED("buddy_reservation_accepted"),
                TEE_TIME("tee_time"),
                GC_RELOAD("gc_reload"),
                GC_SENT("gc_sent"),
                FEED_POSTED("feed_posted"),
                FEED_COMMENT("feed_comment"),
                FEED_LIKE("feed_like"),
                GPS_SCORE_MANUAL("gps_score_manual"),
                GPS_SCORE_AUTO("gps_score_auto"),
                PROFILE_PICTURE("profile_picture"),
                SPIN_THE_WHEEL("spin_the_wheel"),
            }
        }
    }

    /** A giveaway's state as the user sees it. */
    enum class Status(val value: String) {
        ACTIVE("active"),
        ENDED("ended"),
        I_WON("i_won"),
        WITH_WINNERS("with_winners"),
    }

    object Giveaway {
        enum class ViewAllAccessPoint(val value: String)

        enum class DetailsAccessPoint(val value: String)
    }

    object AccessPointLocation {
        enum class AccessPoint(val value: String)
    }

    enum class AddPartnerLocation(val value: String)

    object BookingEventType {
        enum class PaymentMethod

        enum class OpenLocation(val value: String) {
            BOOKING_COMPLETED("booking_completed"),
        }

        /**
         * ShareLocation has no value field; Booking.Shared sends its name lowercased instead.
         */
        enum class ShareLocation {
            BOOKING_DETAILS,
        }
    }

    object Buddies {
        enum class OpenLocation(val value: String)

        enum class InvitationMethod(val value: String)

        enum class ModalCta

        enum class ModalType
    }

    /** How a giveaway order is paid. */
    enum class Mode(val value: String) {
        /**
         * Sent as payment_mode by the order overload of create.
         */
        CASH_AND_YARDS("cash_and_yards"),
        ONLY_YARDS("only_yards"),
    }

    /** How a giveaway order's prize reaches the golfer. */
    enum class Delivery(val value: String) {
        PICKUP("pickup"),
        DELIVERY("delivery"),
        NONE("none"),
    }

    /**
     * In the order overload, usedYards goes out as yards_cost and usedYardsCount as yards_used.
     * For example, usedYards=500 and usedYardsCount=2 give yards_cost=500 and yards_used=2. That
     * overload starts from a fresh AnalyticsProperties and merges commonProperties into it.
     */
    companion object {
        /** A giveaway's own properties (id, title, host), merged into the events of its screens. */
        fun create(giveawayId: Int, title: String, hostName: String): AnalyticsProperties =
            AnalyticsProperties()
                .put("giveaway_id", giveawayId)
                .put("giveaway_name", title)
                .put("hosted_by", hostName)

        /** A giveaway order's properties: a copy of [commonProperties] with how it was paid and delivered. */
        fun create(
            commonProperties: AnalyticsProperties,
            mode: Mode,
            usedGiftCard: Boolean,
            usedYards: Int,
            usedYardsCount: Int,
            productCount: Int,
            redeemAmount: Double,
            shippingOption: Delivery,
        ): AnalyticsProperties =
            AnalyticsProperties().merge(commonProperties)
                .put("payment_mode", mode.value)
                .put("used_gift_card", usedGiftCard)
                .put("yards_cost", usedYards)
                .put("yards_used", usedYardsCount)
                .put("product_count", productCount)
                .put("redeem_amount", redeemAmount)
                .put("shipping_option", shippingOption.value)
    }

    /** Where the golfer opened a chat from. */
    object Chat {
        enum class Screen(val value: String) { PROFILE("profile") }
    }
}
