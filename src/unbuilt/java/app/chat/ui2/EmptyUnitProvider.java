package app.chat.ui2;

import lang.Unit;

import app.util.functional.Function0;

/**
 * Zero-argument function that always returns the shared Unit instance and does nothing else.
 */
public final class EmptyUnitProvider implements Function0 {
    public EmptyUnitProvider() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitProvider(int ignored) {}
}
