/*
 * Dagger factory that builds a HoleCountValidationUseCase from a ResourceProvider. Each get()
 * reads the provider once and passes the result to newInstance, which calls the constructor.
 * create() wraps a provider, and newInstance serves callers that already hold a ResourceProvider.
 */
package providers;

import app.resources.ResourceProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigFactory implements Factory<HoleCountValidationUseCase> {
    public final Provider<ResourceProvider> provider;

    public ConfigFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    @Override
    public HoleCountValidationUseCase get() {
        return newInstance(provider.get());
    }

    public static ConfigFactory create(Provider<ResourceProvider> provider) {
        return new ConfigFactory(provider);
    }

    public static HoleCountValidationUseCase newInstance(ResourceProvider resourceProvider) {
        return new HoleCountValidationUseCase(resourceProvider);
    }
}
