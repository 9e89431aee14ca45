/*
 * A zero-argument callback; each invoke calls EventData.provideMike and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderMike implements Function0 {
    public ProviderMike() {}

    @Override
    public final Object invoke() {
        return EventData.provideMike();
    }

    public ProviderMike(int i) {}
}
