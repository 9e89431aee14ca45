/*
 * Factory that wraps a provided Context in a ContextHolder. Each get() call asks the stored
 * provider for a Context and passes it to the static provide method, which builds a new holder
 * every time. The static create method does the same as calling the constructor.
 */
package app.di4;

import android.content.Context;

import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.QualifierAnnotation;
import inject.ScopeAnnotation;
import di.support.Provider;

@GeneratedAnnotation
@QualifierAnnotation("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeAnnotation
public final class ApplicationContextFactory implements FactoryInterface<ContextHolder> {
  public final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHolder get() {
    return provide(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static ContextHolder provide(Context context) {
    return new ContextHolder(context);
  }
}
