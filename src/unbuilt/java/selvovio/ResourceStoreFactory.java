/*
 * Builds ResourceStore objects from a ResourceProvider. get pulls a provider from the held
 * Provider on each call, while newInstance takes one directly.
 */
package selvovio;

import di.support.Provider;
import inject.ResourceProvider;

import codegen.FactoryInterface;
import codegen.GeneratedAnnotation;
import codegen.ProvidesAnnotation;
import codegen.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation("javax.inject.Singleton")
public final class ResourceStoreFactory implements FactoryInterface<ResourceStore> {

    public final Provider<ResourceProvider> resourceProvider;

    public ResourceStoreFactory(Provider<ResourceProvider> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public ResourceStore get() {
        // Fetches the provider at call time rather than at construction, so each get uses whatever
        // the Provider yields then.
        ResourceProvider provider = resourceProvider.get();
        return new ResourceStore(provider);
    }

    public static ResourceStore newInstance(ResourceProvider resourceProvider) {
        return new ResourceStore(resourceProvider);
    }

    /**
     * Create a ResourceStoreFactory with the given resource provider.
     */
    public static ResourceStoreFactory create(Provider<ResourceProvider> resourceProvider) {
        // Returns a new factory on every call, each holding the given Provider.
        return new ResourceStoreFactory(resourceProvider);
    }
}
