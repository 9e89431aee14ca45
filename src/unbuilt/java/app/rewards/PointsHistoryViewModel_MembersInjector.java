/*
 * Fills the four injectable fields of an already constructed SharedRewardListViewModel from
 * providers held since construction. create and the constructor only store the providers.
 * injectMembers queries each provider once per call and overwrites the target's fields, so a
 * second call replaces the earlier values with whatever the providers return next.
 */
package app.rewards;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import di.support.Provider;

import m10.ResourceProvider;

import mg0.MembersInjector;

import sh0.ProvidesAnnotation;

@ProvidesAnnotation
@sh0.GeneratedAnnotation
public final class PointsHistoryViewModel_MembersInjector implements MembersInjector<SharedRewardListViewModel> {

    public final Provider<ResourceProvider> pointsProvider;

    public final Provider<AppStateHandler> rewardsProvider;

    public final Provider<AnalyticsTracker> ratesProvider;

    public final Provider<AppLifecycleObserver> logProvider;

    public PointsHistoryViewModel_MembersInjector(final Provider<ResourceProvider> pointsProvider, final Provider<AppStateHandler> rewardsProvider, final Provider<AnalyticsTracker> ratesProvider, final Provider<AppLifecycleObserver> logProvider) {
        this.pointsProvider = pointsProvider;
        this.rewardsProvider = rewardsProvider;
        this.ratesProvider = ratesProvider;
        this.logProvider = logProvider;
    }

    public static MembersInjector<SharedRewardListViewModel> create(final Provider<ResourceProvider> provider, final Provider<AppStateHandler> provider2, final Provider<AnalyticsTracker> provider3, final Provider<AppLifecycleObserver> provider4) {
        return new PointsHistoryViewModel_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Sets the same four fields, in the same order, as the factory's get() does after
     * construction. A null target throws NullPointerException at the first assignment.
     */
    @Override
    public void injectMembers(final SharedRewardListViewModel sharedRewardListViewModel) {
        sharedRewardListViewModel.resourceProvider = this.pointsProvider.get();
        sharedRewardListViewModel.appStateHandler = this.rewardsProvider.get();
        sharedRewardListViewModel.analyticsTracker = this.ratesProvider.get();
        sharedRewardListViewModel.appLifecycleObserver = this.logProvider.get();
    }
}
