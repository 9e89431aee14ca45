/*
 * A zero-argument callback; each invoke calls EventData.provideEcho and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderEcho implements Function0 {
    public ProviderEcho() {}

    @Override
    public final Object invoke() {
        return EventData.provideEcho();
    }

    public ProviderEcho(int i) {}
}
