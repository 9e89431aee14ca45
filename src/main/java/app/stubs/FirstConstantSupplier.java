/*
 * Zero-argument Kotlin function returning Unit.INSTANCE on every call; the int constructor ignores
 * its argument.
 */
package app.stubs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstConstantSupplier implements Function0<Unit> {

    public FirstConstantSupplier() {}

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public FirstConstantSupplier(int i) {}
}
