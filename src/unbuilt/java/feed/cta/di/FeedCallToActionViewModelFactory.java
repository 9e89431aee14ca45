/*
 * Builds FeedCallToActionViewModel objects from eleven stored providers. get pulls seven values
 * and passes them to the view model's constructor through newInstance, then pulls four more and
 * assigns them to public fields, the same four that FeedCallToActionMembersInjector fills on an
 * existing view model. The constructor and create only store providers, so nothing is resolved
 * until get runs. Each get asks every provider again and returns a new view model.
 */
package feed.cta.di;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsTracker;
import app.core.TimeFormatter;
import app.info.InfoService;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import app.usecase.utils.ValidateInputFieldUseCase;

import com.evsara.admin.presentation.ui.feed.cta.FeedCallToActionViewModel;

import di.support.InstanceProvider;

import feedpost.HostContextDataHolder;
import feedpost.NewFeedPostDataHolder;

import giveaway.SelectGiveawayDataHolder;

import inject.generated.FactoryInterface;
import inject.generated.GeneratedAnnotation;
import inject.generated.ProvidesAnnotation;
import inject.generated.QualifierAnnotation;

import resources.ResourceProvider;

@ProvidesAnnotation
@QualifierAnnotation
@GeneratedAnnotation
public final class FeedCallToActionViewModelFactory
        implements FactoryInterface<FeedCallToActionViewModel> {

    /**
     * This and the next six providers give the constructor arguments, in the order newInstance
     * takes them; match them by type, since hostRepositoryProvider yields an InfoService and
     * dateUtilsProvider a TimeFormatter.
     */
    public final InstanceProvider<SavedStateHandle> savedStateHandleProvider;

    public final InstanceProvider<InfoService> hostRepositoryProvider;

    public final InstanceProvider<ValidateInputFieldUseCase> validateInputFieldUseCaseProvider;

    public final InstanceProvider<NewFeedPostDataHolder> newFeedPostDataHolderProvider;

    public final InstanceProvider<HostContextDataHolder> hostContextDataHolderProvider;

    public final InstanceProvider<SelectGiveawayDataHolder> selectGiveawayDataHolderProvider;

    public final InstanceProvider<TimeFormatter> dateUtilsProvider;

    /**
     * This and the next three providers are not used for construction; get assigns their values to
     * fields only after the object is built.
     */
    public final InstanceProvider<ResourceProvider> resourceProvider;

    public final InstanceProvider<AppStateHandler> appStateHandlerProvider;

    public final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;

    public final InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Stores the providers in the same order as the fields; two providers of the same generic type
     * cannot be swapped by mistake here, because each of the eleven types is different and the
     * compiler checks each position.
     */
    public FeedCallToActionViewModelFactory(
            InstanceProvider<SavedStateHandle> savedStateHandleProvider,
            InstanceProvider<InfoService> hostRepositoryProvider,
            InstanceProvider<ValidateInputFieldUseCase> validateInputFieldUseCaseProvider,
            InstanceProvider<NewFeedPostDataHolder> newFeedPostDataHolderProvider,
            InstanceProvider<HostContextDataHolder> hostContextDataHolderProvider,
            InstanceProvider<SelectGiveawayDataHolder> selectGiveawayDataHolderProvider,
            InstanceProvider<TimeFormatter> dateUtilsProvider,
            InstanceProvider<ResourceProvider> resourceProvider,
            InstanceProvider<AppStateHandler> appStateHandlerProvider,
            InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
            InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider
    ) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.hostRepositoryProvider = hostRepositoryProvider;
        this.validateInputFieldUseCaseProvider = validateInputFieldUseCaseProvider;
        this.newFeedPostDataHolderProvider = newFeedPostDataHolderProvider;
        this.hostContextDataHolderProvider = hostContextDataHolderProvider;
        this.selectGiveawayDataHolderProvider = selectGiveawayDataHolderProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Equivalent to the constructor, but returns the concrete factory type rather than the
     * interface.
     */
    public static FeedCallToActionViewModelFactory create(
            InstanceProvider<SavedStateHandle> savedStateHandleProvider,
            InstanceProvider<InfoService> hostRepositoryProvider,
            InstanceProvider<ValidateInputFieldUseCase> validateInputFieldUseCaseProvider,
            InstanceProvider<NewFeedPostDataHolder> newFeedPostDataHolderProvider,
            InstanceProvider<HostContextDataHolder> hostContextDataHolderProvider,
            InstanceProvider<SelectGiveawayDataHolder> selectGiveawayDataHolderProvider,
            InstanceProvider<TimeFormatter> dateUtilsProvider,
            InstanceProvider<ResourceProvider> resourceProvider,
            InstanceProvider<AppStateHandler> appStateHandlerProvider,
            InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
            InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider
    ) {
        return new FeedCallToActionViewModelFactory(
                savedStateHandleProvider,
                hostRepositoryProvider,
                validateInputFieldUseCaseProvider,
                newFeedPostDataHolderProvider,
                hostContextDataHolderProvider,
                selectGiveawayDataHolderProvider,
                dateUtilsProvider,
                resourceProvider,
                appStateHandlerProvider,
                analyticsTrackerProvider,
                appLifecycleObserverProvider
        );
    }

    /**
     * Plain constructor call with values already resolved, usable without any providers; it leaves
     * the four injected fields for the caller to set.
     */
    public static FeedCallToActionViewModel newInstance(
            SavedStateHandle savedStateHandleProvider,
            InfoService hostRepositoryProvider,
            ValidateInputFieldUseCase validateInputFieldUseCaseProvider,
            NewFeedPostDataHolder newFeedPostDataHolderProvider,
            HostContextDataHolder hostContextDataHolderProvider,
            SelectGiveawayDataHolder selectGiveawayDataHolderProvider,
            TimeFormatter dateUtilsProvider
    ) {
        return new FeedCallToActionViewModel(
                savedStateHandleProvider,
                hostRepositoryProvider,
                validateInputFieldUseCaseProvider,
                newFeedPostDataHolderProvider,
                hostContextDataHolderProvider,
                selectGiveawayDataHolderProvider,
                dateUtilsProvider
        );
    }

    @Override
    public FeedCallToActionViewModel get() {
        // Java evaluates the seven arguments left to right, so the SavedStateHandle is fetched
        // first and the TimeFormatter last; if any provider throws, the later ones are not asked
        // and no view model is built.
        FeedCallToActionViewModel instance = newInstance(
                savedStateHandleProvider.get(),
                hostRepositoryProvider.get(),
                validateInputFieldUseCaseProvider.get(),
                newFeedPostDataHolderProvider.get(),
                hostContextDataHolderProvider.get(),
                selectGiveawayDataHolderProvider.get(),
                dateUtilsProvider.get()
        );
        // These run only after the constructor returns, so the view model's constructor cannot
        // read these four values.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
        return instance;
    }
}
