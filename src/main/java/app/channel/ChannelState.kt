/*
 * Shares one mutable channel selection among the places it is injected.
 */
package app.channel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChannelState @Inject constructor() {
    var selectedIndex: Int = 0

    var items: List<String> = emptyList()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var channelId: String
}
