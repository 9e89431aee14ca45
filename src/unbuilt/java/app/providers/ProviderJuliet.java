/*
 * A zero-argument callback; each invoke calls EventData.provideJuliet and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderJuliet implements Function0 {
    public ProviderJuliet() {}

    @Override
    public final Object invoke() {
        return EventData.provideJuliet();
    }

    public ProviderJuliet(int i) {}
}
