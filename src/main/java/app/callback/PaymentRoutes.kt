package app.callback

/**
 * The routes of the BrasaVio payments, Yards orders and marketing links screens: each class builds
 * its concrete route from its arguments, and with no arguments gives the pattern its destination is
 * registered under. The ids travel as text, as the screens' view models read them.
 */
object PaymentRoutes {
    /** The facility's BrasaVio payments list. */
    class BrasaVio(facilityId: Int? = null) {
        val route = "brasavio/${facilityId ?: "{facilityId}"}"
    }

    /** A new payment request; with [paymentId], the request again of that payment. */
    class NewPayment(facilityId: Int? = null, paymentId: Int? = null) {
        /**
         * Without facilityId this is always the pattern, whatever paymentId is. With it, the query
         * is left off when paymentId is null: NewPayment(7) gives "brasavio/7/new", NewPayment(7,
         * 3) gives "brasavio/7/new?paymentId=3".
         */
        val route = if (facilityId == null) "brasavio/{facilityId}/new?paymentId={paymentId}"
        else "brasavio/$facilityId/new" + (paymentId?.let { "?paymentId=$it" } ?: "")
    }

    /** One payment: its QR code and status while pending, its summary once paid or refunded. */
    class Payment(facilityId: Int? = null, paymentId: Int? = null) {
        /**
         * A null id leaves its placeholder in, so a concrete route needs both.
         */
        val route = "brasavio/${facilityId ?: "{facilityId}"}/payment/${paymentId ?: "{paymentId}"}"
    }

    /** Completing a yards order: scanning its QR code, or typing its code. */
    class YardsScan(facilityId: Int? = null) {
        val route = "yards/${facilityId ?: "{facilityId}"}/scan"
    }

    class YardsManualCode(facilityId: Int? = null) {
        val route = "yards/${facilityId ?: "{facilityId}"}/code"
    }

    class MarketingLinks(facilityId: Int? = null) {
        val route = "marketing-links/${facilityId ?: "{facilityId}"}"
    }
}
