package app.giveaway.address.holder

import app.delivery.Address
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The delivery address being edited, shared between the giveaway screens: null until one is
 * picked or saved (the address form then starts blank and saves a new one).
 */
@Singleton
class DeliveryAddressDataHolder @Inject constructor() {
    var address: Address? = null
}
