/*
 * Dagger factory that builds SessionResources from a Session and a ResourceProvider. get resolves
 * both providers on every call, the session first, and returns a new SessionResources each time,
 * so nothing is cached here. create wraps the two providers in a factory, while createValue skips
 * the providers and builds from instances the caller already holds.
 */
package provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import inject.ResourceProvider;
import javax.inject.Provider;
import session.Session;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionResourcesFactory implements Factory<SessionResources> {

    public final Provider<Session> sessionProvider;
    public final Provider<ResourceProvider> resourceProviderProvider;

    public SessionResourcesFactory(Provider<Session> provider, Provider<ResourceProvider> provider2) {
        this.sessionProvider = provider;
        this.resourceProviderProvider = provider2;
    }

    public static SessionResourcesFactory create(Provider<Session> session, Provider<ResourceProvider> resourceProvider) {
        return new SessionResourcesFactory(session, resourceProvider);
    }

    public static SessionResources createValue(Session session, ResourceProvider resourceProvider) {
        return new SessionResources(session, resourceProvider);
    }

    @Override
    public SessionResources get() {
        Session session = this.sessionProvider.get();
        ResourceProvider resourceProvider = this.resourceProviderProvider.get();
        return new SessionResources(session, resourceProvider);
    }
}
