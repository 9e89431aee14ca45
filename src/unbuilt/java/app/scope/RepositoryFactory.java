/*
 * Factory that turns an InfoService from a provider into an InfoHolder. Each get() call fetches a
 * service from hostRepositoryProvider and hands it to the static provide method, which always
 * constructs a fresh holder. Callers that already hold a service can call provide directly.
 */
package app.scope;

import app.info.InfoService;
import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.QualifierAnnotation;
import inject.ScopeAnnotation;
import di.support.Provider;

@GeneratedAnnotation
@QualifierAnnotation
@ScopeAnnotation("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class RepositoryFactory implements FactoryInterface<InfoHolder> {
  public final Provider<InfoService> hostRepositoryProvider;

  public RepositoryFactory(Provider<InfoService> hostRepositoryProvider) {
    this.hostRepositoryProvider = hostRepositoryProvider;
  }

  @Override
  public InfoHolder get() {
    return provide(hostRepositoryProvider.get());
  }

  public static RepositoryFactory create(Provider<InfoService> hostRepositoryProvider) {
    return new RepositoryFactory(hostRepositoryProvider);
  }

  public static InfoHolder provide(InfoService hostRepository) {
    return new InfoHolder(hostRepository);
  }
}
