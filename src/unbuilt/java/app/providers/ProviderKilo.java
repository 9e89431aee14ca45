/*
 * A zero-argument callback; each invoke calls EventData.provideKilo and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderKilo implements Function0 {
    public ProviderKilo() {}

    @Override
    public final Object invoke() {
        return EventData.provideKilo();
    }

    public ProviderKilo(int i) {}
}
