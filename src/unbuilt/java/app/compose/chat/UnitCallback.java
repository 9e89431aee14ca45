package app.compose.chat;

import app.util.functional.Function0;

import lang.Unit;

/**
 * No-op callback that always returns Unit.
 */
public final class UnitCallback implements Function0 {
    public UnitCallback() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitCallback(int i) {}
}
