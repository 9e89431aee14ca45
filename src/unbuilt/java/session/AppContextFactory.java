/*
 * Builds an AppContext from a Context obtained through a Provider, in the shape of a
 * dependency-injection factory. The static create wraps a provider in a new factory; get resolves
 * the provider and hands the Context to provideInstance.
 */
package session;

import android.content.Context;

import di.support.Provider;

import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.ProvidesAnnotation;
import inject.QualifierAnnotation;

@QualifierAnnotation
@ProvidesAnnotation(value="dagger.hilt.android.qualifiers.ApplicationContext")
@GeneratedAnnotation
public final class AppContextFactory implements FactoryInterface<AppContext> {
    public final Provider<Context> contextProvider;

    public AppContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppContext get() {
        // Queries the provider on every call and builds a new AppContext each time, so this
        // factory caches nothing.
        return AppContextFactory.provideInstance(this.contextProvider.get());
    }

    public static AppContextFactory create(Provider<Context> provider) {
        return new AppContextFactory(provider);
    }

    /**
     * Static, so code that already holds a Context can build an AppContext without creating a
     * factory.
     */
    public static AppContext provideInstance(Context context) {
        return new AppContext(context);
    }
}
