/*
 * A zero-argument Function0 that does no work and returns Unit.INSTANCE on every call.
 */
package km0;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
