/*
 * Factory that builds SettingsStoreImpl. Each get call asks contextProvider for a Context and
 * passes it to provide, which constructs a new store. create is a static alternative to the
 * constructor.
 */
package app.prefs.keys;

import android.content.Context;

import di.support.Provider;

import di.factory.FactoryInterface;
import di.factory.GeneratedAnnotation;
import di.factory.QualifierAnnotation;
import di.factory.ScopeAnnotation;

@ScopeAnnotation
@GeneratedAnnotation
@QualifierAnnotation("dagger.hilt.android.qualifiers.ApplicationContext")
public final class SettingsStoreFactory implements FactoryInterface<SettingsStoreImpl> {
  public final Provider<Context> contextProvider;

  public SettingsStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStoreImpl get() {
    // This class caches nothing, so each get call returns a new instance.
    return provide(contextProvider.get());
  }

  public static SettingsStoreFactory create(Provider<Context> contextProvider) {
    return new SettingsStoreFactory(contextProvider);
  }

  public static SettingsStoreImpl provide(Context context) {
    return new SettingsStoreImpl(context);
  }
}
