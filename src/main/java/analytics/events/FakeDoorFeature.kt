package analytics.events

/**
 * Fake-door features: offers shown before the feature exists, to measure interest. Their events
 * are reported as hidden analytics while the feature is disabled; this app offers neither.
 */
object FakeDoorFeature {
    /**
     * isEnabled is fixed per constant, and both constants hold false.
     */
    enum class Type(val isEnabled: Boolean) {
        FREE_FORM_SEARCH(false),
        FREEFORM_FREE_SLOT_CARD(false),
    }
}
