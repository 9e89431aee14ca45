// Stands in for Stream Chat's SDK (io.getstream.chat.android.client.ChatClient), which is not
// served here: the client the app builds and calls. Each call runs against the in-memory chat
// service (ChatService) as the connected user; failures come back as Result.Failure carrying the
// service's error number, as the hosted service's answers would.
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.plugin.PluginFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call

data class ConnectionData(val user: User, val connectionId: String)

class ChatClient private constructor(
    val apiKey: String,
    val appContext: Context,
    val logLevel: ChatLogLevel,
    val plugins: List<PluginFactory>,
    val notificationConfig: NotificationConfig,
    val notificationHandler: NotificationHandler?,
    val uploadAttachmentsNetworkType: UploadAttachmentsNetworkType,
) {
    private var connectedUserId: String? = null
    private val listeners = mutableListOf<(ChatEvent) -> Unit>()

    class Builder(private val apiKey: String, private val appContext: Context) {
        private var logLevel = ChatLogLevel.NOTHING
        private var plugins = listOf<PluginFactory>()
        private var notificationConfig = NotificationConfig()
        private var notificationHandler: NotificationHandler? = null
        private var networkType = UploadAttachmentsNetworkType.CONNECTED

        fun logLevel(level: ChatLogLevel) = apply { logLevel = level }
        fun withPlugins(vararg factories: PluginFactory) = apply { plugins = factories.toList() }
        fun notifications(config: NotificationConfig, handler: NotificationHandler) = apply {
            notificationConfig = config; notificationHandler = handler
        }
        fun uploadAttachmentsNetworkType(type: UploadAttachmentsNetworkType) = apply { networkType = type }

        fun build(): ChatClient = ChatClient(
            apiKey, appContext.applicationContext ?: appContext, logLevel, plugins,
            notificationConfig, notificationHandler, networkType
        ).also { instance = it }
    }

    /** The user connected on this client, refreshed from the service (unread counts, mutes). */
    fun getCurrentUser(): User? = connectedUserId?.let { id -> runCatching { ChatService.userView(id) }.getOrNull() }

    fun getConnectedUser(): User? = getCurrentUser()

    fun connectUser(user: User, tokenProvider: TokenProvider): Call<ConnectionData> = call {
        val connected = ChatService.connect(user, tokenProvider.loadToken())
        disconnectListeners()
        connectedUserId = connected.id
        ChatService.addListener(connected.id, dispatcher)
        ConnectionData(connected, "conn-" + connected.id)
    }

    fun disconnect() {
        disconnectListeners()
        connectedUserId = null
    }

    private val dispatcher: (ChatEvent) -> Unit = { event -> listeners.toList().forEach { it(event) } }

    private fun disconnectListeners() = ChatService.removeListener(dispatcher)

    /** Listens to the service's events for the connected user's channels; returns a way to stop. */
    fun subscribe(listener: (ChatEvent) -> Unit): () -> Unit {
        listeners += listener
        return { listeners -= listener }
    }

    fun queryUsers(query: QueryUsersRequest): Call<List<User>> = userCall {
        ChatService.queryUsers(query.filter, query.offset, query.limit)
    }

    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = userCall { me ->
        ChatService.queryChannels(me, request.filter, request.offset, request.limit)
            .map { it.copy(messages = it.messages.takeLast(request.messageLimit), members = it.members.take(request.memberLimit)) }
    }

    fun queryChannel(channelType: String, channelId: String, request: QueryChannelRequest): Call<Channel> =
        userCall { me -> ChatService.queryChannel(me, channelType, channelId).let { it.copy(messages = it.messages.takeLast(request.messagesLimit)) } }

    fun createChannel(
        channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>,
    ): Call<Channel> = userCall { me -> ChatService.createChannel(me, channelType, channelId, memberIds, extraData) }

    fun addMembers(channelType: String, channelId: String, memberIds: List<String>): Call<Channel> =
        userCall { me -> ChatService.addMembers(me, channelType, channelId, memberIds) }

    fun removeMembers(channelType: String, channelId: String, memberIds: List<String>): Call<Channel> =
        userCall { me -> ChatService.removeMembers(me, channelType, channelId, memberIds) }

    fun hideChannel(channelType: String, channelId: String): Call<Unit> =
        userCall { me -> ChatService.hideChannel(me, channelType, channelId) }

    fun deleteChannel(channelType: String, channelId: String): Call<Channel> =
        userCall { me -> ChatService.deleteChannel(me, channelType, channelId) }

    fun muteChannel(channelType: String, channelId: String): Call<Unit> =
        userCall { me -> ChatService.muteChannel(me, channelType, channelId, true) }

    fun unmuteChannel(channelType: String, channelId: String): Call<Unit> =
        userCall { me -> ChatService.muteChannel(me, channelType, channelId, false) }

    fun muteGlobal(muted: Boolean): Call<Unit> = userCall { me -> ChatService.muteGlobal(me, muted) }

    fun markRead(channelType: String, channelId: String): Call<Unit> =
        userCall { me -> ChatService.markRead(me, channelType, channelId) }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> =
        userCall { me -> ChatService.sendMessage(me, channelType, channelId, message.text, message.parentId, message.attachments) }

    fun deleteMessage(messageId: String, hard: Boolean = false): Call<Message> =
        userCall { me -> ChatService.deleteMessage(me, messageId, hard) }

    fun sendReaction(messageId: String, type: String, enforceUnique: Boolean = false): Call<Message> =
        userCall { me -> ChatService.sendReaction(me, messageId, type, enforceUnique) }

    fun addDevice(device: Device): Call<Unit> = userCall { me -> ChatService.addDevice(me, device) }

    fun deleteDevice(device: Device): Call<Unit> = userCall { me -> ChatService.deleteDevice(me, device) }

    /**
     * The extraData argument is ignored and never reaches the service, while Stream Chat's client
     * sends it with the flag.
     */
    fun flagMessage(messageId: String, reason: String?, extraData: Map<String, Any>): Call<Flag> =
        userCall { me -> ChatService.flagMessage(me, messageId, reason) }

    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(this, channelType, channelId)

    private fun <T : Any> userCall(block: (String) -> T): Call<T> = call {
        val me = connectedUserId ?: throw ChatService.ServiceException(-1, -1, "no user connected")
        block(me)
    }

    companion object {
        private var instance: ChatClient? = null

        fun instance(): ChatClient = instance ?: error("ChatClient.Builder.build() was not called")

        fun isInitialized(): Boolean = instance != null

        internal fun <T : Any> call(block: () -> T): Call<T> = ServiceCall(block)
    }
}

/** One request to the in-memory service, run when it is executed or awaited. */
private class ServiceCall<T : Any>(private val block: () -> T) : Call<T> {
    @Volatile private var canceled = false

    private fun run(): Result<T> = try {
        Result.Success(block())
    } catch (e: ChatService.ServiceException) {
        Result.Failure(Error.NetworkError(e.message ?: "", e.code, e.status, e))
    } catch (e: Exception) {
        Result.Failure(Error.ThrowableError(e.message ?: "", e))
    }

    override fun execute(): Result<T> = run()

    /**
     * await runs the request right in the awaiting coroutine, with no switch to a background
     * dispatcher, unlike the SDK's calls, which do their network work off the caller's thread.
     */
    override suspend fun await(): Result<T> = run()

    /**
     * enqueue runs the request on the calling thread and calls the callback before it returns,
     * unlike Stream Chat's client, which runs an enqueued call in the background and delivers its
     * result later on the main thread.
     */
    override fun enqueue(callback: Call.Callback<T>) {
        val result = run()
        if (!canceled) callback.onResult(result)
    }

    override fun enqueue() { run() }

    /**
     * cancel only sets the flag that enqueue checks before calling back. It stops no running
     * request and does not affect execute or await, unlike the SDK, where cancel stops the call's
     * work.
     */
    override fun cancel() { canceled = true }
}
