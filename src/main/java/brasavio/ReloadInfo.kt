package brasavio

/**
 * Each entry in amounts is a ReloadAmount; the list may be empty.
 */
data class ReloadInfo(
    val description: String,
    val amounts: List<ReloadAmount>,
    val initialBonusAmount: Double,
    val initialBonusExpires: Boolean
) {
    /**
     * Prints every field under the "BrasaVioReloadInfo" label.
     */
    override fun toString() =
        "BrasaVioReloadInfo(description=$description, amounts=$amounts, " +
                "initialBonusAmount=$initialBonusAmount, initialBonusExpires=$initialBonusExpires)"
}
