/*
 * A zero-argument callback; each invoke calls EventData.provideVictor and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderVictor implements Function0 {
    public ProviderVictor() {}

    @Override
    public final Object invoke() {
        return EventData.provideVictor();
    }

    public ProviderVictor(int i) {}
}
