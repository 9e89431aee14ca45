package chat.newchannel

/** Where the new-channel screen goes: back, or to the messages of the channel it opened. */
interface ChatNavigator {
    /**
     * Leaves the new-channel screen without opening a channel.
     */
    fun back()
    fun openChannel(channelId: String)
}
