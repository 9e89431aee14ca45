/*
 * Builds a ConnectChatUserUseCase from six held sources: a Context, the integration repository,
 * the chat client provider, the admin-id use case, the push-token sync use case and the chat-host
 * flow data holder. create and the constructor only store the sources, and get reads each one in
 * field order and hands the values to newInstance, which passes them to the use case constructor
 * in the same order. Two of the inputs have the same types that ChatAdminUserIdFactory and
 * SyncPushTokenFactory build.
 */
package app.chat;

import android.content.Context;

import chat.wrapper.ChatClientProvider;
import chathost.ChatHostFlowDataHolder;
import integration.repository.IntegrationRepository;
import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;
import di.support.c_2;

/**
 * The string given here is the name of Hilt's ApplicationContext qualifier, which matches the
 * Context source held below.
 */
@e_2
@t_2("dagger.hilt.android.qualifiers.ApplicationContext")
@u_2
public final class ChatHostFactory implements h_2<ConnectChatUserUseCase> {

	public final c_2<Context> contextProvider;
	public final c_2<IntegrationRepository> integrationRepositoryProvider;
	/**
	 * Its get yields a ChatClientProvider, the same type newInstance takes, not a client object.
	 */
	public final c_2<ChatClientProvider> chatClientProvider;
	public final c_2<GetChatAdminUserIdByTypeUseCase>
		getChatAdminUserIdByTypeUseCaseProvider;
	public final c_2<SyncAdminChatPushNotificationsTokenUseCase>
		syncAdminChatPushNotificationsTokenUseCaseProvider;
	public final c_2<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider;

	public ChatHostFactory(
			c_2<Context> contextProvider,
			c_2<IntegrationRepository> integrationRepositoryProvider,
			c_2<ChatClientProvider> chatClientProvider,
			c_2<GetChatAdminUserIdByTypeUseCase> getChatAdminUserIdByTypeUseCaseProvider,
			c_2<SyncAdminChatPushNotificationsTokenUseCase>
				syncAdminChatPushNotificationsTokenUseCaseProvider,
			c_2<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider
	) {
		this.contextProvider = contextProvider;
		this.integrationRepositoryProvider = integrationRepositoryProvider;
		this.chatClientProvider = chatClientProvider;
		this.getChatAdminUserIdByTypeUseCaseProvider = getChatAdminUserIdByTypeUseCaseProvider;
		this.syncAdminChatPushNotificationsTokenUseCaseProvider = syncAdminChatPushNotificationsTokenUseCaseProvider;
		this.chatHostFlowDataHolderProvider = chatHostFlowDataHolderProvider;
	}

	public static ChatHostFactory create(
			c_2<Context> contextProvider,
			c_2<IntegrationRepository> integrationRepositoryProvider,
			c_2<ChatClientProvider> chatClientProvider,
			c_2<GetChatAdminUserIdByTypeUseCase> getChatAdminUserIdByTypeUseCaseProvider,
			c_2<SyncAdminChatPushNotificationsTokenUseCase>
				syncAdminChatPushNotificationsTokenUseCaseProvider,
			c_2<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider
	) {
		return new ChatHostFactory(contextProvider,
				integrationRepositoryProvider,
				chatClientProvider,
				getChatAdminUserIdByTypeUseCaseProvider,
				syncAdminChatPushNotificationsTokenUseCaseProvider,
				chatHostFlowDataHolderProvider);
	}

	/**
	 * All six parameter types differ, so two arguments can't be swapped without a compile error.
	 */
	public static ConnectChatUserUseCase newInstance(Context context,
			IntegrationRepository integrationRepository, ChatClientProvider chatClientProvider,
			GetChatAdminUserIdByTypeUseCase getChatAdminUserIdByTypeUseCase,
			SyncAdminChatPushNotificationsTokenUseCase
					syncAdminChatPushNotificationsTokenUseCase,
			ChatHostFlowDataHolder chatHostFlowDataHolder) {
		return new ConnectChatUserUseCase(context, integrationRepository, chatClientProvider, getChatAdminUserIdByTypeUseCase, syncAdminChatPushNotificationsTokenUseCase, chatHostFlowDataHolder);
	}

	@Override
	public ConnectChatUserUseCase get() {
		// Each call asks all six sources again and builds a fresh use case; if any source's get
		// throws, newInstance is never reached.
		return newInstance(contextProvider.get(), integrationRepositoryProvider.get(), chatClientProvider.get(), getChatAdminUserIdByTypeUseCaseProvider.get(), syncAdminChatPushNotificationsTokenUseCaseProvider.get(), chatHostFlowDataHolderProvider.get());
	}
}
