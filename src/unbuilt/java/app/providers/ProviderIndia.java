/*
 * A zero-argument callback; each invoke calls EventData.provideIndia and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderIndia implements Function0 {
    public ProviderIndia() {}

    @Override
    public final Object invoke() {
        return EventData.provideIndia();
    }

    public ProviderIndia(int i) {}
}
