/*
 * Implements Function0; each invoke calls ValueFactory.create and returns its result.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ValueFactory.create();
    }
}
