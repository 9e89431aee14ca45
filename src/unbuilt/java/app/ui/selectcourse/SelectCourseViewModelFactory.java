/*
 * Builds SelectCourseViewModel objects from seven providers. Three providers supply constructor
 * arguments, and four supply values written straight into the view model's fields after
 * construction. create only wraps the providers in a factory. get asks every provider for a value
 * on each call and returns a new view model. newInstance performs only the constructor step and
 * leaves the four fields unset. The field step repeats the assignments in
 * SelectCourseViewModelMembersInjector.h.
 */
package app.ui.selectcourse;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsTracker;
import app.info.InfoService;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import app.usecase.course.FilterCoursesUseCase;

import com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel;

import resources.ResourceProvider;

import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2
@u_2
public final class SelectCourseViewModelFactory implements h_2<SelectCourseViewModel> {
    /**
     * No provider is read at construction. Each is read once per get() call, so every view model
     * built gets freshly fetched values.
     */
    public final wq0.c_2<SavedStateHandle> savedStateHandleProvider;
    public final wq0.c_2<InfoService> hostRepositoryProvider;
    public final wq0.c_2<FilterCoursesUseCase> filterCoursesUseCaseProvider;
    public final wq0.c_2<ResourceProvider> resourceProvider;
    public final wq0.c_2<AppStateHandler> appStateHandlerProvider;
    public final wq0.c_2<AnalyticsTracker> analyticsTrackerProvider;
    public final wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider;

    public SelectCourseViewModelFactory(wq0.c_2<SavedStateHandle> savedStateHandleProvider, wq0.c_2<InfoService> hostRepositoryProvider, wq0.c_2<FilterCoursesUseCase> filterCoursesUseCaseProvider, wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider, wq0.c_2<AnalyticsTracker> analyticsTrackerProvider, wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.hostRepositoryProvider = hostRepositoryProvider;
        this.filterCoursesUseCaseProvider = filterCoursesUseCaseProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    @Override
    public SelectCourseViewModel get() {
        // The constructor runs before the four assignments below, so this factory has not yet set
        // those fields while the constructor executes.
        SelectCourseViewModel instance = newInstance(this.savedStateHandleProvider.get(), this.hostRepositoryProvider.get(), this.filterCoursesUseCaseProvider.get());
        instance.resourceProvider = this.resourceProvider.get();
        instance.appStateHandler = this.appStateHandlerProvider.get();
        instance.analyticsTracker = this.analyticsTrackerProvider.get();
        instance.appLifecycleObserver = this.appLifecycleObserverProvider.get();
        return instance;
    }

    /**
     * Static entry that matches the constructor. It does no checks, so a null provider fails only
     * later, when get() calls it.
     */
    public static SelectCourseViewModelFactory create(wq0.c_2<SavedStateHandle> savedStateHandleProvider, wq0.c_2<InfoService> hostRepositoryProvider, wq0.c_2<FilterCoursesUseCase> filterCoursesUseCaseProvider, wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider, wq0.c_2<AnalyticsTracker> analyticsTrackerProvider, wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new SelectCourseViewModelFactory(savedStateHandleProvider, hostRepositoryProvider, filterCoursesUseCaseProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Builds the view model from the three constructor dependencies alone; a caller using this
     * path must fill the four injected fields itself.
     */
    public static SelectCourseViewModel newInstance(SavedStateHandle savedStateHandle, InfoService hostRepository, FilterCoursesUseCase filterCoursesUseCase) {
        return new SelectCourseViewModel(savedStateHandle, hostRepository, filterCoursesUseCase);
    }
}
