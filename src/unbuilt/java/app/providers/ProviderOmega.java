/*
 * A zero-argument callback; each invoke calls EventData.provideOmega and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderOmega implements Function0 {
    public ProviderOmega() {}

    @Override
    public final Object invoke() {
        return EventData.provideOmega();
    }

    public ProviderOmega(int i) {}
}
