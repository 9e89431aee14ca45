/*
 * A zero-argument callback; each invoke calls EventData.provideUniform and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderUniform implements Function0 {
    public ProviderUniform() {}

    @Override
    public final Object invoke() {
        return EventData.provideUniform();
    }

    public ProviderUniform(int i) {}
}
