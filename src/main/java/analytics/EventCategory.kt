package analytics

/**
 * The group an analytics event is reported under. HIDDEN_ANALYTICS is used for events of a feature
 * that is switched off.
 */
enum class EventCategory {
    /**
     * LoggingAnalyticsTracker writes the constant's name, so renaming one changes the logged
     * category.
     */
    BASIC,
    SEARCH,
    HIDDEN_ANALYTICS,
}
