/*
 * Dagger factory that builds an AppPreferencesImplementation from an application Context. It reads
 * the context provider again on each get call. newInstance lets callers build one directly from a
 * Context they already hold.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")

@DaggerGenerated
public final class AppPreferencesFactory implements Factory<AppPreferencesImplementation> {
    public final Provider<Context> contextProvider;

    public AppPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public AppPreferencesImplementation get() {
        // Nothing is cached here, so each call builds a new instance.
        return newInstance(this.contextProvider.get());
    }

    public static AppPreferencesFactory create(Provider<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }

    public static AppPreferencesImplementation newInstance(Context context) {
        return new AppPreferencesImplementation(context);
    }
}
