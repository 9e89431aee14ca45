/*
 * Produces InjectedService objects for dependency injection; get, provideResult and createResult
 * each construct a new one through the int constructor, while create() always hands back the
 * single holder instance.
 */
package app.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory {

    public ServiceFactory() {
    }

    public static ServiceFactory create() {
        return SingletonHolder.getInstance();
    }

    public static InjectedService createResult() {
        return new InjectedService(0);
    }

    public InjectedService provideResult() {
        return createResult();
    }

    @Override
    public Object get() {
        return new InjectedService(0);
    }

    public ServiceFactory(int i) {
    }

    /**
     * INSTANCE is built when the JVM initializes this holder class, which happens on its first
     * access.
     */
    public static final class SingletonHolder {
        public static final ServiceFactory INSTANCE = new ServiceFactory(0);

        public static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }
}
