/*
 * Builds SharedRewardListViewModel instances from nine providers kept as fields. get() takes five
 * dependencies from providers and passes them to the constructor via newInstance, then assigns the
 * other four to public fields of the new object. Construction therefore comes before field
 * assignment on every call. Each call queries every provider again and returns a new view model,
 * and nothing is cached here.
 */
package app.rewards;

import account.repository.AccountRepository;

import app.analytics.AnalyticsTracker;
import app.core.NumberFormatter;
import app.core.TimeFormatter;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import di.support.Provider;

import m10.ResourceProvider;

import sh0.FactoryInterface;
import sh0.ProvidesAnnotation;
import sh0.QualifierAnnotation;

import ui.datelabel.DateLabelFormatter;
import ui.datelabel.LabelProvider;

@ProvidesAnnotation
@QualifierAnnotation
@sh0.GeneratedAnnotation
public final class PointsHistoryViewModel_Factory implements FactoryInterface<SharedRewardListViewModel> {

    /**
     * The nine fields match the constructor parameters by position. The first five feed the view
     * model constructor in this order and the last four feed its public fields, whatever their
     * names suggest.
     */
    public final Provider<AccountRepository> repositoryProvider;

    public final Provider<LabelProvider> currencyProvider;

    public final Provider<DateLabelFormatter> formatterProvider;

    public final Provider<NumberFormatter> userProvider;

    public final Provider<TimeFormatter> sessionProvider;

    public final Provider<ResourceProvider> pointsProvider;

    public final Provider<AppStateHandler> rewardsProvider;

    public final Provider<AnalyticsTracker> tierProvider;

    public final Provider<AppLifecycleObserver> logProvider;

    public PointsHistoryViewModel_Factory(final Provider<AccountRepository> repositoryProvider, final Provider<LabelProvider> currencyProvider, final Provider<DateLabelFormatter> formatterProvider, final Provider<NumberFormatter> userProvider, final Provider<TimeFormatter> sessionProvider, final Provider<ResourceProvider> pointsProvider, final Provider<AppStateHandler> rewardsProvider, final Provider<AnalyticsTracker> tierProvider, final Provider<AppLifecycleObserver> logProvider) {
        this.repositoryProvider = repositoryProvider;
        this.currencyProvider = currencyProvider;
        this.formatterProvider = formatterProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.pointsProvider = pointsProvider;
        this.rewardsProvider = rewardsProvider;
        this.tierProvider = tierProvider;
        this.logProvider = logProvider;
    }

    /**
     * Static alias for the constructor, where provider, provider2 and so on map one to one onto
     * the fields in declaration order.
     */
    public static PointsHistoryViewModel_Factory create(final Provider<AccountRepository> provider, final Provider<LabelProvider> provider2, final Provider<DateLabelFormatter> provider3, final Provider<NumberFormatter> provider4, final Provider<TimeFormatter> provider5, final Provider<ResourceProvider> provider6, final Provider<AppStateHandler> provider7, final Provider<AnalyticsTracker> provider8, final Provider<AppLifecycleObserver> provider9) {
        return new PointsHistoryViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Builds the view model from the five constructor dependencies only, leaving its four injected
     * fields unset until the caller assigns them, as get() does.
     */
    public static SharedRewardListViewModel newInstance(final AccountRepository accountRepository, final LabelProvider labelProvider, final DateLabelFormatter dateLabelFormatter, final NumberFormatter numberFormatter, final TimeFormatter timeFormatter) {
        return new SharedRewardListViewModel(accountRepository, labelProvider, dateLabelFormatter, numberFormatter, timeFormatter);
    }

    @Override
    public SharedRewardListViewModel get() {
        // Each of the five constructor providers is queried exactly once, in argument order,
        // before the object exists.
        final SharedRewardListViewModel instance = newInstance(this.repositoryProvider.get(), this.currencyProvider.get(), this.formatterProvider.get(), this.userProvider.get(), this.sessionProvider.get());
        // These assignments must follow construction. They set the same four fields, in the same
        // order, as the members injector does, here taken from pointsProvider, rewardsProvider,
        // tierProvider and logProvider.
        instance.resourceProvider = this.pointsProvider.get();
        instance.appStateHandler = this.rewardsProvider.get();
        instance.analyticsTracker = this.tierProvider.get();
        instance.appLifecycleObserver = this.logProvider.get();
        return instance;
    }
}
