/*
 * A zero-argument callback; each invoke calls EventData.provideHotel and returns its result.
 */
package app.providers;

import app.util.functional.Function0;

public final class ProviderHotel implements Function0 {
    public ProviderHotel() {}

    @Override
    public final Object invoke() {
        return EventData.provideHotel();
    }

    public ProviderHotel(int i) {}
}
