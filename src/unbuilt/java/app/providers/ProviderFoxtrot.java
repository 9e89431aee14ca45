/*
 * A zero-argument callback; each invoke calls EventData.provideFoxtrot and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderFoxtrot implements Function0 {
    public ProviderFoxtrot() {}

    @Override
    public final Object invoke() {
        return EventData.provideFoxtrot();
    }

    public ProviderFoxtrot(int i) {}
}
