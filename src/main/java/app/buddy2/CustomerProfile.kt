/*
 * Groups a customer with their buddy status and their stats.
 */
package app.buddy2

import app.customer.Customer

data class CustomerProfile(val customer: Customer, val status: BuddyStatus, val stats: CustomerStats)
