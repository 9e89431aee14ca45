/*
 * Models a course chat as one of two data variants that share id, name, image, stream key and host
 * type; only the aggregator variant adds a chat host id.
 */
package course

import host.HostType

sealed class CourseChatData(
    open val id: Int,
    open val name: String,
    open val image: String,
    open val getStreamKey: String,
    open val type: HostType
) {
    /**
     * Data-class equality, hashCode and copy include chatHostId besides the five shared fields.
     */
    data class CourseInAggregator(
        override val id: Int,
        override val name: String,
        override val image: String,
        override val getStreamKey: String,
        override val type: HostType,
        val chatHostId: Int
    ) : CourseChatData(
        id = id,
        name = name,
        image = image,
        getStreamKey = getStreamKey,
        type = type
    )

    data class Regular(
        override val id: Int,
        override val name: String,
        override val image: String,
        override val getStreamKey: String,
        override val type: HostType
    ) : CourseChatData(
        id = id,
        name = name,
        image = image,
        getStreamKey = getStreamKey,
        type = type
    )
}
