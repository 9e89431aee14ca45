/*
 * Dagger factory that makes a new GetRoundFinalParUseCase on every get() through the no-argument
 * newInstance(). Because it needs no dependencies, one shared factory is kept in InstanceHolder
 * and returned by getInstance().
 */
package providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BeaconFactory implements Factory<GetRoundFinalParUseCase> {

    @Override
    public GetRoundFinalParUseCase get() {
        return newInstance();
    }

    public static BeaconFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static GetRoundFinalParUseCase newInstance() {
        return new GetRoundFinalParUseCase();
    }

    /**
     * The holder class is initialized on first access, so the JVM creates the single factory
     * lazily and only once.
     */
    public static final class InstanceHolder {

        public static final BeaconFactory INSTANCE = new BeaconFactory();

        public static BeaconFactory getInstance() {
            return INSTANCE;
        }
    }
}
