/*
 * A zero-argument callback; each invoke calls EventData.providePapa and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderPapa implements Function0 {
    public ProviderPapa() {}

    @Override
    public final Object invoke() {
        return EventData.providePapa();
    }

    public ProviderPapa(int i) {}
}
