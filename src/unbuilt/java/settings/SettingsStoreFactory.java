/*
 * Dependency-injection factory for SettingsStoreImpl, whose only dependency is a Context; the
 * qualifier names the Hilt application context.
 */
package settings;

import android.content.Context;

import di.FactoryInterface;
import di.GeneratedAnnotation;
import di.QualifierAnnotation;
import di.ScopeAnnotation;

import di.support.Provider;

@ScopeAnnotation
@QualifierAnnotation("dagger.hilt.android.qualifiers.ApplicationContext")
@GeneratedAnnotation
public final class SettingsStoreFactory implements FactoryInterface<SettingsStoreImpl> {
    public final Provider<Context> contextProvider;

    public SettingsStoreFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static SettingsStoreFactory create(Provider<Context> provider) {
        return new SettingsStoreFactory(provider);
    }

    public static SettingsStoreImpl newInstance(Context context) {
        return new SettingsStoreImpl(context);
    }

    /**
     * Each call reads the context provider again and builds a new SettingsStoreImpl, so the
     * factory itself holds no store instance.
     */
    @Override
    public SettingsStoreImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
