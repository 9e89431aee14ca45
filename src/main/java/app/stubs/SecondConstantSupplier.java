/*
 * Kotlin function of no arguments that returns Unit.INSTANCE each time; the int constructor does
 * nothing with its value.
 */
package app.stubs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondConstantSupplier implements Function0<Unit> {

    public SecondConstantSupplier() {}

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public SecondConstantSupplier(int i) {}
}
