/*
 * A zero-argument callback; each invoke calls EventData.provideLima and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderLima implements Function0 {
    public ProviderLima() {}

    @Override
    public final Object invoke() {
        return EventData.provideLima();
    }

    public ProviderLima(int i) {}
}
