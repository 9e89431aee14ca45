/*
 * A zero-argument callback; each invoke calls EventData.provideKappa and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderKappa implements Function0 {
    public ProviderKappa() {}

    @Override
    public final Object invoke() {
        return EventData.provideKappa();
    }

    public ProviderKappa(int i) {}
}
