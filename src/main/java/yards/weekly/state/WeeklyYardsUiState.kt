package yards.weekly.state

/** The weekly Yards streak's state; YardDayLayout draws one day of its content. */
sealed interface WeeklyYardsUiState {
    /** The streak's shown week. */
    interface Content : WeeklyYardsUiState {
        /**
         * One day of the week: [name] is its short label ("MON"), [isCompleted] whether its Yards were earned,
         * [isHighlighted] marks it out, [isSelected] whether the golfer picked it.
         */
        data class Day(
            val name: String,
            val isCompleted: Boolean,
            val isHighlighted: Boolean,
            val isSelected: Boolean,
        )
    }
}
