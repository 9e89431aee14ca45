/*
 * Three chat destinations, each overriding the base chat user id; only the course-in-aggregator
 * case adds a host id.
 */
package app.chat.aggregate

sealed class ChatTarget(open val chatUserId: Int) {
    data class Aggregator(override val chatUserId: Int) : ChatTarget(chatUserId)

    data class Course(override val chatUserId: Int) : ChatTarget(chatUserId)

    data class CourseInAggregator(override val chatUserId: Int, val chatHostId: Int) : ChatTarget(chatUserId)
}
