/*
 * Fills four dependency fields of an AddChatMemberViewModel that already exists, using providers
 * handed in at construction. The constructor and the static create only store the providers;
 * nothing is resolved until injectMembers runs. Each injectMembers call asks all four providers
 * again, in a fixed order, and assigns the results to the view model's public fields, so whether
 * two view models share an instance depends on the providers, not on this class.
 */
package chat.addmember.di;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel;

import di.support.InstanceProvider;

import inject.core.FieldInjector;
import inject.generated.ProvidesAnnotation;
import inject.generated.QualifierAnnotation;

import resources.ResourceProvider;

@ProvidesAnnotation
@QualifierAnnotation
public final class AddChatMemberMembersInjector
        implements FieldInjector<AddChatMemberViewModel> {

    /**
     * Feeds instance.resourceProvider; the three providers below feed appStateHandler,
     * analyticsTracker and appLifecycleObserver in the same way, one field each.
     */
    public final InstanceProvider<ResourceProvider> resourceProvider;

    public final InstanceProvider<AppStateHandler> appStateHandlerProvider;

    public final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;

    public final InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider;

    public AddChatMemberMembersInjector(
            InstanceProvider<ResourceProvider> resourceProvider,
            InstanceProvider<AppStateHandler> appStateHandlerProvider,
            InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
            InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider
    ) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Same as calling the constructor, but typed as the FieldInjector interface, so callers depend
     * only on injectMembers.
     */
    public static FieldInjector<AddChatMemberViewModel> create(
            InstanceProvider<ResourceProvider> resourceProvider,
            InstanceProvider<AppStateHandler> appStateHandlerProvider,
            InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
            InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider
    ) {
        return new AddChatMemberMembersInjector(
                resourceProvider,
                appStateHandlerProvider,
                analyticsTrackerProvider,
                appLifecycleObserverProvider
        );
    }

    /**
     * Overwrites whatever the four fields held. If a provider throws, the fields assigned before
     * it keep their new values and the fields after it are left unchanged.
     */
    @Override
    public void injectMembers(AddChatMemberViewModel instance) {
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    }
}
