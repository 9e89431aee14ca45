/*
 * A zero-argument callback; each invoke calls EventData.provideRomeo and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderRomeo implements Function0 {
    public ProviderRomeo() {}

    @Override
    public final Object invoke() {
        return EventData.provideRomeo();
    }

    public ProviderRomeo(int i) {}
}
