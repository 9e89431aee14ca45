package model

/** What the session store keeps of the last payment: the cart count and the sync version; null leaves a stored value as it is. */
data class LastPayment(val cartCount: Int?, val syncVersion: Int?)
