/*
 * A zero-argument callback; each invoke calls EventData.provideBravo and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderBravo implements Function0 {
    public ProviderBravo() {}

    @Override
    public final Object invoke() {
        return EventData.provideBravo();
    }

    public ProviderBravo(int i) {}
}
