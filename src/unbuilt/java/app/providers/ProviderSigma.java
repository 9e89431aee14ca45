/*
 * A zero-argument callback; each invoke calls EventData.provideSigma and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderSigma implements Function0 {
    public ProviderSigma() {}

    @Override
    public final Object invoke() {
        return EventData.provideSigma();
    }

    public ProviderSigma(int i) {}
}
