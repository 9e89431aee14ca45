package km0;

import app.util.functional.Function0;

import base.Unit;

/**
 * Holds no state and always returns Unit.INSTANCE without side effects.
 */
public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
