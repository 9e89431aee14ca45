package app.chat.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * A stateless Function0 whose every call returns Unit.INSTANCE without reading or changing
 * anything.
 */
public final class UnitProvider implements Function0 {
    public UnitProvider() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitProvider(int ignored) {}
}
