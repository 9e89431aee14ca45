/*
 * Builds ChatMainViewModel instances from six providers. get() passes the use case and the chat
 * client to the constructor through newInstance(), then sets the four remaining dependencies as
 * fields, so every call returns a fresh, fully populated instance. create() only forwards to the
 * constructor. newInstance() on its own gives an instance whose four injected fields are still
 * unset.
 */
package app.chat.di;

import app.analytics.AnalyticsTracker;
import app.chat.ConnectChatUserUseCase;
import app.lifecycle.AppLifecycleObserver;
import app.resources.ResourceProvider;
import app.state2.AppStateHandler;
import chat.wrapper.ChatClientProvider;
import com.evsara.admin.presentation.ui.chat.main.ChatMainViewModel;
import di.internal.FactoryInterface;
import di.internal.GeneratedAnnotation;
import di.internal.ProvidesAnnotation;
import di.internal.QualifierAnnotation;
import di.support.Provider;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation
public final class ChatMainViewModel_Factory implements FactoryInterface<ChatMainViewModel> {
  /**
   * The first two providers feed the constructor; the other four feed field assignments after
   * construction.
   */
  private final Provider<ConnectChatUserUseCase> connectChatUserUseCaseProvider;

  private final Provider<ChatClientProvider> chatClientProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public ChatMainViewModel_Factory(Provider<ConnectChatUserUseCase> connectChatUserUseCaseProvider,
      Provider<ChatClientProvider> chatClientProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.connectChatUserUseCaseProvider = connectChatUserUseCaseProvider;
    this.chatClientProvider = chatClientProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static ChatMainViewModel_Factory create(
      Provider<ConnectChatUserUseCase> connectChatUserUseCaseProvider,
      Provider<ChatClientProvider> chatClientProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new ChatMainViewModel_Factory(connectChatUserUseCaseProvider, chatClientProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Argument order follows the ChatMainViewModel constructor, and no field injection happens here.
   */
  public static ChatMainViewModel newInstance(ConnectChatUserUseCase connectChatUserUseCase,
      ChatClientProvider chatClientProvider) {
    return new ChatMainViewModel(connectChatUserUseCase, chatClientProvider);
  }

  @Override
  public ChatMainViewModel get() {
    // Providers are read in declaration order, constructor arguments first. The view model's
    // constructor runs before any of its four fields is assigned, so code inside it sees them
    // unset.
    ChatMainViewModel instance = newInstance(connectChatUserUseCaseProvider.get(), chatClientProvider.get());
    // These four assignments mirror ChatMainMembersInjector.injectMembers, so adding a field
    // dependency means updating both.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    // Nothing is cached: each get() returns a new instance and asks every provider again.
    return instance;
  }
}
