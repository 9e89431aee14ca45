/*
 * A zero-argument callback; each invoke calls EventData.provideSierra and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderSierra implements Function0 {
    public ProviderSierra() {}

    @Override
    public final Object invoke() {
        return EventData.provideSierra();
    }

    public ProviderSierra(int i) {}
}
