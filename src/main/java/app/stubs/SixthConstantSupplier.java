/*
 * Zero-argument Kotlin function returning Unit.INSTANCE on each call; the int constructor discards
 * its argument.
 */
package app.stubs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SixthConstantSupplier implements Function0<Unit> {

    public SixthConstantSupplier() {}

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public SixthConstantSupplier(int i) {}
}
