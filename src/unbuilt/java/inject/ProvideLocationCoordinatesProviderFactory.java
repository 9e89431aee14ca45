/*
 * Dagger factory that builds a LocationDataProvider around a LocationRepository, recorded under
 * the activity-retained scope. get asks repositoryProvider for the repository and constructs a new
 * LocationDataProvider on each call, and the class itself caches nothing. provideInstance builds
 * one from a repository passed in directly.
 */
package inject;

import app.location.LocationRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ProvideLocationCoordinatesProviderFactory implements Factory<LocationDataProvider> {
  public final Provider<LocationRepository> repositoryProvider;

  public ProvideLocationCoordinatesProviderFactory(Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationDataProvider get() {
    LocationRepository repository = repositoryProvider.get();
    return new LocationDataProvider(repository);
  }

  public static ProvideLocationCoordinatesProviderFactory create(
      Provider<LocationRepository> repositoryProvider) {
    return new ProvideLocationCoordinatesProviderFactory(repositoryProvider);
  }

  public static LocationDataProvider provideInstance(LocationRepository repository) {
    return new LocationDataProvider(repository);
  }
}
