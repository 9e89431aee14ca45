/*
 * Wraps a facility name in a single delivery-method view entry whose title is the formatted name
 * and whose price slot holds a fixed facility label.
 */
package yards2

import delivery.method.DeliveryMethodViewData
import di.support.InjectableMember
import localization.ResourceIds
import inject.ResourceProvider

class GetFacilityNameEntriesUseCase @InjectableMember constructor(
    private val resourceProvider: ResourceProvider
) {
    /**
     * The id is always -1 and the last two fields are null.
     */
    fun getFacilityEntries(
        facilityName: String
    ): List<DeliveryMethodViewData> = listOf(
        DeliveryMethodViewData(
            id = -1,
            title = resourceProvider.getFormattedString(
                ResourceIds.DimenIds.FACILITY_NAME_FORMAT,
                facilityName
            ),
            price = resourceProvider.getString(ResourceIds.DimenIds.FACILITY_LABEL),
            null,
            null
        )
    )
}
