/*
 * Builds AddChatMemberViewModel objects from eight stored providers. get pulls four values and
 * passes them to the view model's constructor through newInstance, then pulls four more and
 * assigns them to public fields of the new object, the same assignments
 * AddChatMemberMembersInjector makes on an existing view model. The constructor and create only
 * store providers, so nothing is resolved until get runs, and each get call asks every provider
 * again and returns a new view model.
 */
package chat.addmember.di;

import app.analytics.AnalyticsTracker;
import app.channel.ChannelState;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import chat.wrapper.ChatClientProvider;

import chathost.ChatHostFlowDataHolder;

import com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel;

import course.chat.CourseChatViewModel;

import di.support.InstanceProvider;

import inject.generated.FactoryInterface;
import inject.generated.GeneratedAnnotation;
import inject.generated.ProvidesAnnotation;
import inject.generated.QualifierAnnotation;

import resources.ResourceProvider;

@ProvidesAnnotation
@QualifierAnnotation
@GeneratedAnnotation
public final class AddChatMemberViewModelFactory
        implements FactoryInterface<AddChatMemberViewModel> {

    /**
     * The first four providers give the constructor arguments, in the order newInstance takes
     * them; match them by type, not name, since customerSearchProvider yields a
     * CourseChatViewModel and dataHolderProvider a ChannelState.
     */
    public final InstanceProvider<CourseChatViewModel> customerSearchProvider;

    public final InstanceProvider<ChatClientProvider> chatClientProvider;

    public final InstanceProvider<ChannelState> dataHolderProvider;

    public final InstanceProvider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider;

    /**
     * This and the next three providers are not used for construction; get assigns their values to
     * fields only after the object exists.
     */
    public final InstanceProvider<ResourceProvider> resourceProvider;

    public final InstanceProvider<AppStateHandler> appStateHandlerProvider;

    public final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;

    public final InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider;

    public AddChatMemberViewModelFactory(
            InstanceProvider<CourseChatViewModel> customerSearchProvider,
            InstanceProvider<ChatClientProvider> chatClientProvider,
            InstanceProvider<ChannelState> dataHolderProvider,
            InstanceProvider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider,
            InstanceProvider<ResourceProvider> resourceProvider,
            InstanceProvider<AppStateHandler> appStateHandlerProvider,
            InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
            InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider
    ) {
        this.customerSearchProvider = customerSearchProvider;
        this.chatClientProvider = chatClientProvider;
        this.dataHolderProvider = dataHolderProvider;
        this.chatHostFlowDataHolderProvider = chatHostFlowDataHolderProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Equivalent to the constructor, but returns the concrete factory type rather than the
     * interface.
     */
    public static AddChatMemberViewModelFactory create(
            InstanceProvider<CourseChatViewModel> customerSearchProvider,
            InstanceProvider<ChatClientProvider> chatClientProvider,
            InstanceProvider<ChannelState> dataHolderProvider,
            InstanceProvider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider,
            InstanceProvider<ResourceProvider> resourceProvider,
            InstanceProvider<AppStateHandler> appStateHandlerProvider,
            InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
            InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider
    ) {
        return new AddChatMemberViewModelFactory(
                customerSearchProvider,
                chatClientProvider,
                dataHolderProvider,
                chatHostFlowDataHolderProvider,
                resourceProvider,
                appStateHandlerProvider,
                analyticsTrackerProvider,
                appLifecycleObserverProvider
        );
    }

    /**
     * Plain constructor call with values already resolved, usable without any providers; it does
     * not set the four injected fields, so a caller using it directly must assign them itself.
     */
    public static AddChatMemberViewModel newInstance(
            CourseChatViewModel customerSearchProvider,
            ChatClientProvider chatClientProvider,
            ChannelState dataHolderProvider,
            ChatHostFlowDataHolder chatHostFlowDataHolderProvider
    ) {
        return new AddChatMemberViewModel(
                customerSearchProvider,
                chatClientProvider,
                dataHolderProvider,
                chatHostFlowDataHolderProvider
        );
    }

    @Override
    public AddChatMemberViewModel get() {
        // Java evaluates these arguments left to right, so the providers are asked in declared
        // order; if one throws, the later ones are not called and no view model is created.
        AddChatMemberViewModel instance = newInstance(
                customerSearchProvider.get(),
                chatClientProvider.get(),
                dataHolderProvider.get(),
                chatHostFlowDataHolderProvider.get()
        );
        // These assignments run only after the constructor returns, so the view model's
        // constructor cannot see any of these four values.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
        return instance;
    }
}
