/*
 * Kotlin zero-argument function whose invoke returns the shared Unit.INSTANCE; the int constructor
 * ignores its argument.
 */
package app.stubs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeventhConstantSupplier implements Function0<Unit> {

    public SeventhConstantSupplier() {}

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public SeventhConstantSupplier(int i) {}
}
