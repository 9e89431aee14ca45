/*
 * Kotlin zero-argument function that returns Unit.INSTANCE every time; its int constructor ignores
 * the value.
 */
package app.stubs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThirdConstantSupplier implements Function0<Unit> {

    public ThirdConstantSupplier() {}

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public ThirdConstantSupplier(int i) {}
}
