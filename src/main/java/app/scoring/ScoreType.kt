package app.scoring

/** How a score is entered: tracked hole by hole with GPS, or typed in by hand. */
enum class ScoreType {
    /**
     * A when over this enum must handle both kinds.
     */
    GPS,
    MANUAL,
}
