/*
 * Builds the new-channel view model from nine providers. get passes five values to the constructor
 * through newInstance, then sets four more as fields on the result. Every get call asks each
 * provider again and returns a new view model.
 */
package chat.newchannel;

import com.evsara.admin.presentation.ui.chat.newchannel.NewChannelViewModel;

import app.analytics.AnalyticsTracker;
import app.chat.GetChatAdminUserIdByTypeUseCase;
import app.lifecycle.AppLifecycleObserver;
import app.retained2.ChatHostFlowDataHolder;
import app.state2.AppStateHandler;
import chat.wrapper.ChatClientProvider;
import customersearch.CustomerSearchProvider;
import di.support.Provider;
import inject.ResourceProvider;

import codegen.DaggerGenerated;
import codegen.Factory;
import codegen.QualifierMetadata;
import codegen.ScopeMetadata;

/**
 * Fields follow the order used by get: the five constructor dependencies first, then the four
 * field dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewChannelViewModel_Factory implements Factory<NewChannelViewModel> {
  public final Provider<CustomerSearchProvider> customerSearchProvider;

  public final Provider<ChatClientProvider> chatClientProvider;

  public final Provider<GetChatAdminUserIdByTypeUseCase> getChatAdminUserIdByTypeUseCaseProvider;

  /**
   * Shares the ResourceProvider type with resourceProvider. This one goes to the constructor and
   * the other becomes a field, so the two are told apart only by name and position.
   */
  public final Provider<ResourceProvider> internalResourceProvider;

  public final Provider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only keeps the providers; nothing is fetched until get is called.
   */
  public NewChannelViewModel_Factory(Provider<CustomerSearchProvider> customerSearchProvider,
      Provider<ChatClientProvider> chatClientProvider,
      Provider<GetChatAdminUserIdByTypeUseCase> getChatAdminUserIdByTypeUseCaseProvider,
      Provider<ResourceProvider> internalResourceProvider,
      Provider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.customerSearchProvider = customerSearchProvider;
    this.chatClientProvider = chatClientProvider;
    this.getChatAdminUserIdByTypeUseCaseProvider = getChatAdminUserIdByTypeUseCaseProvider;
    this.internalResourceProvider = internalResourceProvider;
    this.chatHostFlowDataHolderProvider = chatHostFlowDataHolderProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public NewChannelViewModel get() {
    // Argument order must follow the constructor, with internalResourceProvider fourth.
    // resourceProvider is not passed here, because it is set as a field below.
    NewChannelViewModel instance = newInstance(customerSearchProvider.get(), chatClientProvider.get(), getChatAdminUserIdByTypeUseCaseProvider.get(), internalResourceProvider.get(), chatHostFlowDataHolderProvider.get());
    // These assignments repeat what NewChannelViewModel_MembersInjector.injectMembers does. They
    // run after the constructor, so the constructor sees these fields unset.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  public static NewChannelViewModel_Factory create(
      Provider<CustomerSearchProvider> customerSearchProvider,
      Provider<ChatClientProvider> chatClientProvider,
      Provider<GetChatAdminUserIdByTypeUseCase> getChatAdminUserIdByTypeUseCaseProvider,
      Provider<ResourceProvider> internalResourceProvider,
      Provider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    // Equivalent to calling the constructor, with the arguments in the same order.
    return new NewChannelViewModel_Factory(customerSearchProvider, chatClientProvider, getChatAdminUserIdByTypeUseCaseProvider, internalResourceProvider, chatHostFlowDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  public static NewChannelViewModel newInstance(CustomerSearchProvider customerSearchProvider,
      ChatClientProvider chatClientProvider,
      GetChatAdminUserIdByTypeUseCase getChatAdminUserIdByTypeUseCase,
      ResourceProvider internalResourceProvider,
      ChatHostFlowDataHolder chatHostFlowDataHolder) {
    // Builds the view model from the five constructor values alone. The four injected fields stay
    // unset, unlike in a view model from get.
    return new NewChannelViewModel(customerSearchProvider, chatClientProvider, getChatAdminUserIdByTypeUseCase, internalResourceProvider, chatHostFlowDataHolder);
  }
}
