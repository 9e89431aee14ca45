/*
 * Pairs a customer found by search with their buddy status.
 */
package app.buddy2

import app.customer.Customer

data class SearchCustomer(val customer: Customer, val status: BuddyStatus)
