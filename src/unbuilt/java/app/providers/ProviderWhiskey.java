/*
 * A zero-argument callback; each invoke calls EventData.provideWhiskey and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderWhiskey implements Function0 {
    public ProviderWhiskey() {}

    @Override
    public final Object invoke() {
        return EventData.provideWhiskey();
    }

    public ProviderWhiskey(int i) {}
}
