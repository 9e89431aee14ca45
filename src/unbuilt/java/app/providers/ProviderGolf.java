/*
 * A zero-argument callback; each invoke calls EventData.provideGolf and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderGolf implements Function0 {
    public ProviderGolf() {}

    @Override
    public final Object invoke() {
        return EventData.provideGolf();
    }

    public ProviderGolf(int i) {}
}
