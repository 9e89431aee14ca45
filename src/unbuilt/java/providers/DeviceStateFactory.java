/*
 * Dagger factory that assembles a GetRoundSummaryUseCase from seven dependencies, each behind its
 * own Provider. get() reads every provider once and passes the results to newInstance in
 * constructor order: ScoringRepository, AccountRepository, DeltaFormatter, GetCourseRatingUseCase,
 * HostEntityContextProvider, FeedItemMapper, then TimeFormatter.
 */
package providers;

import account.repository.AccountRepository;
import app.core.TimeFormatter;
import app.factories.session.GetCourseRatingUseCase;
import app.feed.mapper.FeedItemMapper;
import app.host.HostEntityContextProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import scoring.repository.ScoringRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceStateFactory implements Factory<GetRoundSummaryUseCase> {
    /**
     * Fields are declared alphabetically and their names do not match their types; the constructor
     * shows which parameter lands in which field.
     */
    public final Provider<AccountRepository> authProvider;
    public final Provider<GetCourseRatingUseCase> deviceProvider;
    public final Provider<FeedItemMapper> noteProvider;
    public final Provider<HostEntityContextProvider> signalProvider;
    public final Provider<ScoringRepository> stateProvider;
    public final Provider<TimeFormatter> statsProvider;
    public final Provider<DeltaFormatter> timerProvider;

    /**
     * Parameter order, not field order, fixes the argument order used by get(). stateProvider
     * holds the first argument, authProvider the second, timerProvider the third, then
     * deviceProvider, signalProvider, noteProvider and statsProvider.
     */
    public DeviceStateFactory(Provider<ScoringRepository> provider, Provider<AccountRepository> provider2, Provider<DeltaFormatter> provider3, Provider<GetCourseRatingUseCase> provider4, Provider<HostEntityContextProvider> provider5, Provider<FeedItemMapper> provider6, Provider<TimeFormatter> provider7) {
        stateProvider = provider;
        authProvider = provider2;
        timerProvider = provider3;
        deviceProvider = provider4;
        signalProvider = provider5;
        noteProvider = provider6;
        statsProvider = provider7;
    }

    @Override
    public GetRoundSummaryUseCase get() {
        // Every call reads all seven providers again and builds a new use case. No instance is
        // cached.
        return newInstance(stateProvider.get(), authProvider.get(), timerProvider.get(), deviceProvider.get(), signalProvider.get(), noteProvider.get(), statsProvider.get());
    }

    /**
     * Same parameter order as the constructor. Each provider has a distinct type, so passing two
     * of them in swapped positions does not compile.
     */
    public static DeviceStateFactory create(Provider<ScoringRepository> provider, Provider<AccountRepository> provider2, Provider<DeltaFormatter> provider3, Provider<GetCourseRatingUseCase> provider4, Provider<HostEntityContextProvider> provider5, Provider<FeedItemMapper> provider6, Provider<TimeFormatter> provider7) {
        return new DeviceStateFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static GetRoundSummaryUseCase newInstance(ScoringRepository scoringRepository, AccountRepository accountRepository, DeltaFormatter deltaFormatter, GetCourseRatingUseCase getCourseRatingUseCase, HostEntityContextProvider hostEntityContextProvider, FeedItemMapper feedItemMapper, TimeFormatter timeFormatter) {
        return new GetRoundSummaryUseCase(scoringRepository, accountRepository, deltaFormatter, getCourseRatingUseCase, hostEntityContextProvider, feedItemMapper, timeFormatter);
    }
}
