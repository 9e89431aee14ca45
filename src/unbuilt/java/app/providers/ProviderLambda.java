/*
 * A zero-argument callback; each invoke calls EventData.provideLambda and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderLambda implements Function0 {
    public ProviderLambda() {}

    @Override
    public final Object invoke() {
        return EventData.provideLambda();
    }

    public ProviderLambda(int i) {}
}
