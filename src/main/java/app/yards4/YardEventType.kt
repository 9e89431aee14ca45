package app.yards4

/** The kind of action a Yards event rewards (yards.YardEvent.type); the constants its callers name. */
enum class YardEventType {
    /**
     * No wire value is attached; callers refer to these constants by name.
     */
    ADD_BUDDY,
    NEW_CUSTOMER_INVITE,
}
