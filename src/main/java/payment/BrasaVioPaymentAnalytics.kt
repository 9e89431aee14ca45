package payment

import analytics.events.AnalyticsProperties

/** The properties the BrasaVio events send about a payment; a new instance on every call. */
fun BrasaVioPayment.brasaVioPaymentToAnalytics(): AnalyticsProperties = AnalyticsProperties()
    .put("payment_id", id)
    .put("location", locationName)
    .put("amount", amount)
    .put("status", status.name.lowercase())
