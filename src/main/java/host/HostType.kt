package host

/**
 * The kinds of host an admin manages: a golf course (facility), an aggregator of courses, or a
 * standalone feed; COURSE marks a course inside a facility. [value] is the backend's EntityType.
 */
enum class HostType(val value: Int) {
    FACILITY(1),
    AGGREGATOR(2),
    FEED(3),
    COURSE(4);

    companion object {
        fun fromValue(value: Int?): HostType? = entries.find { it.value == value }
    }
}
