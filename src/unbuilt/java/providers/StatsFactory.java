/*
 * Dagger factory that builds a Stats object from a ScoringRepository. Each get() reads the
 * repository provider once and hands it to newInstance, which calls the Stats constructor.
 * create() is the static way to wrap a provider, and newInstance builds directly from a repository
 * already in hand.
 */
package providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import scoring.repository.ScoringRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatsFactory implements Factory<Stats> {
    public final Provider<ScoringRepository> provider;

    public StatsFactory(Provider<ScoringRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Stats get() {
        return newInstance(provider.get());
    }

    public static StatsFactory create(Provider<ScoringRepository> provider) {
        return new StatsFactory(provider);
    }

    public static Stats newInstance(ScoringRepository scoringRepository) {
        return new Stats(scoringRepository);
    }
}
