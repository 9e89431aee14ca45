/*
 * A zero-argument callback; each invoke calls EventData.provideNovember and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderNovember implements Function0 {
    public ProviderNovember() {}

    @Override
    public final Object invoke() {
        return EventData.provideNovember();
    }

    public ProviderNovember(int i) {}
}
