package brasavio

/**
 * Labelled "BrasaVioReloadAdjustment" rather than the default class name.
 */
data class ReloadAdjustment(val name: String, val amount: Double) {
    override fun toString() = "BrasaVioReloadAdjustment(name=$name, amount=$amount)"
}
