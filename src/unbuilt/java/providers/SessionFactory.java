/*
 * Dagger factory that builds a FilterScoringCoursesUseCase around an AccountRepository. get()
 * pulls the repository from the stored provider on each call and passes it to newInstance, which
 * calls the constructor. The static create() only wraps a provider in a new factory.
 */
package providers;

import account.repository.AccountRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionFactory implements Factory<FilterScoringCoursesUseCase> {
    public final Provider<AccountRepository> provider;

    public SessionFactory(Provider<AccountRepository> provider) {
        this.provider = provider;
    }

    @Override
    public FilterScoringCoursesUseCase get() {
        return newInstance(provider.get());
    }

    public static SessionFactory create(Provider<AccountRepository> provider) {
        return new SessionFactory(provider);
    }

    public static FilterScoringCoursesUseCase newInstance(AccountRepository accountRepository) {
        return new FilterScoringCoursesUseCase(accountRepository);
    }
}
