/*
 * Pairs a payee id with the customer and their buddy status.
 */
package app.buddy2

import app.customer.Customer

data class Payee(val id: Int, val customer: Customer, val status: BuddyStatus)
