package locationtypes

/**
 * Where the pin stands on a hole's green; id is the hole's PinPlacement on the wire, 0 meaning none set.
 */
enum class PinPlacement(val id: Int, val label: String) {
    FRONT(1, "Front"),
    MIDDLE(2, "Middle"),
    BACK(3, "Back");

    companion object {
        val all: List<PinPlacement> = entries

        /**
         * The wire's 0 (none set) and null both give null.
         */
        fun fromValue(value: Int?): PinPlacement? = entries.firstOrNull { it.id == value }
    }
}
