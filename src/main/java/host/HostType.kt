package host

/** The kinds of host an admin can manage: a golf facility, an aggregator of courses, or a feed-only host. */
enum class HostType {
    FACILITY,
    AGGREGATOR,
    FEED,
}
