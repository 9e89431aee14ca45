/*
 * Supplies a ContentService by taking a NetworkServiceFactory from its provider and handing it to
 * the module's provideContentService. The static create wraps the two inputs in a factory, and
 * newContentService lets callers holding them get a service directly.
 */
package di;

import content.ContentService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory that provides the {@link ContentService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContentServiceFactory implements Factory<ContentService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public ContentServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Every call consults the provider and the module anew; this class holds no cached
   * ContentService.
   */
  @Override
  public ContentService get() {
    return newContentService(module, networkServiceFactoryProvider.get());
  }

  public static ContentServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new ContentServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideContentService returns null,
   * failing at injection.
   */
  public static ContentService newContentService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentService(networkServiceFactory));
  }
}
