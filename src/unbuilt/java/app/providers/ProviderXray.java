/*
 * A zero-argument callback; each invoke calls EventData.provideXray and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderXray implements Function0 {
    public ProviderXray() {}

    @Override
    public final Object invoke() {
        return EventData.provideXray();
    }

    public ProviderXray(int i) {}
}
