/*
 * Kotlin zero-argument function whose invoke always yields the shared Unit.INSTANCE; the int
 * constructor ignores its argument.
 */
package app.stubs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FourthConstantSupplier implements Function0<Unit> {

    public FourthConstantSupplier() {}

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public FourthConstantSupplier(int i) {}
}
