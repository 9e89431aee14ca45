/*
 * Dagger factory that builds an AppContext from the Context its provider supplies, marked with the
 * application context qualifier. get fetches the Context and wraps it in a new AppContext on every
 * call. provideInstance does the same for a Context passed in directly.
 */
package inject;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ApplicationContextFactory implements Factory<AppContext> {
  public final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppContext get() {
    Context context = contextProvider.get();
    return new AppContext(context);
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static AppContext provideInstance(Context context) {
    return new AppContext(context);
  }
}
