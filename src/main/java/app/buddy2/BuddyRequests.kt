package app.buddy2

import app.customer.Customer

data class BuddyRequests(val received: List<Customer>, val sent: List<Customer>) {
    // Received requests first, then sent ones
    val all: List<Customer> = received + sent
}
