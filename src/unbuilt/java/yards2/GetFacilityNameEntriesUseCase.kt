package yards2

import delivery.method.DeliveryMethodViewData
import di.support.InjectableMember
import res.ResourceIds
import resource.ResourceProvider

class GetFacilityNameEntriesUseCase @InjectableMember constructor(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Always returns exactly one entry: the formatted facility name with the facility label as its
     * message and an icon value of -1.
     */
    fun getFacilityEntries(
        facilityName: String
    ): List<DeliveryMethodViewData> = listOf(
        DeliveryMethodViewData(
            icon = -1,
            label = resourceProvider.getFormattedString(
                resId = ResourceIds.DimenIds.FACILITY_NAME_FORMAT,
                facilityName
            ),
            message = resourceProvider.getString(ResourceIds.DimenIds.FACILITY_LABEL),
            null,
            null
        )
    )
}
