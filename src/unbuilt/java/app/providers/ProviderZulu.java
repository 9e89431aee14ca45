/*
 * A zero-argument callback; each invoke calls EventData.provideZulu and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderZulu implements Function0 {
    public ProviderZulu() {}

    @Override
    public final Object invoke() {
        return EventData.provideZulu();
    }

    public ProviderZulu(int i) {}
}
