/*
 * Kotlin zero-argument function returning the shared Unit.INSTANCE; its int constructor discards
 * the value.
 */
package app.stubs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FifthConstantSupplier implements Function0<Unit> {

    public FifthConstantSupplier() {}

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public FifthConstantSupplier(int i) {}
}
