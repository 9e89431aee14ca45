package app.navigation

/** The destinations Home opens: one per menu item, on the host the menu was built for. */
interface HomeNavigator {
    fun toGps()
    /**
     * Facility-bound destinations take the id of the facility the menu was built for.
     */
    fun toBrasaVio(facilityId: Int)
    fun toFeed(facilityId: Int)
    fun toChatChooser()
    fun toChat(facilityId: Int)
    fun toYards(facilityId: Int)
    fun toMarketingLinks(facilityId: Int)
    fun toAccount()
    fun back()
}
