/*
 * Builds a SyncAdminChatPushNotificationsTokenUseCase from two held sources, the chat client
 * provider and the integration repository. create and the constructor only store them, and get
 * reads both and passes them through newInstance to the use case constructor.
 */
package app.chat;

import chat.wrapper.ChatClientProvider;
import integration.repository.IntegrationRepository;
import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;
import di.support.c_2;

@e_2
@t_2
@u_2
public final class SyncPushTokenFactory implements h_2<SyncAdminChatPushNotificationsTokenUseCase> {

    public final c_2<ChatClientProvider> chatClientProvider;
    public final c_2<IntegrationRepository> integrationRepositoryProvider;

    public SyncPushTokenFactory(c_2<ChatClientProvider> chatClientProvider, c_2<IntegrationRepository> integrationRepositoryProvider) {
        this.chatClientProvider = chatClientProvider;
        this.integrationRepositoryProvider = integrationRepositoryProvider;
    }

    public static SyncPushTokenFactory create(c_2<ChatClientProvider> chatClientProvider, c_2<IntegrationRepository> integrationRepositoryProvider) {
        return new SyncPushTokenFactory(chatClientProvider, integrationRepositoryProvider);
    }

    /**
     * Static path for callers that already hold both values; it consults no source.
     */
    public static SyncAdminChatPushNotificationsTokenUseCase newInstance(ChatClientProvider chatClientProvider, IntegrationRepository integrationRepository) {
        return new SyncAdminChatPushNotificationsTokenUseCase(chatClientProvider, integrationRepository);
    }

    @Override
    public SyncAdminChatPushNotificationsTokenUseCase get() {
        // Both sources are asked on every call, chat client first, so each call gives a new use
        // case.
        return newInstance(chatClientProvider.get(), integrationRepositoryProvider.get());
    }
}
