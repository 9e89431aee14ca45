/*
 * Supplies Holder objects built with argument 0; the instance method, the static method and get()
 * each create a new Holder per call, while getInstance returns one shared supplier.
 */
package app.holder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HolderSupplier implements Factory {

    public HolderSupplier() {
    }

    public static HolderSupplier getInstance() {
        return MyFactory.getInstance();
    }

    public static Holder newStaticHolder() {
        return new Holder(0);
    }

    public Holder newHolder() {
        return new Holder(0);
    }

    // Holds the shared supplier instance.
    public static final class MyFactory {
        /**
         * Built once, with the int constructor, when MyFactory is first loaded.
         */
        public static final HolderSupplier INSTANCE = new HolderSupplier(0);

        public static HolderSupplier getInstance() {
            return INSTANCE;
        }
    }

    public HolderSupplier(int i) {
    }

    /**
     * Returns a new Holder on each call, so callers of the Factory never share one.
     */
    @Override
    public Object get() {
        return new Holder(0);
    }
}
