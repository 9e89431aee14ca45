/*
 * Implements Function0 with an invoke that does nothing and returns Unit.INSTANCE.
 */
package km0;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
