package chat

import app.golf.HostInfo
import course.CourseChatData
import javax.inject.Inject
import javax.inject.Singleton

/** The host whose chat Home opens: set when the chat menu item is clicked, read by the chat screens. */
@Singleton
class ChatHostFlowDataHolder @Inject constructor() {
    /**
     * Null until the first update; each update replaces the previous one.
     */
    private var courseChatData: CourseChatData? = null

    /**
     * A host's own chat is always Regular; its type tells an aggregator from a course.
     */
    fun update(hostInfo: HostInfo) {
        courseChatData = CourseChatData.Regular(
            id = hostInfo.id,
            name = hostInfo.name,
            image = hostInfo.image,
            getStreamKey = hostInfo.getStreamKey,
            type = hostInfo.type,
        )
    }

    /** A chat chosen in the chat chooser (a course's chat within one of its aggregators). */
    fun update(courseChatData: CourseChatData) {
        this.courseChatData = courseChatData
    }

    /**
     * Throws IllegalStateException when read before any update.
     */
    fun getCourseChatData(): CourseChatData = checkNotNull(courseChatData) { "No chat host selected" }
}
