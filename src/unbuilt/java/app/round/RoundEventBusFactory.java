/*
 * Stateless Dagger factory for RoundEventBus. create hands back one shared factory held in
 * InstanceHolder, and get, provideRoundEventBus and newRoundEventBus each build a fresh bus.
 */
package app.round;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class RoundEventBusFactory implements Factory<RoundEventBus> {

    /**
     * The holder class is initialised on first use, so the shared factory is created the first
     * time create is called.
     */
    public static final class InstanceHolder {
        public static final RoundEventBusFactory INSTANCE = new RoundEventBusFactory(0);

        public static RoundEventBusFactory instance() {
            return INSTANCE;
        }
    }

    public RoundEventBusFactory() {}

    public RoundEventBusFactory(int i) {}

    public static RoundEventBusFactory create() {
        return InstanceHolder.instance();
    }

    public static RoundEventBus newRoundEventBus() {
        return new RoundEventBus();
    }

    public RoundEventBus provideRoundEventBus() {
        return new RoundEventBus();
    }

    @Override
    public RoundEventBus get() {
        // Returns a new bus on every call; nothing here caches one bus per scope.
        return new RoundEventBus();
    }
}
