/*
 * A zero-argument callback; each invoke calls EventData.provideTheta and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderTheta implements Function0 {
    public ProviderTheta() {}

    @Override
    public final Object invoke() {
        return EventData.provideTheta();
    }

    public ProviderTheta(int i) {}
}
