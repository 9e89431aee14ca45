package chattarget

import app.chat.aggregate.ChatTarget
import course.CourseChatData
import host.HostType

/** The chat a host's chat data speaks in: its own (course or aggregator), or a course's within its aggregator. */
object ChatTargetFactory {
    /**
     * Every Regular host type other than AGGREGATOR becomes a course chat; CourseInAggregator
     * keeps both the course id and chatHostId.
     */
    fun create(courseChatData: CourseChatData): ChatTarget = when (courseChatData) {
        is CourseChatData.CourseInAggregator -> ChatTarget.CourseInAggregator(courseChatData.id, courseChatData.chatHostId)
        is CourseChatData.Regular -> if (courseChatData.type == HostType.AGGREGATOR) ChatTarget.Aggregator(courseChatData.id)
        else ChatTarget.Course(courseChatData.id)
    }
}
