package km0;

import app.util.functional.Function0;

import base.Unit;

/**
 * Stateless; every call does nothing and returns Unit.INSTANCE.
 */
public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
