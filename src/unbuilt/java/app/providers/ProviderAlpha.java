/*
 * A zero-argument callback; each invoke calls EventData.provideAlpha and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderAlpha implements Function0 {
    public ProviderAlpha() {}

    @Override
    public final Object invoke() {
        return EventData.provideAlpha();
    }

    public ProviderAlpha(int i) {}
}
