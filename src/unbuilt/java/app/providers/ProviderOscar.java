/*
 * A zero-argument callback; each invoke calls EventData.provideOscar and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderOscar implements Function0 {
    public ProviderOscar() {}

    @Override
    public final Object invoke() {
        return EventData.provideOscar();
    }

    public ProviderOscar(int i) {}
}
