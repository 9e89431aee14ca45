/*
 * Dagger factory for SignalQualityClassifier, a class with no dependencies. get() defers to
 * newInstance(), which constructs a new classifier each time, and getInstance() hands out the
 * single factory kept in InstanceHolder.
 */
package providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignalFactory implements Factory<SignalQualityClassifier> {

    @Override
    public SignalQualityClassifier get() {
        return newInstance();
    }

    public static SignalFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SignalQualityClassifier newInstance() {
        return new SignalQualityClassifier();
    }

    /**
     * The JVM initializes this holder on first use, so INSTANCE is built once and lazily.
     */
    public static final class InstanceHolder {

        public static final SignalFactory INSTANCE = new SignalFactory();

        public static SignalFactory getInstance() {
            return INSTANCE;
        }
    }
}
