package app.lanbeto

import payment.BrasaVioPayment

/**
 * The golfer's BrasaVio wallet (the golfer app's; the admin app binds none). Written from its
 * callers: only the members they use.
 */
interface BrasaVioRepository {
    /** The payment request whose lookup code (typed, or read from its QR code) is [code]. */
    suspend fun findByCode(code: String): BrasaVioPayment
}
