/*
 * Supplies HostContextDataHolder objects. provideStore, get and newInstance each construct a fresh
 * holder, while create returns one shared factory.
 */
package selvovio;

import codegen.FactoryInterface;
import codegen.GeneratedAnnotation;
import codegen.ProvidesAnnotation;
import codegen.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class RetainedStoreFactory implements FactoryInterface {

    public HostContextDataHolder provideStore() {
        return new HostContextDataHolder();
    }

    @Override
    public Object get() {
        // Builds a new holder on each call and declares it as Object, so callers must cast the
        // result.
        return new HostContextDataHolder();
    }

    public static HostContextDataHolder newInstance() {
        return new HostContextDataHolder();
    }

    /**
     * Holder class for the singleton factory instance.
     */
    public static final class InstanceHolder {
        /**
         * Initialized once when InstanceHolder is first loaded, giving every create call the same
         * factory.
         */
        public static final RetainedStoreFactory INSTANCE = new RetainedStoreFactory();

        public static RetainedStoreFactory getInstance() {
            return INSTANCE;
        }
    }

    public static RetainedStoreFactory create() {
        return InstanceHolder.getInstance();
    }
}
