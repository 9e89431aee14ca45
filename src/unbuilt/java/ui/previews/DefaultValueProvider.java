/*
 * Implements Function0; each invoke calls DefaultValues.get and returns its result.
 */
package ui.previews;

import app.util.functional.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DefaultValues.get();
    }
}
