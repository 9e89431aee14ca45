/*
 * A zero-argument callback; each invoke calls EventData.provideDelta and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderDelta implements Function0 {
    public ProviderDelta() {}

    @Override
    public final Object invoke() {
        return EventData.provideDelta();
    }

    public ProviderDelta(int i) {}
}
