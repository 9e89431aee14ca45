/*
 * Returns the value of every CompletedHolesOption entry, in the enum's declaration order.
 */
package providers

import constants.CompletedHolesOption
import di.support.InjectableMember

class GetCompletedHolesOptionsUseCase @InjectableMember constructor() {

    fun getOptions(): List<Int> {
        return CompletedHolesOption.values().map { it.value }
    }
}
