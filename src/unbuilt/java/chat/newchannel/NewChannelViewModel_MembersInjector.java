/*
 * Sets four dependencies on an existing new-channel view model. Each injectMembers call fetches
 * one value from each stored provider and writes it straight into the matching field. It covers
 * the same four fields, in the same order, that NewChannelViewModel_Factory assigns after
 * construction, so a field added to one must be added to the other.
 */
package chat.newchannel;

import com.evsara.admin.presentation.ui.chat.newchannel.NewChannelViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import di.support.Provider;
import inject.ResourceProvider;

import modules.MembersInjector;

import codegen.QualifierMetadata;
import codegen.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
public final class NewChannelViewModel_MembersInjector implements MembersInjector<NewChannelViewModel> {
  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public NewChannelViewModel_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<NewChannelViewModel> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new NewChannelViewModel_MembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void injectMembers(NewChannelViewModel instance) {
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
