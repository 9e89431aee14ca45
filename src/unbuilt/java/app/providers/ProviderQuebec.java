/*
 * A zero-argument callback; each invoke calls EventData.provideQuebec and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderQuebec implements Function0 {
    public ProviderQuebec() {}

    @Override
    public final Object invoke() {
        return EventData.provideQuebec();
    }

    public ProviderQuebec(int i) {}
}
