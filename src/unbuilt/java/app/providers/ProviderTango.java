/*
 * A zero-argument callback; each invoke calls EventData.provideTango and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderTango implements Function0 {
    public ProviderTango() {}

    @Override
    public final Object invoke() {
        return EventData.provideTango();
    }

    public ProviderTango(int i) {}
}
