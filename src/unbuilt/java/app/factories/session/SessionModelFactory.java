/*
 * Builds SessionModel from a ResourceProvider that get() reads from the held c_2 and passes to the
 * static provide.
 */
package app.factories.session;

import app.resources.ResourceProvider;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2
public final class SessionModelFactory implements h_2<SessionModel> {
  public final c_2<ResourceProvider> provider;

  public SessionModelFactory(c_2<ResourceProvider> provider) {
    this.provider = provider;
  }

  public static SessionModelFactory create(c_2<ResourceProvider> provider) {
    return new SessionModelFactory(provider);
  }

  /**
   * Static, so a caller already holding a ResourceProvider needs no factory instance; each call
   * constructs a new SessionModel.
   */
  public static SessionModel provide(ResourceProvider resourceProvider) {
    return new SessionModel(resourceProvider);
  }

  @Override
  public SessionModel get() {
    return provide(provider.get());
  }
}
