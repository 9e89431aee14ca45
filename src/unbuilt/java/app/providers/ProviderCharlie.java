/*
 * A zero-argument callback; each invoke calls EventData.provideCharlie and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderCharlie implements Function0 {
    public ProviderCharlie() {}

    @Override
    public final Object invoke() {
        return EventData.provideCharlie();
    }

    public ProviderCharlie(int i) {}
}
