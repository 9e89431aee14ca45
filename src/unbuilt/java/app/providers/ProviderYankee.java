/*
 * A zero-argument callback; each invoke calls EventData.provideYankee and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderYankee implements Function0 {
    public ProviderYankee() {}

    @Override
    public final Object invoke() {
        return EventData.provideYankee();
    }

    public ProviderYankee(int i) {}
}
