/*
 * Dagger factory for VersionUpdateManagerImpl, built from a Context and a DispatcherProvider. The
 * qualifier metadata records that the Context comes from the application-context binding. get
 * reads both providers on every call and creates a new manager, and newInstance does the same with
 * values already in hand.
 */
package app.update;

import android.content.Context;

import app.dispatch.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ApplicationContextFactory implements Factory<VersionUpdateManagerImpl> {
    public final Provider<Context> contextProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ApplicationContextFactory(Provider<Context> provider, Provider<DispatcherProvider> provider2) {
        this.contextProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static ApplicationContextFactory create(Provider<Context> provider, Provider<DispatcherProvider> provider2) {
        return new ApplicationContextFactory(provider, provider2);
    }

    public static VersionUpdateManagerImpl newInstance(Context context, DispatcherProvider dispatcherProvider) {
        return new VersionUpdateManagerImpl(context, dispatcherProvider);
    }

    @Override
    public VersionUpdateManagerImpl get() {
        // Nothing is cached: two calls produce two managers, each built with whatever the
        // providers return at that moment.
        return new VersionUpdateManagerImpl(this.contextProvider.get(), this.dispatcherProvider.get());
    }
}
