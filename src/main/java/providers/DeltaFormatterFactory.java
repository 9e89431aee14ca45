/*
 * Dagger factory for DeltaFormatter, which has no dependencies, so get() and the static
 * newInstance() simply call the no-argument constructor and return a new formatter each time. A
 * single shared factory comes from getInstance().
 */
package providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeltaFormatterFactory implements Factory<DeltaFormatter> {

    @Override
    public DeltaFormatter get() {
        return newInstance();
    }

    public static DeltaFormatterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static DeltaFormatter newInstance() {
        return new DeltaFormatter();
    }

    /**
     * JVM class initialization builds INSTANCE once, the first time the holder is touched.
     */
    public static final class InstanceHolder {

        public static final DeltaFormatterFactory INSTANCE = new DeltaFormatterFactory();

        public static DeltaFormatterFactory getInstance() {
            return INSTANCE;
        }
    }
}
