/*
 * Wraps the chat SDK's ChatClient in an app-wide singleton and turns its callback-style Call
 * results into suspend functions that return plain values or throw ChatException. initialize must
 * run first with a non-blank key, because it builds the client that every other method uses. The
 * lazy plugin and notification objects read the push settings stored by initialize, so they take
 * whatever values were set when the client was first built. The private toResult helpers await
 * each call, log any failure and map it to an exception. Most channel operations are fixed to the
 * "messaging" channel type.
 */
package chat.wrapper

import android.content.Context
import android.content.Intent

import com.evsara.shared.common.models.exceptions.ChatException
import com.evsara.shared.common.models.exceptions.ChatUnavailableException

import dagger.hilt.android.qualifiers.ApplicationContext

import dispatchers.DispatcherProvider
import extensions.isMuted
import logging.AppLogger
import mappers.ChatErrorMapper
import mappers.toUser
import app.chat2.ChannelDetails
import app.chat2.ChannelDetails.ChannelCapability
import app.chat2.ChatUser
import app.chat2.ConnectedChatUser as ConnectedChat

import io.getstream.android.push.firebase.FirebasePushDeviceGenerator
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandlerFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushProvider
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call

import kotlinx.coroutines.runBlocking

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatClientProvider @Inject constructor(
    @ApplicationContext val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Lazy, so each plugin is created only once, when initialize first builds the client.
     */
    private val storage by lazy { StreamOfflinePluginFactory(context) }
    private val repository by lazy { StreamStatePluginFactory(StatePluginConfig(true, true), context) }
    /**
     * Reads pushProviderName when first evaluated. Because it is lazy, a later initialize with a
     * different provider name does not change the already-built config.
     */
    private val clientOptions by lazy {
        NotificationConfig(
            pushDeviceGenerators = listOf(
                FirebasePushDeviceGenerator(providerName = pushProviderName)
            ),
            requestPermissionOnAppLaunch = FalseSupplier
        )
    }
    /**
     * Captures pushIntentFactory on first access. When it is null, no channel intent factory is
     * passed to the handler.
     */
    private val pushConfig by lazy {
        NotificationHandlerFactory.createNotificationHandler(
            context,
            pushIntentFactory?.let {
                ChannelIntentFactory(it)
            }
        )
    }
    /**
     * Stays uninitialized until initialize gets a non-blank key. isConnectedAs, getCurrentSession
     * and setGlobalMuted check for this; the other methods use client directly and require it to
     * be set.
     */
    private lateinit var client: ChatClient
    private lateinit var apiKey: String
    private var pushProviderName: String = ""
    private var pushIntentFactory: ((channelId: String) -> Intent)? = null

    fun initialize(
        apiKey: String,
        pushProviderName: String,
        pushIntentFactory: ((channelId: String) -> Intent)? = null
    ) {
        // A blank key leaves every field unchanged, so the client stays uninitialized.
        if (apiKey.isBlank()) return
        // The fields must be assigned before build() below, because build() first touches the lazy
        // clientOptions and pushConfig, and those read these fields.
        this@ChatClientProvider.apiKey = apiKey
        this@ChatClientProvider.pushProviderName = pushProviderName
        this@ChatClientProvider.pushIntentFactory = pushIntentFactory
        client = ChatClient.Builder(apiKey, context)
            .logLevel(ChatLogLevel.ALL)
            .withPlugins(storage, repository)
            .notifications(clientOptions, pushConfig)
            .uploadAttachmentsNetworkType(UploadAttachmentsNetworkType.NOT_ROAMING)
            .build()
    }

    fun isConnectedAs(chatUserId: String, apiKey: String): Boolean {
        // Reports false instead of throwing before initialize.
        if (!::client.isInitialized) return false
        // Both must match: the same user under a different api key still counts as not connected.
        return this.apiKey == apiKey && chatUserId == client.getCurrentUser()?.id
    }

    suspend fun connect(
        chatUser: ChatUser,
        tokenProvider: suspend () -> String
    ): ConnectedChat {
        // If the same user is already connected, the current session is returned and no new
        // connection is made.
        val user = client.getCurrentUser()
        return if (user != null && chatUser.id == user.id)
            user.toSessionInfo()
        else {
            // The SDK asks for tokens through a blocking loadToken, so the suspend tokenProvider
            // is bridged with runBlocking on the IO dispatcher.
            val provider =
                object : TokenProvider {
                    override fun loadToken(): String = runBlocking(dispatcherProvider.io()) {
                        tokenProvider()
                    }
                }
            client.connectUser(
                chatUser.toUser(),
                provider
            ).toResult()
                .user
                .toSessionInfo()
        }

    }

    /**
     * Returns only the ids the server found, so unknown ids are simply absent. The limit equals
     * the input size, so one page can hold every requested id; an empty input gives a limit of 0.
     */
    suspend fun findUsersByGuid(userIds: List<String>): List<String> {
        val queryUsersRequest = QueryUsersRequest(
            filter = Filters.`in`("id", userIds),
            offset = 0,
            limit = userIds.size,
        )
        return queryUsersRequest
            .let {
                client.queryUsers(it)
                    .toResult()
            }
            .map { it.id }
    }

    fun getCurrentSession(): ConnectedChat? {
        if (!::client.isInitialized) return null
        return client.getCurrentUser()?.toSessionInfo()
    }

    suspend fun createChannel(
        userIds: List<String?>,
        isAggregatorAddedAdmin: Boolean
    ): String {
        // Throws when nobody is connected.
        val currentUserId = client.getCurrentUser()?.id
            ?: throw IllegalStateException("Current user is not connected")
        // The caller is always put first and nulls are dropped, e.g. current user "u" with [a,
        // null, b] gives [u, a, b].
        val memberIds = listOf(currentUserId) + userIds.filterNotNull()
        val extraData = if (isAggregatorAddedAdmin) {
            mapOf("isSupportChat" to true)
        } else emptyMap()
        // Uses ChatExceptionMapper, so a network error with server code 4 becomes
        // ChatUnavailableException instead of the general mapping.
        return client.createChannel(
            channelType = "messaging",
            channelId = "",
            memberIds = memberIds,
            extraData = extraData
        ).toResult(ChatExceptionMapper).id
    }

    suspend fun getChannelDetails(channelId: String): ChannelDetails {
        val channel =
            client.queryChannel(
                channelType = "messaging",
                channelId = channelId,
                request = QueryChannelRequest()
            ).toResult()
        val currentUser = client.getCurrentUser()

        // Only three capability strings are translated; any others the channel reports are
        // ignored.
        val capabilities = channel.ownCapabilities
        return ChannelDetails(
            members = channel.members.map { chatMember ->
                chatMember.user.let { user ->
                    ChatUser(
                        id = user.id,
                        name = user.name,
                        imageUrl = user.image
                    )
                }
            },
            capabilities = listOfNotNull(
                capabilities.firstOrNull { it == "mute-channel" }
                    ?.let {
                        // With no current user, the mute state defaults to false.
                        ChannelCapability.Mute(
                            isMuted = currentUser?.let { channel.isMuted(it) } ?: false
                        )
                    },
                capabilities.firstOrNull { it == "leave-channel" }
                    ?.let { ChannelCapability.Leave },
                capabilities.firstOrNull { it == "update-channel-members" }
                    ?.let { ChannelCapability.UpdateMembers }
            ),
            isOneToOne = channel.id.startsWith("!members-"),
            createdById = channel.createdBy.id
        )
    }

    /**
     * Quietly does nothing before initialize or while no user is connected.
     */
    suspend fun setGlobalMuted(muted: Boolean) {
        if (::client.isInitialized && client.getConnectedUser() != null)
            client.muteGlobal(muted).toResult()
    }

    suspend fun hideChannel(channelId: String) {
        client.hideChannel(
            channelType = "messaging",
            channelId = channelId
        ).toResult()
    }

    suspend fun muteChannel(channelId: String) {
        client.muteChannel(channelType = "messaging", channelId = channelId).toResult()
    }

    suspend fun unmuteChannel(channelId: String) {
        client.unmuteChannel(channelType = "messaging", channelId = channelId).toResult()
    }

    suspend fun deleteChannel(channelId: String) {
        client.deleteChannel(
            channelType = "messaging",
            channelId = channelId
        ).toResult()
    }

    suspend fun removeMember(
        channelId: String,
        userId: String
    ) {
        client.removeMembers(
            channelType = "messaging",
            channelId = channelId,
            memberIds = listOf(userId)
        ).toResult()
    }

    suspend fun addMembers(
        channelId: String,
        userIds: List<String>
    ) {
        client.addMembers(
            channelType = "messaging",
            channelId = channelId,
            memberIds = userIds
        ).toResult()
    }

    /**
     * Unlike createChannel, this does not add the current user, uses a random UUID as the channel
     * id, and uses the default error mapping.
     */
    suspend fun createGroupChannel(
        userIds: List<String?>,
        name: String,
        isAggregatorAddedAdmin: Boolean
    ): String = client.createChannel(
        channelType = "messaging",
        channelId = UUID.randomUUID().toString(),
        memberIds = userIds.filterNotNull(),
        extraData = mapOf(
            "name" to name
        ).plus(
            if (isAggregatorAddedAdmin)
                mapOf("isSupportChat" to true)
            else emptyMap()
        )
    ).toResult().id

    /**
     * The device is registered under the provider name stored by initialize, which must match the
     * name used by the notification config.
     */
    suspend fun addDevice(token: String) {
        client.addDevice(
            Device(
                token = token,
                pushProvider = PushProvider.FIREBASE,
                providerName = pushProviderName
            )
        ).toResult()
    }

    /**
     * Built the same way as in addDevice so that the same device record is deleted.
     */
    suspend fun removeDevice(token: String) {
        client.deleteDevice(
            Device(
                token = token,
                pushProvider = PushProvider.FIREBASE,
                providerName = pushProviderName
            )
        ).toResult()
    }


    suspend fun leaveChannel(channelId: String) {
        // Returns without an error when no user is connected.
        val currentUser = client.getCurrentUser() ?: return
        client.channel(
            channelType = "messaging",
            channelId = channelId

        ).removeMembers(listOf(currentUser.id)).toResult()
    }

    /** Ids of the current user's channels that have any of these users as a member. */
    suspend fun findExistingChannels(userIds: List<String>): List<String> {
        // With no connected user the query is skipped and the result is empty.
        if (client.getCurrentUser() == null) return emptyList()
        // At most 30 channel ids are returned, so matches beyond that are dropped.
        return client.queryChannels(
            QueryChannelsRequest(
                filter = Filters.and(Filters.eq("type", "messaging"), Filters.`in`("members", userIds)),
                limit = 30
            )
        ).toResult().map { it.id }
    }

    suspend fun markAsRead(channelId: String) {
        client.markRead(channelType = "messaging", channelId = channelId).toResult()
    }

    /**
     * Goes through toNullableResult, so the one failure FlagErrorMapper maps to null is swallowed;
     * any other failure is thrown. The returned Flag is discarded.
     */
    suspend fun flagMessage(messageId: String) {
        client.flagMessage(
            messageId = messageId,
            reason = "",
            extraData = mapOf()
        ).toNullableResult(FlagErrorMapper)
    }


    /**
     * Any result that is not Success is cast to Failure. Its error is logged and then thrown as
     * the ChatException produced by ChatErrorMapper.
     */
    private suspend fun <T : Any> Call<T>.toResult(): T = this.await().let {
        if (it is Result.Success) {
            it.value
        } else {
            val error = (it as Result.Failure).value
            AppLogger.e("Chat error: ${error} cause: ${error.message}")
            throw ChatErrorMapper.toChatException(error)
        }
    }

    /**
     * Same as toResult, except the given mapper builds the exception. ChatExceptionMapper throws
     * inside the mapper itself, so the throw here is reached only for mappers that return.
     */
    private suspend fun <T : Any> Call<T>.toResult(
        errorMapper: (io.getstream.result.Error?) -> ChatException
    ): T = this.await().let {
        if (it is Result.Success) {
            it.value
        } else {
            val error = (it as Result.Failure).value
            AppLogger.e("Chat error: ${error} cause: ${error.message}")
            throw errorMapper(error)
        }
    }

    /**
     * On failure, the mapper's return value becomes the result instead of an exception, unless the
     * mapper throws.
     */
    private suspend fun <T : Any> Call<T>.toNullableResult(
        errorMapper: (io.getstream.result.Error?) -> T?
    ): T? = this.await().let {
        if (it is Result.Success) {
            it.value
        } else {
            val error = (it as Result.Failure).value
            AppLogger.e("Chat error: ${error} cause: ${error.message}")
            errorMapper(error)
        }
    }

    /**
     * Keeps only the id and the total unread count from the SDK user.
     */
    private fun User.toSessionInfo() = ConnectedChat(
        id = this.id,
        unreadMessages = this.totalUnreadCount
    )

    /**
     * Passed as requestPermissionOnAppLaunch, so the SDK never asks for notification permission at
     * launch.
     */
    object FalseSupplier : Function0<Boolean> {
        override fun invoke(): Boolean = false
    }

    /**
     * Declared to return a ChatException, but every branch throws, so invoke never returns
     * normally.
     */
    object ChatExceptionMapper : Function1<Error?, ChatException> {
        override fun invoke(p1: Error?): ChatException {
            return when (p1) {
                is Error.NetworkError -> {
                    when (p1.serverErrorCode) {
                        4 -> throw ChatUnavailableException(
                            message = p1.message
                        )

                        else -> throw ChatErrorMapper.toChatException(p1)
                    }
                }

                else -> throw ChatErrorMapper.toChatException(p1)
            }
        }
    }

    /**
     * Only a network error with status -1 and server code 1000 yields null. Every other error,
     * including null, is thrown through ChatErrorMapper.
     */
    object FlagErrorMapper : Function1<Error?, Flag?> {
        override fun invoke(p1: Error?): Flag? {
            return when (p1) {
                is Error.NetworkError -> {
                    if (p1.statusCode == -1 && p1.serverErrorCode == 1000)
                        null
                    else {
                        throw ChatErrorMapper.toChatException(p1)
                    }
                }

                else -> {
                    throw ChatErrorMapper.toChatException(p1)

                }
            }
        }
    }

    /**
     * Adapts the app's channelId-to-Intent factory to the SDK's (Message, Channel) signature; the
     * message is ignored and only the channel id is used.
     */
    class ChannelIntentFactory(private val factory: (channelId: String) -> Intent) :
        (Message, Channel) -> Intent {
        override fun invoke(p1: Message, p2: Channel): Intent =
            factory(p2.id)
    }
}
