/*
 * Produces SessionManager instances, not SessionDataStore ones, by wrapping a SessionDataStore
 * taken from a Provider. The static create wraps a provider in a factory; get resolves it and
 * passes the store to provideInstance.
 */
package session;

import di.support.Provider;

import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.ProvidesAnnotation;
import inject.QualifierAnnotation;

@QualifierAnnotation
@ProvidesAnnotation
@GeneratedAnnotation
public final class SessionDataStoreFactory implements FactoryInterface<SessionManager> {
    /**
     * Public and final; it is read on every get call rather than resolved once.
     */
    public final Provider<SessionDataStore> sessionDataStoreProvider;

    public SessionDataStoreFactory(Provider<SessionDataStore> sessionDataStoreProvider) {
        this.sessionDataStoreProvider = sessionDataStoreProvider;
    }

    @Override
    public SessionManager get() {
        // Each call asks the provider again and constructs a fresh SessionManager, so two get
        // calls return two distinct managers.
        return SessionDataStoreFactory.provideInstance(this.sessionDataStoreProvider.get());
    }

    public static SessionDataStoreFactory create(Provider<SessionDataStore> provider) {
        return new SessionDataStoreFactory(provider);
    }

    /**
     * Static, letting callers that hold a store build a SessionManager without a factory instance.
     */
    public static SessionManager provideInstance(SessionDataStore sessionDataStore) {
        return new SessionManager(sessionDataStore);
    }
}
