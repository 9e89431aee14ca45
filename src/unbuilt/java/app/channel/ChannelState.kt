package app.channel

import di.support.InjectableMember
import scope.Scoped

@Scoped
class ChannelState @InjectableMember constructor() {
    var selectedIndex: Int = 0

    var items: List<String> = emptyList()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var channelId: String
}
