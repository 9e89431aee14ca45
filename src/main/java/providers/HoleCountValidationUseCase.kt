/*
 * Validates a hole-count string: text that parses to a positive Int yields null. Blank,
 * non-numeric, zero, negative or out-of-range text yields the localized invalid-value message.
 */
package providers

import di.support.InjectableMember
import inject.ResourceProvider
import localization.ResourceIds.DimenIds

class HoleCountValidationUseCase @InjectableMember constructor(
    private val resourceProvider: ResourceProvider,
) {

    fun validateHoleCount(value: String) = if ((value.toIntOrNull() ?: 0) > 0) {
        // valid input -> no message
        null
    } else {
        // invalid input
        resourceProvider.getString(DimenIds.invalidValueError)
    }
}
