/*
 * Supplies PublishedStateStore objects. provideStore, get and newInstance each build a fresh
 * store, while create returns one shared factory held in InstanceHolder.
 */
package selvovio;

import codegen.FactoryInterface;
import codegen.GeneratedAnnotation;
import codegen.ProvidesAnnotation;
import codegen.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class PublishedStateStoreFactory implements FactoryInterface {

    public PublishedStateStore provideStore() {
        return new PublishedStateStore();
    }

    @Override
    public Object get() {
        // Returns a new store on every call, so two calls never share state.
        return new PublishedStateStore();
    }

    public static PublishedStateStore newInstance() {
        return new PublishedStateStore();
    }

    /**
     * Holder class for the singleton factory instance.
     */
    public static final class InstanceHolder {
        /**
         * Created once when InstanceHolder is first loaded, so create always returns this same
         * factory.
         */
        public static final PublishedStateStoreFactory INSTANCE = new PublishedStateStoreFactory();

        public static PublishedStateStoreFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PublishedStateStoreFactory create() {
        return InstanceHolder.getInstance();
    }
}
